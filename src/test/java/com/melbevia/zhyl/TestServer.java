package com.melbevia.zhyl;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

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

    /**
     * Runs the main looper's tasks that are due, a bounded number of them: a screen that asks for a new frame in each
     * frame (a scroll bar fading while the view keeps being woken) would keep the looper busy for ever.
     */
    public static void idle() {
        org.robolectric.shadows.ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !main.isIdle(); i++) main.runOneTask();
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
