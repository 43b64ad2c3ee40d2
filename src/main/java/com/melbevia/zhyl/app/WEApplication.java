package com.melbevia.zhyl.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.melbevia.zhyl.mvp.common.model.api.Api;
import com.melbevia.zhyl.mvp.common.model.message.MsgLogin;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import cn.jpush.android.api.JPushInterface;
import me.jessyan.art.base.BaseApplication;
import okhttp3.OkHttpClient;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The application: sets up Fresco, OkGo and the repositories on the API base URL, holds the
 * logged-in user (kept in SharedPreferences "usersp" under "model", which LoginActivity reads back)
 * and the located province and city, and sends the user to login when the server asks for it.
 */
public class WEApplication extends BaseApplication {

    private static Context sContext;
    private static UserModel sUserEntity;
    private static boolean sUserLoaded;
    private static String sProvince = "";
    private static String sCity = "";

    /**
     * The API base URL: the system property zhyl.api when set, else Api.APP_DOMAIN.
     */
    public static String baseUrl() {
        String url = System.getProperty("zhyl.api", Api.APP_DOMAIN);
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        Utils.init(this);
        Fresco.initialize(this);
        OkGo.init(this);
        JPushInterface.init(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected String getBaseUrl() {
        return baseUrl();
    }

    /**
     * Retrofit runs on OkGo's client, so both carry the same session cookie.
     */
    @Override
    protected OkHttpClient getOkHttpClient() {
        return OkGo.getInstance().getOkHttpClient();
    }

    /**
     * The server answered code 1 (or a screen needs a user): forget the user and open login.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onMsgLogin(MsgLogin msg) {
        setUserEntity(null);
        if (!(topActivity() instanceof NewLoginActivity)) {
            startActivity(new Intent(this, NewLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * The logged-in user, null when logged out.
     */
    public static UserModel getUserEntity() {
        if (!sUserLoaded && sContext != null) {
            sUserLoaded = true;
            String json = new SPUtils("usersp").getString("model");
            if (json != null) {
                sUserEntity = new Gson().fromJson(json, UserModel.class);
            }
        }
        return sUserEntity;
    }

    public static void setUserEntity(UserModel userEntity) {
        sUserEntity = userEntity;
        sUserLoaded = true;
        new SPUtils("usersp").putString("model", userEntity == null ? null : new Gson().toJson(userEntity));
    }

    public static boolean isLogin() {
        return getUserEntity() != null;
    }

    /**
     * Push messages reach this member: the alias is the member id.
     */
    public static void setJPushInfo(UserModel user) {
        JPushInterface.setAlias(sContext, 1, user.memberId);
    }

    public static String getCurProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    public static String getProvince() {
        return sProvince;
    }

    public static void setProvince(String province) {
        sProvince = province;
    }

    public static String getCity() {
        return sCity;
    }

    public static void setCity(String city) {
        sCity = city;
    }
}
