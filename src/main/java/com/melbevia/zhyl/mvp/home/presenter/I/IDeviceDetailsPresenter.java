/*
 * Presenter contract for a details screen that is given an id and a type through setters, then
 * builds its lists, loads paged data and shares using a progress dialog.
 */
package com.melbevia.zhyl.mvp.home.presenter.I;

import android.app.Activity;

import com.melbevia.zhyl.app.widget.ZjmProgressDialog;

import java.util.List;

import me.jessyan.art.mvp.IPresenter;

public interface IDeviceDetailsPresenter extends IPresenter {
    void initImagesRV(List<String> imgs);

    void initCommonRV();

    void requestListData(int k);

    void requestLouzhuData();

    void share(Activity mActivity, ZjmProgressDialog progressDialog);

    void setId(String id);

    void setType(int type);

}
