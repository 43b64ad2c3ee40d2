package com.melbevia.zhyl.mvp.user.view.I;

import com.melbevia.zhyl.mvp.user.model.model.WeChatLoginModel;

import me.jessyan.art.mvp.IView;

public interface ILoginView extends IView {
    void goMain(String token);

    void goRegister();

    void goFindPassword();

    /**
     * model is null when the WeChat token request failed.
     */
    void getAccessTokenSuccess(WeChatLoginModel model);

    void bindingUser();
}
