package com.melbevia.zhyl.mvp.user.presenter.I;

import android.widget.TextView;

import me.jessyan.art.mvp.IPresenter;

public interface IBindingUserPreseter extends IPresenter {

    void getLoginCode(String phone, TextView tvCode);

    void login(String phone, String code);

    /**
     * Takes the phone together with the WeChat nickName, openid, unionid and headImage in one call.
     */
    void binding(String phone, String nickName, String openid, String unionid, String headImage);

}
