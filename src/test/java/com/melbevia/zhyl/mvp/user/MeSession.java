package com.melbevia.zhyl.mvp.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MD5Utils;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** Shared set-up of the Me* tests: a member registered and logged in by the app's own calls, and screen helpers. */
final class MeSession {
    static final String PASSWORD = "abc123";
    private static int sCount;
    private static final ArrayList<ActivityController<?>> sOpen = new ArrayList<>();

    private MeSession() {
    }

    /** A new member (new phone) registered with PASSWORD and logged in through LoginPreseter. */
    static UserModel member() {
        String phone = String.valueOf(13766600000L + ++sCount);
        clicksEnabled();
        ServiceApi.getRegisterMsg(phone).toBlocking().first();
        repo().register(phone, PASSWORD, TestServer.start().smsCode(phone), null).toBlocking().first();
        return login(phone, MD5Utils.str2Md5(PASSWORD));
    }

    /** ButterKnife re-enables clicks by a post on the main looper; a test that ended before it ran leaves them off. */
    private static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's login presenter with a password or an SMS code. */
    static UserModel login(String phone, String secret) {
        return TestServer.login(phone, secret);
    }

    static CommonRepository repo() {
        return TestServer.repo();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestServer.await(() -> true);
    }

    /** Taps the visible view showing that text (title-bar actions have no id). */
    static void clickText(Activity activity, String text) {
        ArrayList<android.view.View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View view : views) {
            if (view.isShown()) {
                view.performClick();
                TestServer.await(() -> true);
                return;
            }
        }
        fail("no " + text + " shown");
    }

    /** A row of a list once it has laid out its latest data (a frame passes). */
    static android.view.View row(android.support.v7.widget.RecyclerView list, int index) {
        frame();
        return list.getChildAt(index);
    }

    /** Lets a frame pass (layout, and what views post from it). */
    static void frame() {
        TestServer.watched(() -> shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String shown(Activity activity) {
        return TestServer.shownText(activity.getWindow().getDecorView());
    }

    static void awaitShown(Activity activity, String text) {
        try {
            TestServer.await(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not shown in: " + shown(activity).replace('\n', '|'));
        }
    }

    /** For a row that may lie below the screen's fold. */
    static void awaitText(Activity activity, int id, String text) {
        TestServer.await(() -> ((TextView) activity.findViewById(id)).getText().toString().contains(text));
    }

    static void awaitToast(String text) {
        TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        for (ActivityController<?> open : sOpen) {   // finished screens are destroyed, as the system does
            if (open.get().isFinishing() && !open.get().isDestroyed()) open.pause().stop().destroy();
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        sOpen.add(controller);
        TestServer.steadyScrollBars(controller.get().getWindow().getDecorView());
        TestServer.watched(() -> controller.start().postCreate(null).resume().visible());
        return controller.get();
    }

    /** Destroys the screens a test opened, so they leave the event bus before the next test. */
    static void closeAll() {
        TestServer.idle();
        for (ActivityController<?> controller : sOpen) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        sOpen.clear();
    }

    /** Opens the screen the app started last of that class (skipping others), as the app built its intent. */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent[] found = new Intent[1];
        try {
            TestServer.await(() -> {
                Intent intent;
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            fail(screen.getSimpleName() + " was not started");
        }
        return open(screen, found[0]);
    }

    /** Answers the photo picker the screen opened with a new image file, as the picker returns a selection. */
    static void pickPhoto(Activity activity) throws Exception {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (!request.intent.getComponent().getClassName().equals(BGAPhotoPickerActivity.class.getName()));
        File image = File.createTempFile("photo", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        Intent result = BGAPhotoPickerActivity.newIntent(activity, null, 1,
                new ArrayList<>(Collections.singletonList(image.getPath())), false);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        TestServer.await(() -> true);
    }
}
