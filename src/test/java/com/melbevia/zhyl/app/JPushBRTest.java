/*
 * Each case broadcasts JPush's NOTIFICATION_OPENED intent with a JSON extra to the app. It runs
 * the main looper through TestServer.idle and then reads the started activities from the shadow
 * application. opened checks one started screen and its class, and openedAll drains them all, for
 * types that start more than one screen.
 */
package com.melbevia.zhyl.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.DeviceDetailsActivity;
import com.melbevia.zhyl.mvp.home.view.InfoDetailsActivity;
import com.melbevia.zhyl.mvp.news.view.NewsDetailActivity;
import com.melbevia.zhyl.mvp.socialization.view.ImMessageActivity;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.AuthIdentitySuccssdActivity;
import com.melbevia.zhyl.mvp.user.view.AuthPhoneActivity;
import com.melbevia.zhyl.mvp.user.view.CaseFeedBackListActivity;
import com.melbevia.zhyl.mvp.user.view.InviteListActivity;
import com.melbevia.zhyl.mvp.user.view.MyCreateOrderDetailActivity;
import com.melbevia.zhyl.mvp.user.view.MySubmitProjectDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.ProjectDetaileActivity;
import com.melbevia.zhyl.mvp.user.view.WalletActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped push notification opens the screen of its type, MainActivity otherwise. */
@RunWith(RobolectricTestRunner.class)
public class JPushBRTest {

    /** The screens the notification opens, as JPush broadcasts the tap. */
    private static Intent opened(String extra, Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast is only handled once the main looper runs, so the idle must come before
        // reading started activities.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra));
        com.melbevia.zhyl.TestServer.idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The payload is the assertion message, so a failing case names its push.
        assertEquals(extra, screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String push(Object type) {
        // push(4) gives {"type":"4","ids":"1234"}, with the type as a string.
        return "{\"type\":\"" + type + "\",\"ids\":\"1234\"}";
    }

    @Test
    public void eachTypeOpensItsScreen() {
        // Each of these types must pass its ids on as "ubdeda". The flags must be exactly
        // NEW_TASK|CLEAR_TOP; NEW_TASK is needed to start an activity from outside an activity.
        Object[][] withId = {{2, MyCreateOrderDetailActivity.class}, {3, MyCreateOrderDetailActivity.class},
                {4, ProjectDetaileActivity.class}, {9, CaseFeedBackListActivity.class}, {12, MySubmitProjectDetailsActivity.class},
                {13, MySubmitProjectDetailsActivity.class}, {14, MySubmitProjectDetailsActivity.class},
                {15, MySubmitProjectDetailsActivity.class}, {20, InfoDetailsActivity.class}, {21, DeviceDetailsActivity.class},
                {22, DeviceDetailsActivity.class}, {23, NewsDetailActivity.class}};
        for (Object[] c : withId) {
            Intent intent = opened(push(c[0]), (Class<?>) c[1]);
            assertEquals("1234", intent.getStringExtra("ubdeda"));
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        }
        // Types whose screen takes no id are only checked for the class; 31, 82 and 99 fall back
        // to MainActivity.
        Object[][] without = {{0, ImMessageActivity.class}, {32, InviteListActivity.class}, {72, WalletActivity.class},
                {73, WalletActivity.class}, {31, MainActivity.class}, {82, MainActivity.class}, {99, MainActivity.class}};
        for (Object[] c : without) {
            opened(push(c[0]), (Class<?>) c[1]);
        }
        // Type 4 with no ids and an extra that is not JSON both fall back to MainActivity.
        opened("{\"type\":\"4\"}", MainActivity.class);
        opened("not json", MainActivity.class);
    }

    /** Every screen a notification opens. */
    private static Set<String> openedAll(String extra) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", extra));
        com.melbevia.zhyl.TestServer.idle();
        Set<String> screens = new HashSet<>();
        // Pops started activities until none is left, so each call sees only its own broadcast.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) screens.add(i.getComponent().getClassName());
        return screens;
    }

    private static Set<String> names(Class<?>... screens) {
        Set<String> names = new HashSet<>();
        for (Class<?> c : screens) names.add(c.getName());
        return names;
    }

    @Test
    public void authTypesOpenTheAuthStepOfTheUserThenMain() {
        // With no user, type 30 opens only MainActivity.
        WEApplication.setUserEntity(null);
        assertEquals(names(MainActivity.class), openedAll(push(30)));
        UserModel user = new UserModel();
        user.memberType = 1;
        WEApplication.setUserEntity(user);
        // memberType 1 makes type 30 open AuthPhoneActivity as well as MainActivity; sets are
        // compared, so order is not checked.
        assertEquals(names(AuthPhoneActivity.class, MainActivity.class), openedAll(push(30)));
        user.memberType = 2;
        // With memberType 2 and businessAuthStatus 2, type 33 opens AuthIdentitySuccssdActivity.
        user.businessAuthStatus = 2;
        assertEquals(names(AuthIdentitySuccssdActivity.class, MainActivity.class), openedAll(push(33)));
        // Clears the static user so other tests start logged out.
        WEApplication.setUserEntity(null);
    }
}
