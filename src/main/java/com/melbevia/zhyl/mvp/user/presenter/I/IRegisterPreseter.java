package com.melbevia.zhyl.mvp.user.presenter.I;

import me.jessyan.art.mvp.IPresenter;

public interface IRegisterPreseter extends IPresenter {

    void setTitle(int currentStep);

    void getCheckNumber(String phone);

    /**
     * Takes currentStep like setTitle, and receives both pwd and pwd2.
     */
    void register(int currentStep, String number, String checkCode, String pwd , String pwd2);

}
