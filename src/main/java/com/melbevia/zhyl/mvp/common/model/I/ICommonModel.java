/*
 * Declares the common model contract: adding a group from an AddGroupBody, emitting the reply as a
 * JSONObject Observable.
 */
package com.melbevia.zhyl.mvp.common.model.I;

import com.melbevia.zhyl.mvp.socialization.model.body.AddGroupBody;

import me.jessyan.art.mvp.IModel;

import org.json.JSONObject;

import rx.Observable;

public interface ICommonModel extends IModel{
    Observable<JSONObject> addGroup(AddGroupBody bodyModel);
}
