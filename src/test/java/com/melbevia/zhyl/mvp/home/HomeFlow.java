package com.melbevia.zhyl.mvp.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.api.service.CommonService;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceBody;
import com.melbevia.zhyl.mvp.user.model.model.WeChatLoginModel;
import com.melbevia.zhyl.mvp.user.presenter.LoginPreseter;
import com.melbevia.zhyl.mvp.user.view.I.ILoginView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.art.mvp.Message;

/** Shared steps of the home-area job tests: log in through the app's login presenter, add posts, find and tap what a user sees. */
final class HomeFlow {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private HomeFlow() {
    }

    /**
     * Starts the server; frames then come only as the clock moves, 100 ms apart. Under LEGACY graphics a scrollbar fade
     * never ends (a ScrollView keeps redrawing), and unpaused frames would keep the main looper busy for ever.
     */
    static void start() {
        TestServer.start();
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(100));
    }

    static WEApplication app() {
        return (WEApplication) RuntimeEnvironment.getApplication();
    }

    /** Logs the phone's member in (created on first login) with the SMS code the server sent, as the login screen does. */
    static void login(String phone) {
        ServiceApi.getLoginCode(phone).toBlocking().first();
        String code = TestServer.start().smsCode(phone);
        boolean[] done = {false};
        new LoginPreseter(app().getAppComponent(), new ILoginView() {
            public void goMain(String token) { done[0] = true; }
            public void goRegister() { }
            public void goFindPassword() { }
            public void getAccessTokenSuccess(WeChatLoginModel model) { }
            public void bindingUser() { }
            public void showLoading() { }
            public void hideLoading() { }
            public void showMessage(String message) { }
            public void handleMessage(Message message) { }
        }).login(phone, code, false);
        waitFor(() -> done[0]);
    }

    /** Publishes a post of the logged-in member through the app's API; optionally with category ids and brand id. */
    static void post(int type, String content, String province, String city, String... firstSecondBrand) {
        CreateDeviceBody body = new CreateDeviceBody();
        body.setType(type);
        body.setContent(content);
        body.setProvince(province);
        body.setCity(city);
        if (firstSecondBrand.length == 3) {
            body.setDeviceCategoryIdFirst(firstSecondBrand[0]);
            body.setDeviceCategoryIdSecond(firstSecondBrand[1]);
            body.setDeviceBrandId(firstSecondBrand[2]);
        }
        app().getAppComponent().repositoryManager().CreateRetrofitService(CommonService.class).createDevice(body).toBlocking().first();
    }

    static void waitFor(BooleanSupplier condition) {
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    static String shown(Activity activity) {
        return TestServer.shownText(activity.getWindow().getDecorView());
    }

    static void waitShown(Activity activity, String text) {
        try {
            waitFor(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not shown in:\n" + shown(activity));
        }
    }

    static TextView find(View root, String text) {
        return find(root, text, false);
    }

    /** A shown TextView with exactly that text (inside a list when inList). */
    static TextView find(View root, String text, boolean inList) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && !inList) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text, inList && !(root instanceof RecyclerView));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Clicks the text as shown on the screen. */
    static void click(Activity activity, String text) {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        click(find(activity.getWindow().getDecorView(), text));
    }

    /** A finger tap on the list row (or a row's child) showing the text. */
    static void tap(Activity activity, String text) {
        waitFor(() -> find(activity.getWindow().getDecorView(), text, true) != null);
        tap(find(activity.getWindow().getDecorView(), text, true));
    }

    static void tap(View view) {
        View parent = (View) view.getParent();
        while (!(parent instanceof RecyclerView)) parent = (View) parent.getParent();
        RecyclerView list = (RecyclerView) parent;
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(view, rect);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, rect.exactCenterX(), rect.exactCenterY(), 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The next screen the app started of that class (earlier ones skipped). */
    static Intent started(Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " not started", intent);
        } while (!screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Opens the next screen of that class the app started, with the app's intent. */
    static <T extends Activity> T open(Class<T> screen) {
        return show(screen, started(screen));
    }

    /** Starts the screen with the intent (null: none) and lets it draw once. */
    static <T extends Activity> T show(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        TestServer.watched(controller::setup);
        OPENED.add(controller);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller.get();
    }

    /** Destroys the screens a test opened: they stop drawing and leave the event bus, which outlives the test. */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) controller.pause().stop().destroy();
        OPENED.clear();
    }

    /** Taps the row showing the text in the open pop-up menu (list or recycler). */
    static void choose(String text) {
        View[] row = {null};
        waitFor(() -> shadowOf(app()).getLatestPopupWindow().isShowing()
                && (row[0] = find(shadowOf(app()).getLatestPopupWindow().getContentView(), text)) != null);
        View view = row[0];
        while (!(view.getParent() instanceof ListView) && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        if (view.getParent() instanceof RecyclerView) {
            tap(view);
            return;
        }
        ListView list = (ListView) view.getParent();
        int position = list.getPositionForView(view);
        list.performItemClick(view, position, position);
        waitFor(() -> true);
    }

    /** Selects a tab of the screen's tab bar. */
    static void tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
