/*
 * Robolectric tests of the login paths against the test server: the password tab with its field
 * checks and wrong-password reply, the SMS tab with its countdown, WeChat login that needs a phone
 * binding the first time and none the second, and the legacy LoginActivity. Success is judged by
 * MainActivity starting and by what is kept afterwards: the app-wide user, the token in the
 * "usersp" preferences and the session cookie. WeChat itself never runs; the test hands
 * WXEntryActivity a response it builds.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.UserFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.SPUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.BindingUserActivity;
import com.melbevia.zhyl.mvp.user.view.LoginActivity;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;
import com.melbevia.zhyl.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in by password, by SMS code and by WeChat; the legacy login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void passwordLoginKeepsSessionUserAndImToken() {
        String phone = member("secret1");
        View page = tab(openLogin(), 1);
        // Each tap meets one check in order: no phone, then no password, then a password the
        // server rejects.
        tap(page, R.id.tvLogin);
        awaitToast("请输入手机号");
        type(page, R.id.etPhone, phone);
        tap(page, R.id.tvLogin);
        awaitToast("请输入密码");
        type(page, R.id.etPassword, "wrong");
        tap(page, R.id.tvLogin);
        awaitToast("用户名或密码错误");

        type(page, R.id.etPassword, "secret1");
        tap(page, R.id.tvLogin);
        awaitStarted(MainActivity.class);
        assertEquals(phone, WEApplication.getUserEntity().phone);
        // A login must keep the token and the cookie in preferences, not only set the in-memory
        // user.
        assertFalse(new SPUtils("usersp").getString("token").isEmpty());
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("cookiespname", 0).getString("cookieskey", "").isEmpty());
    }

    @Test
    public void smsCodeLoginAfterCountdown() {
        String phone = member("secret2");
        View page = tab(openLogin(), 0);
        type(page, R.id.etPhone, phone);
        // Tapping login before any code is requested must ask for the code.
        tap(page, R.id.tvLogin);
        awaitToast("请输入验证码");
        TextView getCode = page.findViewById(R.id.tvGetMsgCode);
        tap(page, R.id.tvGetMsgCode);
        // After the code request the button shows a countdown starting at "60s" and stays disabled
        // while it runs.
        TestServer.await(() -> "60s".contentEquals(getCode.getText()));
        assertFalse(getCode.isEnabled());

        // The code typed is the one the server issued for this phone.
        type(page, R.id.etMsgCode, SERVER.smsCode(phone));
        tap(page, R.id.tvLogin);
        awaitStarted(MainActivity.class);
        assertEquals(phone, WEApplication.getUserEntity().phone);
    }

    @Test
    public void weChatLoginBindsAPhoneForAnUnknownAccountThenLogsStraightIn() {
        String phone = newPhone();
        // The auth code is built from a fresh phone, so the account is unknown to WeChat login and
        // the flow goes to BindingUserActivity.
        weChat(openLogin(), "wx-" + phone);
        BindingUserActivity binding = Robolectric.buildActivity(BindingUserActivity.class, awaitStarted(BindingUserActivity.class)).setup().get();
        View root = binding.getWindow().getDecorView();
        type(root, R.id.etPhone, phone);
        tap(root, R.id.tvBinding);
        awaitToast("请输入验证码");
        tap(root, R.id.tvGetMsgCode);
        type(root, R.id.etMsgCode, awaitCode(phone));
        tap(root, R.id.tvBinding);
        awaitStarted(MainActivity.class);

        // The same WeChat code a second time must skip binding and reach MainActivity at once,
        // since the account is now bound to the phone.
        weChat(openLogin(), "wx-" + phone);
        awaitStarted(MainActivity.class);
        assertEquals(phone, WEApplication.getUserEntity().phone);
    }

    /** The WeChat icon, then WeChat's reply to WXEntryActivity with the auth code. */
    private static void weChat(NewLoginActivity login, String code) {
        tap(tab(login, 1), R.id.ivWeChat);
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 is the SDK's success value, so WXEntryActivity treats code as an auth
        // code.
        resp.errCode = 0;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().onResp(resp);
        // Lets the work posted by onResp run before the caller checks which screen started.
        idle();
    }

    @Test
    public void legacyLoginScreenOpens() {
        WEApplication.setUserEntity(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no user set, the legacy screen opens with this phone already in the field.
        assertEquals("13000000000", ((TextView) login.findViewById(R.id.etPhone)).getText().toString());
        tap(login.getWindow().getDecorView(), R.id.tvFindPassword);
        // The link must open RegisterActivity with "intenttypekey" 10001; the default 0 makes a
        // missing extra fail.
        assertEquals(10001, started(com.melbevia.zhyl.mvp.user.view.RegisterActivity.class).getIntExtra("intenttypekey", 0));

        String phone = member("secret3");
        type(login.getWindow().getDecorView(), R.id.etPhone, phone);
        type(login.getWindow().getDecorView(), R.id.etPassword, "secret3");
        tap(login.getWindow().getDecorView(), R.id.tvLogin);
        // The legacy screen is judged only by the app-wide user, waited for until it holds the new
        // member's phone.
        TestServer.await(() -> WEApplication.getUserEntity() != null && phone.equals(WEApplication.getUserEntity().phone));
    }
}
