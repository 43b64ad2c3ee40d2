/*
 * Backs the screen that sets a new password after an SMS code. setTitle fills in the title and
 * button text from registerType. getCheckNumber requests a code and, once the reply arrives,
 * starts downloadTime, which disables the code button and shows the seconds left. register sends
 * phone, new password and code to the repository and reports success to the view.
 */
package com.melbevia.zhyl.mvp.user.presenter;

import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.user.presenter.I.IRegisterPreseter;
import com.melbevia.zhyl.mvp.user.view.I.IRegisterView;

import java.util.concurrent.TimeUnit;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * 注册
 */

public class RegisterPreseter extends BasePresenter implements IRegisterPreseter {

    private final CommonRepository mCommonRepository;
    private AppComponent mAppComponent;
    private IRegisterView mView;
    private final RxErrorHandler mRxErrorHandler;
    /**
     * Number of countdown ticks; with a one-second interval it is also the countdown length in
     * seconds.
     */
    private final int TIME_COUNT = 60; // 60S=60秒

    public RegisterPreseter(AppComponent mAppComponent,IRegisterView mView) {
        this.mAppComponent = mAppComponent;
        this.mView = mView;
        mCommonRepository = mAppComponent.repositoryManager().createRepository(CommonRepository.class);
        mRxErrorHandler = mAppComponent.rxErrorHandler();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setTitle(int registerType) {
        // Runs for every registerType, before the title is chosen.
        mView.gongLayoutAgreement();
        switch (registerType){
            // 10001 is the only value with its own branch; every other value goes to default, and
            // both branches set the same button text.
            case 10001:
                //找回密码
                mView.setTitle("找回密码");
                mView.setBtnStr("确定");
                break;
            default:
                //其他方式注册
                mView.setTitle("设置密码");
                mView.setBtnStr("确定");
                break;
        }
    }

    @Override
    public void register(int registerType, String phone, String password, String checkNumber, String registerKey) {
        //走的是找回密码接口
        addSubscrebe(mCommonRepository.findPassword(phone,password,checkNumber)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<Object>(mRxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        mView.showMessage("操作成功");
                        mView.onSucceed();
                    }
                })
        );
    }

    @Override
    public void getCheckNumber(String phone) {
        addSubscrebe(ServiceApi.getMemberInfoChangeMsg(phone)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new BaseSubscriber<JSONObject>(){
                    @Override
                    public void onNext(JSONObject m) {
                        super.onNext(m);
                        downloadTime();
                    }
                })
        );
    }

    private void downloadTime() {
        // interval(0, 1s) emits 0 at once, then 1, 2 and so on each second; take(60) keeps 0..59
        // and completes, and map turns them into 60..1, so the label runs from 60秒 down to 1秒
        // before onCompleted resets it.
        addSubscrebe(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(TIME_COUNT)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return TIME_COUNT - aLong;
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.setGetCheckNumberTextViewEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        mView.setGetCheckNumberTextViewEnabled(true);
                        mView.setGetCheckNumberTimeText("获取验证码");
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onNext(Long number) {
                        mView.setGetCheckNumberTimeText(number + "秒");
                    }
                })
        );
    }
}
