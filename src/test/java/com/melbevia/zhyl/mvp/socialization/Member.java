package com.melbevia.zhyl.mvp.socialization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.socialization.model.body.AddGroupBody;
import com.melbevia.zhyl.mvp.socialization.model.body.AddTopicBody;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Collections;

import java.util.ArrayList;


/** Shared set-up of the circle, news and mall tests: a member logged in by the app's own login presenter. */
public final class Member {
    private Member() {
    }

    /** Logs in by phone with the SMS code the server stand-in sent (a new phone registers a member). */
    public static UserModel login(String phone) {
        return TestServer.login(phone);
    }

    public static CommonRepository repo() {
        return TestServer.repo();
    }

    /** A group made by the logged-in member through the app's repository; gives its id. */
    public static String group(String title) {
        repo().addGroup(new AddGroupBody("", title, title + "简介")).toBlocking().first();
        return ServiceApi.getMyGroupList(1, 1).toBlocking().first().getDatas().get(0).getGroupId();
    }

    /** A topic posted by the logged-in member; gives its id. */
    public static String topic(String groupId, String title) {
        AddTopicBody body = new AddTopicBody();
        body.setGroupId(groupId);
        body.setTitle(title);
        body.setContent(title + "内容");
        body.setImages(new ArrayList<>());
        repo().addTopic(body).toBlocking().first();
        return ServiceApi.getGroupTopicListData(groupId, 1).toBlocking().first().getDatas().get(0).getTopicId();
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts a screen; close() ends it after the test. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        OPENED.add(controller);
        TestServer.watched(controller::setup);
        return controller.get();
    }

    /** Recreates a screen as a rotation does; gives the new one. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : OPENED)
            if (controller.get() == activity) {
                TestServer.watched(controller::recreate);
                return (T) controller.get();
            }
        throw new AssertionError("not opened: " + activity);
    }

    /** Ends the screens of a test, so that none of them is still listening on the event bus in the next test. */
    public static void close() throws Exception {
        Collections.reverse(OPENED);
        for (ActivityController<?> controller : OPENED) {
            for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException e) {
                    // a step the screen already went through
                }
            }
        }
        OPENED.clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The start screen on its circles tab. */
    public static MainActivity circles() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.tvMainGroup).performClick();
        TestServer.await(() -> true);
        return main;
    }

    /** Waits until the screen shows text; else fails with what it shows. */
    public static void awaitShown(Activity activity, String text) {
        try {
            TestServer.await(() -> TestServer.shownText(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in:\n" + TestServer.shownText(activity.getWindow().getDecorView())
                    + "toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Clicks the view and lets the main looper run (ButterKnife takes one click a turn). */
    public static void press(View view) {
        view.performClick();
        TestServer.await(() -> true);
    }

    /** Clicks the shown view whose text is exactly text, under root. */
    public static void click(View root, String text) {
        find(root, text).performClick();
        TestServer.await(() -> true);
    }

    /** Taps the list row showing text, as a finger would (down and up on it). */
    public static void tap(View root, String text) {
        View view = find(root, text), row = view;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView list = (RecyclerView) row.getParent();
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        list.offsetDescendantRectToMyCoords(view, rect);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, rect.centerX(), rect.centerY(), 0));
        }
        TestServer.await(() -> true);
    }

    public static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The screen the activity opened last, started with the intent it built. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = last(from);
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen started last (the queue also holds earlier ones and intents with no screen). */
    private static Intent last(Activity activity) {
        Intent last = null;
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) if (i.getComponent() != null) last = i;
        return last;
    }

    /** Answers the photo picker the activity just opened with one picture. */
    public static void pick(Activity activity) throws IOException {
        File png = File.createTempFile("pick", ".png");
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        Intent picker = last(activity);
        Intent result = new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(Collections.singletonList(png.getPath())));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        TestServer.await(() -> true);
    }

    /** Types text into the comment box shown last and submits it. */
    public static void comment(String text) {
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        edit(box).setText(text);
        click(box, "提交");
    }

    private static EditText edit(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = edit(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
