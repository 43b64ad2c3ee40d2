package com.melbevia.zhyl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.RecordingCanvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.model.model.WeChatLoginModel;
import com.melbevia.zhyl.mvp.user.presenter.LoginPreseter;
import com.melbevia.zhyl.mvp.user.view.I.ILoginView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import me.jessyan.art.mvp.Message;

import server.Server;

/** Runs the server stand-in on a free loopback port and points the app's API setting at it. */
public final class TestServer {
    private static Server server;

    private TestServer() {
    }

    public static synchronized Server start() {
        if (server == null) {
            try {
                server = Server.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("zhyl.api", "http://127.0.0.1:" + server.port() + "/docapi/");
        }
        return server;
    }

    /** Logs in through the app's own login presenter, by phone with the SMS code or the password's digest; gives the member. */
    public static UserModel login(String phone, String secret) {
        // Drawing canvases pooled by an earlier test carry that test's (reset) native ids: drop them.
        Object pool = ReflectionHelpers.getStaticField(RecordingCanvas.class, "sPool");
        while (ReflectionHelpers.callInstanceMethod(pool, "acquire") != null) ;
        WEApplication.setUserEntity(null);
        WEApplication app = (WEApplication) RuntimeEnvironment.getApplication();
        new LoginPreseter(app.getAppComponent(), new LoginView()).login(phone, secret, false);
        await(WEApplication::isLogin);
        return WEApplication.getUserEntity();
    }

    /** Logs in by phone with the SMS code the server stand-in sent (a new phone registers a member). */
    public static UserModel login(String phone) {
        ServiceApi.getLoginCode(phone).toBlocking().first();
        return login(phone, start().smsCode(phone));
    }

    public static CommonRepository repo() {
        return ((WEApplication) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager()
                .createRepository(CommonRepository.class);
    }

    /** The login presenter's view: the tests read the outcome from the application. */
    private static final class LoginView implements ILoginView {
        @Override public void goMain(String token) {}
        @Override public void goRegister() {}
        @Override public void goFindPassword() {}
        @Override public void getAccessTokenSuccess(WeChatLoginModel model) {}
        @Override public void bindingUser() {}
        @Override public void showLoading() {}
        @Override public void hideLoading() {}
        @Override public void showMessage(String message) {}
        @Override public void handleMessage(Message message) {}
    }

    private static final ScheduledExecutorService WATCH = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "idle watch");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the main looper's tasks that are due. */
    public static void idle() {
        watched(shadowOf(Looper.getMainLooper())::idle);
    }

    /**
     * Runs what idles the main looper (its tasks, or a screen's start). Robolectric's frames don't move the animation
     * clock, so a scroll bar fading out redraws for ever: the scroll bars of the open windows stay on. Should a screen
     * still ask for a new frame in each frame, after 5 s its frames wait for the clock, and the looper comes back.
     */
    public static void watched(Runnable idling) {
        for (View root : ReflectionHelpers.<java.util.List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) steadyScrollBars(root);
        boolean paused = ShadowChoreographer.isPaused();
        ScheduledFuture<?> watch = WATCH.schedule(() -> ShadowChoreographer.setPaused(true), 5, TimeUnit.SECONDS);
        try {
            idling.run();
        } finally {
            if (!watch.cancel(false)) ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay());  // the next frame is due
            ShadowChoreographer.setPaused(paused);
        }
    }

    public static void steadyScrollBars(View view) {
        if (view.isVerticalScrollBarEnabled() || view.isHorizontalScrollBarEnabled()) view.setScrollbarFadingEnabled(false);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) steadyScrollBars(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Runs the main looper until the condition holds, as the app's network replies arrive on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts a person sees in a view tree (on screen, not hidden), one per line. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
