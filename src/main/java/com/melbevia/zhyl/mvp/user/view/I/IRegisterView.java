/*
 * Methods a register screen's view exposes: it gives back an int data type, takes the texts for
 * its title, button, two password hints and check-number timer, enables that timer's view, and
 * hears of success.
 */
package com.melbevia.zhyl.mvp.user.view.I;

import me.jessyan.art.mvp.IView;

public interface IRegisterView extends IView {
    int getIntentDataType();

    void setTitle(String title);

    void setBtnStr(String text);

    void setEtPasswordHint(String hint);

    void setEtRePasswordHint(String hint);

    void setGetCheckNumberTimeText(String text);

    void setGetCheckNumberTextViewEnabled(boolean enabled);

    void onSucceed();

    void gongLayoutAgreement();
}
