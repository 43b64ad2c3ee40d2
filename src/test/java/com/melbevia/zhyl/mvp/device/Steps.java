package com.melbevia.zhyl.mvp.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceBody;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceProjectBody;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;


import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;


import org.simple.eventbus.EventBus;

/** Shared set-up and taps of the post, order and equipment tests: members logged in by the app's own login presenter. */
public final class Steps {
    private Steps() {
    }

    /** Before each test: the server runs, and screens of earlier tests (never destroyed) stop hearing the app's events. */
    public static void fresh() {
        TestServer.start();
        screens.clear();
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "mSubscribers");
        synchronized (EventBus.getDefault()) {
            subscribers.keySet().removeIf(o -> o != RuntimeEnvironment.getApplication());
        }
    }

    /** Logs in by phone with the SMS code the server stand-in sent (a new phone registers a member). */
    public static UserModel login(String phone) {
        return TestServer.login(phone);
    }

    public static CommonRepository repo() {
        return TestServer.repo();
    }

    /** A post of the logged-in member, made through the app's repository, in a province and city if given; gives its id. */
    public static String post(int type, String content, String... provinceCity) {
        CreateDeviceBody body = new CreateDeviceBody();
        body.setType(type);
        body.setContent(content);
        if (provinceCity.length == 2) {
            body.setProvince(provinceCity[0]);
            body.setCity(provinceCity[1]);
        }
        body.setPrice(100000);
        body.setMaxPrice(200000);
        body.setImages(new ArrayList<>());
        return repo().createDevice(body).toBlocking().first().maintainId;
    }

    /** An offer of the logged-in member on a post; gives its id. */
    public static String offer(String maintainId, int cents) {
        CreateDeviceProjectBody body = new CreateDeviceProjectBody();
        body.setMaintainId(maintainId);
        body.setContent("方案" + cents);
        body.setPrice(cents);
        body.setImages(new ArrayList<>());
        return repo().createProject(body).toBlocking().first().getCaseId();
    }

    /** The payment service's notice to the server that an offer's order was paid (Alipay's out_trade_no and amount). */
    public static void paidNotice(String caseCode, String yuan) throws Exception {
        java.net.URL url = new java.net.URL(System.getProperty("zhyl.api") + "pay/notify?out_trade_no=" + caseCode + "&total_amount=" + yuan);
        url.openStream().close();
    }

    /** A paid repair order: 13944440004 posts the text, 13944440005 offers 800 yuan, the payment service's notice accepts it; the publisher is logged in. Gives the offer's id. */
    public static String paidOrder(String text) throws Exception {
        login("13944440004");
        String id = post(0, text);
        login("13944440005");
        String caseId = offer(id, 80000);
        paidNotice(ServiceApi.getMySubmitCaseDetails(caseId).toBlocking().first().caseCode, "800.00");
        login("13944440004");
        return caseId;
    }

    /** The logged-in publisher asks a refund of an order through the app's repository call. */
    public static void askRefund(String caseId, long cents) {
        com.melbevia.zhyl.mvp.user.model.body.CancelOrderBody body = new com.melbevia.zhyl.mvp.user.model.body.CancelOrderBody();
        body.caseId = caseId;
        body.refundMoney = cents;
        body.refundReason = "退款" + cents;
        body.images = new ArrayList<>();
        ServiceApi.applyOrEditRefund(true, body).toBlocking().first();
    }

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new ArrayList<>();

    /** Starts a screen; screens that finished are destroyed first, as Android does (alive, they keep redrawing). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        screens.removeIf(c -> c.get().isFinishing() && c.pause().stop().destroy() != null);
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        TestServer.watched(controller::setup);
        T activity = controller.get();
        TestServer.await(() -> true);
        return activity;
    }

    /** Destroys every screen opened so far, as a user leaving them would (alive, they keep redrawing). */
    public static void closeAll() {
        screens.removeIf(c -> c.get().isDestroyed() || c.pause().stop().destroy() != null);
        TestServer.await(() -> true);
    }

    /** The screen the app started last, brought up with the app's own intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent[] started = new Intent[1];
        try {
            TestServer.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no screen was started (last toast " + toast() + ")");
        }
        Intent intent = started[0];
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static String nextName() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        TestServer.await(() -> true);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts a person sees on the screen or can scroll to: those of the text views shown (not hidden). */
    public static String shown(Activity activity) {
        StringBuilder all = new StringBuilder();
        texts(activity.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void texts(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), all);
    }

    public static void waitShown(Activity activity, String text) {
        try {
            TestServer.await(() -> shown(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not shown (last toast " + toast() + ") in:\n" + shown(activity));
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitToast(String text) {
        try {
            TestServer.await(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast '" + text + "' not shown; last: " + toast());
        }
    }

    /** Types into the open dialog's first text box (if text is given) and taps its view with the given label. */
    public static void dialog(String text, String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        if (text != null) ((EditText) find(root, EditText.class, null)).setText(text);
        click(find(root, TextView.class, button));
    }

    private static View find(View view, Class<?> kind, String label) {
        if (kind.isInstance(view) && (label == null || label.contentEquals(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), kind, label);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps row index of a list as a finger would. */
    public static void tapRow(Activity activity, int listId, int index) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        TestServer.await(() -> list.getChildCount() > index);
        tap(list, list.getChildAt(index));
    }

    /** Taps the row of a list that shows the text. */
    public static void tapRow(Activity activity, int listId, String text) {
        tapRow((RecyclerView) activity.findViewById(listId), text);
    }

    public static void tapRow(RecyclerView list, String text) {
        View[] row = new View[1];
        TestServer.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (TestServer.shownText(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        tap(list, row[0]);
    }

    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestServer.await(() -> true);
    }

    /** Taps the photo grid's add cell and returns a picture from the photo picker. */
    public static void pickPhoto(Activity activity, int gridId) throws Exception {
        BGASortableNinePhotoLayout grid = (BGASortableNinePhotoLayout) activity.findViewById(gridId);
        grid.onRVItemClick(grid, grid, grid.getItemCount());
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", photo()));
        TestServer.await(() -> grid.getItemCount() > 0);
    }

    /** A small picture on the device, as the photo picker returns it. */
    public static ArrayList<String> photo() throws Exception {
        File file = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return paths;
    }
}
