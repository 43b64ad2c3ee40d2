/*
 * Binds a phone number to WeChat identity fields and then logs that phone in. binding sends the
 * phone, nickname, openid, unionid and head image, and hands the raw JSON reply to the view. login
 * checks the phone and verification code, keeps the returned user in mUserModel, then calls
 * getToken, which publishes the user app-wide, informs the view and posts an "updateUser" event.
 * getToken depends on login having run first because it reads mUserModel. saveCookie2OkGo installs
 * an OkGo cookie store backed by SharedPreferences, so the session cookie is kept across restarts
 * and offered on later requests.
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
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.TokenModel;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.presenter.I.IBindingUserPreseter;
import com.melbevia.zhyl.mvp.user.view.I.IBindingUserView;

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

/**
 * 绑定用户
 */

public class BindingUserPreseter extends BasePresenter implements IBindingUserPreseter {

    private final CommonRepository mCommonRepository;
    private IBindingUserView mBindingView;
    private final RxErrorHandler mRxErrorHandler;
    /**
     * Written by login's onNext and read by both getToken callbacks; it is the only state passed
     * between the two steps, so getToken is only meaningful after a successful login.
     */
    private UserModel mUserModel;

    public BindingUserPreseter(AppComponent mAppComponent, IBindingUserView mView) {
        this.mBindingView = mView;
        mCommonRepository = mAppComponent.repositoryManager().createRepository(CommonRepository.class);
        mRxErrorHandler = mAppComponent.rxErrorHandler();
    }
    @Override
    public void binding(String phone, String nickName, String openid, String unionid, String headImage) {
        // No onError override here, so a failed bind is reported by the shared RxErrorHandler and
        // the view gets no bindingSuccess call.
        addSubscrebe(ServiceApi.binding(phone,nickName,openid,unionid,headImage)
                .compose(RxUtils.applySchedulers(mBindingView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(mRxErrorHandler) {
                    @Override
                    public void onNext(JSONObject s) {
                        mBindingView.bindingSuccess(s);
                    }
                })
        );
    }

    @Override
    public void login(String phone,String authCode) {
        // The cookie store is installed before the request so an __outh cookie in the login reply
        // is caught and persisted.
        saveCookie2OkGo();
        addSubscrebe(ServiceApi.login(phone,authCode)
                .compose(RxUtils.applySchedulers(mBindingView))
                .subscribe(new ErrorHandleSubscriber<UserModel>(mRxErrorHandler) {
                    @Override
                    public void onNext(UserModel s) {
                        mUserModel = s;
                        // The token request starts only after login emits a user; a login error
                        // ends in the shared handler and getToken is never called.
                        BindingUserPreseter.this.getToken();
                    }
                })
        );
    }
    private void getToken() {
        addSubscrebe(ServiceApi.getToken()
                .compose(RxUtils.applySchedulers(mBindingView))
                .subscribe(new ErrorHandleSubscriber<TokenModel>(mRxErrorHandler) {
                    @Override
                    public void onNext(TokenModel s) {
                        // The user is published globally before the view and the updateUser
                        // listeners are told, so anything they read from WEApplication is already
                        // set.
                        WEApplication.setUserEntity(mUserModel);
                        // Stored in the "usersp" preferences under key "token" so it outlives this
                        // screen.
                        new SPUtils("usersp").putString("token",s.token);
                        saveCookie2OkGo();
                        WEApplication.setJPushInfo(mUserModel);
                        mBindingView.loginSuccess(mUserModel,s.token);
                        EventBus.getDefault().post(new MsgUser(),"updateUser");
                    }

                    @Override
                    public void onError(Throwable t) {
                        WEApplication.setUserEntity(mUserModel);
                        saveCookie2OkGo();
                        WEApplication.setJPushInfo(mUserModel);
                        mBindingView.loginSuccess(mUserModel,null);
                        EventBus.getDefault().post(new MsgUser(),"updateUser");
                    }
                })
        );
    }

    /**
     * 设置okgo cookies
     */
    private void saveCookie2OkGo() {
        // Mode 0 is Context.MODE_PRIVATE; both the save and the load paths below use this one
        // preferences file.
        final SharedPreferences sharedPreferences = WEApplication.getContext().getSharedPreferences("cookiespname", 0);
        OkGo.getInstance().setCookieStore(new CookieStore() {
            @Override
            public void saveCookie(HttpUrl url, List<Cookie> cookies) {
                // Only the first cookie named __outh, in any letter case, is stored; all other
                // cookies are dropped, and a response without one leaves the saved value as it
                // was.
                if (cookies != null && cookies.size() > 0) {
                    for (Cookie item : cookies) {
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
                // Only the value is kept under "cookieskey", replacing any earlier one; name,
                // path, domain and expiry are not saved.
                sharedPreferences.edit().putString("cookieskey", cookie.value()).apply();
            }

            @Override
            public List<Cookie> loadCookie(HttpUrl url) {
                // The url is ignored: every request is offered the same list built by
                // getAllCookie.
                return getAllCookie();
            }

            @Override
            public List<Cookie> getAllCookie() {
                List<Cookie> cookieList = new ArrayList<>();
                // The cookie is rebuilt from the stored value on each call, with path "/" and a
                // fixed host-only domain; a missing or empty value yields an empty list.
                String cookieValue = sharedPreferences.getString("cookieskey", "");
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
                // Removal calls change nothing and return false; the stored value is only ever
                // replaced through saveCookie.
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
                .compose(RxUtils.applySchedulers(mBindingView))
                .subscribe(new ErrorHandleSubscriber<JSONObject>(mRxErrorHandler) {
                    @Override
                    public void onNext(JSONObject s) {
                        CountDownRxUtils.textViewCountDown(getLoginCode,60,"获取验证码");
                    }
                })
        );
    }
}
