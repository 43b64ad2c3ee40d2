package com.melbevia.zhyl.mvp.user.presenter.I;

import me.jessyan.art.mvp.IPresenter;

public interface IRegisterPreseter extends IPresenter {

    void setTitle(int registerType);

    void getCheckNumber(String phone);

    /**
     * Takes registerType like setTitle, and receives the password before the check number.
     */
    void register(int registerType, String phone, String password, String checkNumber , String registerKey);

}
