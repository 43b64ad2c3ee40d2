/*
 * Robolectric tests for the web mall activity. The first test logs a member in, opens the mall and
 * finds its WebView. It then calls methods on the object the activity registered as the page's
 * `wjStore` bridge, and checks the `javascript:` callback URL the activity loads in reply, along
 * with toasts, shown text and started activities. The second test clears the user, so the mall
 * refuses to open and sends the member to login. One `TestServer` serves the whole class, and
 * `Member.close` runs after each test.
 */
package com.melbevia.zhyl.mvp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.view.WebMallActivity;
import com.melbevia.zhyl.mvp.socialization.Member;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** The web mall and its wjStore bridge. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    /**
     * Runs once before any test, so every test method uses the same server.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        // Runs after every test, whether it passed or failed.
        Member.close();
    }

    /**
     * Depth-first search of the view tree that returns the first `WebView` found, or null when the
     * tree has none; callers pass the decor view, so the search needs no layout id.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Calls the bridge as the page's script would, off the main thread. */
    private static void js(WebView web, String method, Object... args) throws Exception {
        // Each public method of the bridge with the given name, inherited ones included, is
        // invoked with the same arguments.
        Object bridge = shadowOf(web).getJavascriptInterface("wjStore");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                // `join` waits only for the bridge method itself; any work it hands to another
                // thread is covered by the awaits that follow.
                Thread thread = new Thread(() -> {
                    try {
                        m.invoke(bridge, args);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                });
                thread.start();
                thread.join();
            }
        }
        TestServer.await(() -> true);
    }

    private static void awaitCallback(WebView web, String call) {
        // The activity answers the page by loading a `javascript:` URL, so the whole callback text
        // is compared; `String.valueOf` turns a null URL (nothing loaded yet) into "null", so the
        // comparison never throws.
        TestServer.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).equals("javascript:wjStoreCallback(" + call + ")"));
    }

    /** The member's mall: loaded with phone and id; share set up, an unpaid Alipay order and an upload answer the page; a page off the mall gets no answer. */
    @Test
    public void mall() throws Exception {
        Member.login("13800000001");
        Activity mall = Member.open(WebMallActivity.class, null);
        WebView web = web(mall.getWindow().getDecorView());
        // The mall URL is built from the logged-in member's phone number and member id.
        assertEquals("https://wx.mall.example?phone=13800000001&memberId=1", shadowOf(web).getLastLoadedUrl());

        js(web, "initShare", "", "配件", "好配件", "https://wx.mall.example/p/1");
        // Callback arguments are a tag, a status code (here '0'), a message and a detail.
        awaitCallback(web, "'init-share','0','初始化分享成功','成功'");
        assertTrue(TestServer.shownText(mall.getWindow().getDecorView()).contains("分享"));
        js(web, "payByAlipay", "M20001");
        // For an order the server knows, the failure callback carries status '1' and echoes the
        // order id back, and the same message is toasted.
        awaitCallback(web, "'alipay','1','支付失败','M20001'");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        js(web, "payByAlipay", "NOPE");
        // For an unknown order only a toast is awaited, not a callback.
        TestServer.await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        js(web, "uploadImage");
        // `uploadImage` starts a picker; `Member.pick` answers it, and the callback's last
        // argument begins with the uploaded file's http URL.
        Member.pick(mall);
        TestServer.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:wjStoreCallback('upload','0','上传成功','http://"));
        js(web, "previewImage", new String[]{"http://127.0.0.1/a.png"}, 0);
        // `previewImage` takes an array of URLs and an index; the test checks only that some
        // activity was started.
        assertTrue(shadowOf(mall).getNextStartedActivity() != null);

        // Calling `onPageStarted` directly moves the page off the mall host, so `hideShare` is
        // ignored and the share entry stays visible; after a mall page starts again, the same call
        // hides it.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://other.example/", null);  // a page off the mall
        js(web, "hideShare");
        assertTrue(TestServer.shownText(mall.getWindow().getDecorView()).contains("分享"));
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://wx.mall.example/p/2", null);
        js(web, "hideShare");
        assertFalse(TestServer.shownText(mall.getWindow().getDecorView()).contains("分享"));
    }

    /** Logged out, the mall asks for login and closes. */
    @Test
    public void loggedOut() {
        // The user is cleared before the activity is created, so the mall's login check fails
        // during startup.
        WEApplication.setUserEntity(null);
        Activity mall = Member.open(WebMallActivity.class, null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(mall.isFinishing());
        assertEquals(NewLoginActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }
}
