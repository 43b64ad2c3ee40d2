/*
 * Registers a person on tab 0 and an organisation on tab 1 of the register screen. Each screen is
 * built with Robolectric from the intent the app itself started, which started() or awaitStarted()
 * reads. Each test ends by logging in with an SMS code and checking the stored user. This shows
 * that registration saved the member type or the name.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.UserFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;
import com.melbevia.zhyl.mvp.user.view.NewRegisterActivity;
import com.melbevia.zhyl.mvp.user.view.RegisterSetNameActivity;
import com.melbevia.zhyl.mvp.user.view.SubscribeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering a person (then SubscribeActivity) and an organisation (then its name). */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    @BeforeClass
    public static void server() {
        // Runs once so the app's register, SMS and login calls reach the test server.
        TestServer.start();
    }

    private static NewRegisterActivity openRegister() {
        // The register button sits on the login screen's tab 0, which opens while the app is
        // logged out.
        tap(tab(openLogin(), 0), R.id.tvRegister);
        return Robolectric.buildActivity(NewRegisterActivity.class, started(NewRegisterActivity.class)).setup().get();
    }

    /** A new phone and the SMS code sent to it. */
    private static String fill(View page) {
        String phone = newPhone();
        type(page, R.id.etPhone, phone);
        tap(page, R.id.tvGetMsgCode);
        type(page, R.id.etMsgCode, awaitCode(phone));
        return phone;
    }

    @Test
    public void personChecksInOrderThenSubscribeThenLogin() {
        NewRegisterActivity register = openRegister();
        View page = tab(register, 0);
        // The checks fire one at a time in this order: phone format, code present, agreement
        // accepted, identity chosen. Only after these does the server judge the code.
        type(page, R.id.etPhone, "12345");
        tap(page, R.id.tvRegister);
        awaitToast("请输入正确的手机号");
        type(page, R.id.etPhone, newPhone());
        tap(page, R.id.tvRegister);
        awaitToast("请输入验证码");
        type(page, R.id.etMsgCode, "000000");
        tap(page, R.id.tvRegister);
        awaitToast("请接受用户协议");
        tap(page, R.id.layoutAgreement);
        tap(page, R.id.tvRegister);
        awaitToast("选择身份");
        tap(page, R.id.rbPriceYes);
        tap(page, R.id.tvRegister);
        // The made-up code reaches the server and is rejected there.
        awaitToast("验证码错误");

        // fill() puts in a fresh phone and the real code the server sent to it.
        String phone = fill(page);
        tap(page, R.id.tvRegister);
        awaitToast("注册成功");
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class, awaitStarted(SubscribeActivity.class)).setup().get();
        // A successful registration finishes the register screen and starts the subscribe screen.
        assertTrue(register.isFinishing());
        // Login is a title-bar control without an id, so it is found by its text.
        tapText(subscribe.findViewById(R.id.titleView), "登录");
        started(NewLoginActivity.class);
        loginByCode(phone);
        // The person chose the rbPriceYes identity, and the logged-in user must carry member type
        // 1.
        assertEquals(1, WEApplication.getUserEntity().memberType);
    }

    @Test
    public void organisationGivesItsNameThenRegisterCloses() {
        NewRegisterActivity register = openRegister();
        View page = tab(register, 1);
        String phone = fill(page);
        tap(page, R.id.layoutAgreement);
        // Choosing rbPublic3 must pass member type 4 to the name screen instead of finishing
        // registration.
        tap(page, R.id.rbPublic3);
        tap(page, R.id.tvRegister);
        Intent intent = started(RegisterSetNameActivity.class);
        assertEquals(4, intent.getIntExtra("memberType", 0));
        RegisterSetNameActivity name = Robolectric.buildActivity(RegisterSetNameActivity.class, intent).setup().get();
        type(name.getWindow().getDecorView(), R.id.etName, "维修公司");
        tap(name.getWindow().getDecorView(), R.id.tvRegister);
        awaitToast("注册成功");
        assertTrue(name.isFinishing());
        // Submitting the name closes both the name screen and the register screen.
        assertTrue(register.isFinishing());

        loginByCode(phone);
        // The organisation's nickname is the name given on the name screen.
        assertEquals("维修公司", WEApplication.getUserEntity().nickName);
    }
}
