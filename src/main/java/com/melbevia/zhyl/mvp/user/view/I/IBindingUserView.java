package com.melbevia.zhyl.mvp.user.view.I;

import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import org.json.JSONObject;

import me.jessyan.art.mvp.IView;

public interface IBindingUserView extends IView {
    /**
     * accessToken is the IM token, or null when it could not be had.
     */
    void loginSuccess(UserModel userModel, String accessToken);

    void bindingSuccess(JSONObject jsonObject);
}
