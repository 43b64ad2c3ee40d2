/*
 * Presenter contract for login: getting an access token from a code, requesting a login code for a
 * phone, and logging in.
 */
package com.melbevia.zhyl.mvp.user.presenter.I;

import android.widget.TextView;

import me.jessyan.art.mvp.IPresenter;

public interface ILoginPreseter extends IPresenter {


    void getAccessToken(String code);

    void getLoginCode(String phone, TextView tvCode);

    void login(String phone, String password, boolean isValidate);
}
