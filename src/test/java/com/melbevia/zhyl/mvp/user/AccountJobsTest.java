/*
 * Robolectric tests that drive the account screens against the test server: resetting a forgotten
 * password from the login screen, changing a password from settings, and being sent to the login
 * screen when no user is set or when the server ends the session. Each test makes a member, taps
 * views and types into fields, then waits for toasts or started activities and checks the app-wide
 * user. The two password tests end by logging in with the new password, which shows the server
 * kept it.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.UserFlow.*;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.user.view.EditPasswordActivity;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;
import com.melbevia.zhyl.mvp.user.view.RegisterActivity;
import com.melbevia.zhyl.mvp.user.view.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Reset a forgotten password, change it, the login screen when the server or a tab asks for a user. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs once before the tests, so every member, SMS code and login in this class goes to the
     * same running server.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        String phone = member("old-pass");
        // Tab 1 of the login screen holds the password form with the forgotten-password link; the
        // tap only records an intent, so the next line builds RegisterActivity from that intent to
        // keep its extras.
        tap(tab(openLogin(), 1), R.id.tvFindPassword);
        RegisterActivity reset = Robolectric.buildActivity(RegisterActivity.class, started(RegisterActivity.class)).setup().get();
        View root = reset.getWindow().getDecorView();
        assertTrue(TestServer.shownText(root).contains("找回密码"));
        type(root, R.id.etPhone, phone);
        tap(root, R.id.tvGetCheckNumber);
        // The code is read from the server only after tvGetCheckNumber asked for one, so that tap
        // must come first.
        type(root, R.id.etCheckNumber, awaitCode(phone));
        type(root, R.id.etPassword, "new-pass");
        // A repeat that differs by one letter must be refused with the mismatch toast; the correct
        // repeat after it succeeds with the same code, without asking for a new one.
        type(root, R.id.etRePassword, "new-pas");
        tap(root, R.id.tvRegister);
        awaitToast("两次密码不一致");
        type(root, R.id.etRePassword, "new-pass");
        tap(root, R.id.tvRegister);
        awaitToast("操作成功");
        // On success the reset screen closes itself.
        assertTrue(reset.isFinishing());

        login(phone, "new-pass");
    }

    @Test
    public void changedPasswordForcesANewLogin() {
        String phone = member("pass-1");
        login(phone, "pass-1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().getWindow().getDecorView(), R.id.tvMainMe);
        tap(main.get().getWindow().getDecorView(), R.id.layoutMeSetting);
        // MainActivity only serves to reach settings; it is destroyed before SettingActivity is
        // built from the intent it recorded.
        main.pause().stop().destroy();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        tap(setting.getWindow().getDecorView(), R.id.tvEditPassword);
        EditPasswordActivity edit = Robolectric.buildActivity(EditPasswordActivity.class, started(EditPasswordActivity.class)).setup().get();
        View root = edit.getWindow().getDecorView();
        type(root, R.id.etOldPassword, "pass-1");
        type(root, R.id.etNewPassword, "pass-2");
        // Submitting while the repeat field is still empty must be refused with a toast.
        tap(root, R.id.tvReturn);
        awaitToast("输入的数据有误");
        type(root, R.id.etReNewPassword, "pass-2");
        tap(root, R.id.tvReturn);
        awaitToast("修改成功");
        // A successful change logs the user out: the login screen starts and the app-wide user is
        // cleared.
        awaitStarted(NewLoginActivity.class);
        assertNull(WEApplication.getUserEntity());

        login(phone, "pass-2");
    }

    @Test
    public void serverAskingForLoginOrAMemberTabOpensLogin() {
        // With no user set, tapping the group tab must start the login screen, which started()
        // checks.
        WEApplication.setUserEntity(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().getWindow().getDecorView(), R.id.tvMainGroup);
        started(NewLoginActivity.class);
        main.pause().stop().destroy();

        String phone = member("pass-3");
        login(phone, "pass-3");
        // the session has ended on the server: the next reply carries code 1
        RuntimeEnvironment.getApplication().getSharedPreferences("cookiespname", 0).edit().putString("cookieskey", "ended").commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().getWindow().getDecorView(), R.id.tvMainMe);
        awaitStarted(NewLoginActivity.class);
        assertNull(WEApplication.getUserEntity());
        main.pause().stop().destroy();
    }
}
