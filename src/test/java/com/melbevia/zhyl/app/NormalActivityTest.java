/*
 * Sends one accepted and one rejected request through NormalActivity.execute. Each time it sets
 * the refresh flag by hand and waits for it to drop, which is how it knows the call has ended.
 */
package com.melbevia.zhyl.app;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;

import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.net.ServiceApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** execute(): a server reply reaches the subscriber, an error reaches the user, the refresh stops either way. */
@RunWith(RobolectricTestRunner.class)
public class NormalActivityTest {
    static {
        TestServer.start();
    }

    @Test
    public void executeDeliversRepliesAndErrors() {
        NormalActivity activity = Robolectric.buildActivity(NormalActivity.class).setup().get();
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(activity);
        activity.setLayoutRefresh(refresh);
        List<Object> replies = new ArrayList<>();

        // Set by hand so that its dropping proves execute finished the call.
        refresh.setRefreshing(true);
        activity.execute(ServiceApi.getRegisterMsg("13712340001"), new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object reply) {
                replies.add(reply);
            }
        });
        // Runs the main looper while the reply arrives on another thread.
        TestServer.await(() -> !refresh.isRefreshing());
        assertEquals(1, replies.size());

        refresh.setRefreshing(true);
        activity.execute(ServiceApi.login("13712340002", "0123456789abcdef0123456789abcdef"), new BaseSubscriber<Object>() {
            @Override
            public void onNext(Object reply) {
                replies.add(reply);
            }
        });
        TestServer.await(() -> !refresh.isRefreshing());
        // Still 1: the error never reaches onNext; its server message shows as a toast instead.
        assertEquals(1, replies.size());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        activity.finish();
    }
}
