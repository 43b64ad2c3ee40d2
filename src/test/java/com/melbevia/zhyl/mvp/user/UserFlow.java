package com.melbevia.zhyl.mvp.user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.base.BaseViewPagerActivity;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** Shared set-up of the user job tests: members made through the app's own calls, and the screens driven as a person does. */
final class UserFlow {
    static final Server SERVER = TestServer.start();
    private static int count;

    private UserFlow() {
    }

    static String newPhone() {
        return String.format("1371%07d", ++count);
    }

    /** A member registered by SMS code, with a password set through the find-password call. */
    static String member(String password) {
        String phone = newPhone();
        CommonRepository repo = ((WEApplication) RuntimeEnvironment.getApplication()).getAppComponent()
                .repositoryManager().createRepository(CommonRepository.class);
        ServiceApi.getRegisterMsg(phone).toBlocking().first();
        repo.registerNoPass(phone, SERVER.smsCode(phone), "会员" + count, 1).toBlocking().first();
        ServiceApi.getMemberInfoChangeMsg(phone).toBlocking().first();
        repo.findPassword(phone, password, SERVER.smsCode(phone)).toBlocking().first();
        return phone;
    }

    /** MainActivity while logged out: the "我的" tab needs a user, so the login screen opens. */
    static NewLoginActivity openLogin() {
        WEApplication.setUserEntity(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().getWindow().getDecorView(), R.id.tvMainMe);
        main.pause().stop().destroy();
        return Robolectric.buildActivity(NewLoginActivity.class, started(NewLoginActivity.class)).setup().get();
    }

    /** Logs in on the password tab of the login screen and waits for MainActivity. */
    static void login(String phone, String password) {
        View page = tab(openLogin(), 1);
        type(page, R.id.etPhone, phone);
        type(page, R.id.etPassword, password);
        tap(page, R.id.tvLogin);
        awaitStarted(MainActivity.class);
    }

    /** Logs in on the SMS-code tab of the login screen and waits for MainActivity. */
    static void loginByCode(String phone) {
        View page = tab(openLogin(), 0);
        type(page, R.id.etPhone, phone);
        tap(page, R.id.tvGetMsgCode);
        type(page, R.id.etMsgCode, awaitCode(phone));
        tap(page, R.id.tvLogin);
        awaitStarted(MainActivity.class);
    }

    /** The SMS code the server sent to the phone, read from its log. */
    static String awaitCode(String phone) {
        TestServer.await(() -> SERVER.smsCode(phone) != null);
        return SERVER.smsCode(phone);
    }

    /** Taps a tab of a tabbed screen and gives its page. */
    static View tab(BaseViewPagerActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
        idle();
        return ((MyFragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(index).getView();
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Taps the shown text (a control without an id). */
    static void tapText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse(text + " not shown", found.isEmpty());
        found.get(0).performClick();
        idle();
    }

    static void idle() {
        TestServer.idle();
    }

    static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first screen started since the last look that is the given one (others are passed over). */
    static Intent started(Class<?> screen) {
        Intent intent = find(screen);
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    static Intent awaitStarted(Class<?> screen) {
        Intent[] found = new Intent[1];
        TestServer.await(() -> (found[0] = find(screen)) != null);
        return found[0];
    }

    private static Intent find(Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())));
        return intent;
    }
}
