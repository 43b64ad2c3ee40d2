/*
 * Handles phone login and WeChat login for the login screen. login chains the credential check
 * into a token request with flatMap, keeping the user in mUserModel along the way. On success it
 * publishes the user, saves the token and sends the view to the main screen. getAccessToken
 * fetches the WeChat profile and then reuses login with the unionid as account and its MD5 hash as
 * password; if that fails for a reason other than an IOException, the view is asked to bind a user
 * instead. getLoginCode requests a verification code and starts a 60-second countdown, and
 * saveCookie2OkGo keeps the session cookie in SharedPreferences.
 */
package com.melbevia.zhyl.mvp.user.presenter;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.store.CookieStore;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.CountDownRxUtils;
import com.melbevia.zhyl.app.utils.MD5Utils;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.TokenModel;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.model.model.WeChatLoginModel;
import com.melbevia.zhyl.mvp.user.presenter.I.ILoginPreseter;
import com.melbevia.zhyl.mvp.user.view.I.ILoginView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.LogUtils;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * 登录
 */

public class LoginPreseter extends BasePresenter implements ILoginPreseter {

    private final CommonRepository mCommonRepository;
    private ILoginView mLoginView;
    private final RxErrorHandler mRxErrorHandler;
    private AppComponent mAppComponent;
    /**
     * Set inside flatMap when the login reply arrives and read in onNext, which is how the user
     * from the first request reaches the handler of the second.
     */
    private UserModel mUserModel;

    public LoginPreseter(AppComponent mAppComponent, ILoginView mView) {
        this.mAppComponent = mAppComponent;
        this.mLoginView = mView;
        mCommonRepository = mAppComponent.repositoryManager().createRepository(CommonRepository.class);
        mRxErrorHandler = mAppComponent.rxErrorHandler();
    }

    @Override
    public void login(String phone, String pwd,boolean isWxLogin) {
        // Installed before the request so the session cookie from the login reply is persisted.
        saveCookie2OkGo();
        addSubscrebe(ServiceApi.login(phone,pwd)
                .flatMap(new Func1<UserModel, Observable<TokenModel>>() {
                    @Override
                    public Observable<TokenModel> call(UserModel userModel) {
                        mUserModel = userModel;
                        return ServiceApi.getToken();
                    }
                })
                .compose(RxUtils.applySchedulers(mLoginView))
                .subscribe(new ErrorHandleSubscriber<TokenModel>(mRxErrorHandler) {
                    @Override
                    public void onNext(TokenModel s) {
                        WEApplication.setUserEntity(mUserModel);
                        new SPUtils("usersp").putString("token",s.token);
                        saveCookie2OkGo();
                        WEApplication.setJPushInfo(mUserModel);
                        // The view receives the token only after the user, token and push info are
                        // saved.
                        mLoginView.goMain(s.token);
                        EventBus.getDefault().post(new MsgUser(),"updateUser");
                    }
                    @Override
                    public void onError(Throwable t) {
                        // Example: with isWxLogin true, a rejection from the server sends the view
                        // to bindingUser, while an IOException is reported by the normal handler;
                        // with isWxLogin false every error is reported normally. A failed token
                        // request after a good login follows the same rule.
                        if(isWxLogin && !(t instanceof IOException)){
                            mLoginView.bindingUser();
                        }else{
                            super.onError(t);
                        }
                    }
                })
        );
    }

    /**
     * 设置okgo cookies
     */
    private void saveCookie2OkGo() {
        // Same store as the binding presenter: the value of the first __outh cookie is kept under
        // "cookieskey" in a private preferences file and offered on every request.
        final SharedPreferences sharedPreferences = WEApplication.getContext().getSharedPreferences("cookiespname", 0);
        OkGo.getInstance().setCookieStore(new CookieStore() {
            @Override
            public void saveCookie(HttpUrl url, List<Cookie> cookies) {
                if (cookies != null && cookies.size() > 0) {
                    for (Cookie item : cookies) {
                        // Matching ignores letter case, and the loop stops at the first match.
                        if(item.name().equalsIgnoreCase("__outh")) {
                            LogUtils.debugInfo("保存 cookie url" + url);
                            saveCookie(url, item);
                            return;
                        }
                    }
                }
            }

            @Override
            public void saveCookie(HttpUrl url, Cookie cookie) {
                // The new value overwrites the old one; nothing else about the cookie is stored.
                sharedPreferences.edit().putString("cookieskey", cookie.value()).apply();
            }

            @Override
            public List<Cookie> loadCookie(HttpUrl url) {
                return getAllCookie();
            }

            @Override
            public List<Cookie> getAllCookie() {
                List<Cookie> cookieList = new ArrayList<>();
                String cookieValue = sharedPreferences.getString("cookieskey", "");
                // An empty or missing value gives an empty list, so no cookie is sent.
                if (!StringUtils.isEmpty(cookieValue)) {
                    cookieList.add(new Cookie.Builder().name("__outh").value(cookieValue).path("/").hostOnlyDomain("*.service-host.example").build());
                }
                return cookieList;
            }

            @Override
            public List<Cookie> getCookie(HttpUrl url) {
                return getAllCookie();
            }

            @Override
            public boolean removeCookie(HttpUrl url, Cookie cookie) {
                // Removal calls leave the stored value in place and report false.
                return false;
            }

            @Override
            public boolean removeCookie(HttpUrl url) {
                return false;
            }

            @Override
            public boolean removeAllCookie() {
                return false;
            }
        });
    }

    @Override
    public void getLoginCode(String phone,TextView getLoginCode) {
        addSubscrebe(ServiceApi.getLoginCode(phone)
                .compose(RxUtils.applySchedulers(mLoginView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(mRxErrorHandler) {
                    @Override
                    public void onNext(JSONObject s) {
                        // The countdown runs only after a successful reply, with 60 seconds and
                        // the label text passed to CountDownRxUtils.
                        CountDownRxUtils.textViewCountDown(getLoginCode,60,"获取验证码");
                    }
                })
        );
    }

    @Override
    public void getAccessToken(String token) {
        // On success the view gets the profile first, then login runs with the unionid and its MD5
        // hash and isWxLogin set to true, so a rejected login leads to binding.
        addSubscrebe(ServiceApi.getAccessToken(token)
                .compose(RxUtils.applySchedulers(mLoginView))
                .subscribe(new ErrorHandleSubscriber<WeChatLoginModel>(mRxErrorHandler) {
                    @Override
                    public void onNext(WeChatLoginModel s) {
                        mLoginView.getAccessTokenSuccess(s);
                        login(s.unionid, MD5Utils.str2Md5(s.unionid),true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the default error report the view receives null, so
                        // getAccessTokenSuccess must handle a null model.
                        super.onError(t);
                        mLoginView.getAccessTokenSuccess(null);
                    }
                })
        );
    }
}
