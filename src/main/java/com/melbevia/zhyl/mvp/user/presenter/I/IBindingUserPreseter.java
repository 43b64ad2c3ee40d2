package com.melbevia.zhyl.mvp.user.presenter.I;

import android.widget.TextView;

import me.jessyan.art.mvp.IPresenter;

public interface IBindingUserPreseter extends IPresenter {

    void getLoginCode(String phone, TextView tvCode);

    void login(String phone, String code);

    /**
     * Takes the phone and its code together with memberId, nickname and headImgUrl in one call.
     */
    void binding(String phone, String code, String memberId, String nickname, String headImgUrl);

}
