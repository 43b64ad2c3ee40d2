/*
 * Robolectric tests of the remaining "me" page entries: messages that open screens by type,
 * invitations with a friend registered by code, feedback, subscriptions, and screens no entry
 * reaches. The session moves between members through login, with the MD5 of the shared PASSWORD
 * or, for members made by phone, an SMS code. Server state is prepared through ServiceApi and the
 * device Steps helper before the screens open. meEntry opens MainActivity, switches to the me tab
 * and taps one entry, leaving the started screen for follow.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.socialization.Member.tap;
import static com.melbevia.zhyl.mvp.user.MeSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.facebook.drawee.view.DraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MD5Utils;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.device.Steps;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceActivity;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.AuthSelectGenreActivity;
import com.melbevia.zhyl.mvp.user.view.CheckUserDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.FeedbackActivity;
import com.melbevia.zhyl.mvp.user.view.FreezeLogListActivity;
import com.melbevia.zhyl.mvp.user.view.InviteActivity;
import com.melbevia.zhyl.mvp.user.view.InviteListActivity;
import com.melbevia.zhyl.mvp.user.view.InviteRuleActivity;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.MessageListActivity;
import com.melbevia.zhyl.mvp.user.view.MyCreateDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.ProjectDetaileActivity;
import com.melbevia.zhyl.mvp.user.view.RssActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/** Messages, invited friends, feedback, subscriptions and the profile, category and pending-money screens. */
@RunWith(RobolectricTestRunner.class)
public class MeMoreJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() {
        closeAll();
    }

    private static Activity meEntry(int id) {
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        click(main, id);
        return main;
    }

    /** An offer, its acceptance and the repair start reach both sides as messages; each type opens its screen. */
    @Test
    public void messagesOpenByType() {
        UserModel publisher = member();
        String maintainId = Steps.post(1, "求购监护仪主板");   // free to accept (a repair is paid first)
        UserModel worker = member();
        // The worker makes a 50000 offer on the post; its case id is what later messages carry.
        String caseId = Steps.offer(maintainId, 50000);
        login(publisher.phone, MD5Utils.str2Md5(PASSWORD));
        // The publisher acts on the case first (1), then the worker (6); each call runs as the
        // member logged in just before it.
        ServiceApi.operationCase(caseId, 1).toBlocking().first();
        login(worker.phone, MD5Utils.str2Md5(PASSWORD));
        ServiceApi.operationCase(caseId, 6).toBlocking().first();

        // The session is now the worker's, so the list shows the worker's side of the case.
        meEntry(R.id.layoutMessage);
        Activity workerMessages = follow(MessageListActivity.class);
        awaitShown(workerMessages, "方案已被接受");
        tap(workerMessages.getWindow().getDecorView(), "方案已被接受");
        Activity offer = follow(MyCreateDetailsActivity.class);
        // The default -1 makes a missing "intenttypekey" fail.
        assertEquals(2, offer.getIntent().getIntExtra("intenttypekey", -1));
        assertEquals(caseId, offer.getIntent().getStringExtra("caseId"));

        // As the publisher, both the new-offer and repair-start messages are listed.
        login(publisher.phone, MD5Utils.str2Md5(PASSWORD));
        Activity messages = open(MessageListActivity.class, null);
        awaitShown(messages, "开始维修");
        tap(messages.getWindow().getDecorView(), "收到新方案");
        Activity post = follow(MyCreateDetailsActivity.class);
        // The new-offer message carries the post id under "ubdeda", while the repair-start message
        // carries the case id under the same key.
        assertEquals(maintainId, post.getIntent().getStringExtra("ubdeda"));
        tap(messages.getWindow().getDecorView(), "开始维修");
        assertEquals(caseId, follow(ProjectDetaileActivity.class).getIntent().getStringExtra("ubdeda"));
    }

    /** A friend registering with my invite code is listed; the rules show; the friend's profile opens. */
    @Test
    public void inviteFriendsAndSeeTheirProfile() throws Exception {
        UserModel me = member();
        String code = ServiceApi.getInviteModel().toBlocking().first().inviteCode;
        String phone = "13766622222";
        ServiceApi.getRegisterMsg(phone).toBlocking().first();
        // the invite page the shared link opens registers the friend with the code
        new URL(System.getProperty("zhyl.api") + "member/addwithNoPass?memberType=0&phone=" + phone + "&checkNumber="
                + TestServer.start().smsCode(phone) + "&inviteCode=" + code + "&nickName=" + URLEncoder.encode("李医生", "UTF-8")).openStream().close();
        ServiceApi.getLoginCode(phone).toBlocking().first();
        // The friend logs in to add an intro and a career entry, then the session returns to me.
        login(phone, TestServer.start().smsCode(phone));
        ServiceApi.editIntro("擅长呼吸机").toBlocking().first();
        CareerModel.DatasEntity job = new CareerModel.DatasEntity();
        job.companyName = "协和医院";
        job.job = "工程师";
        repo().addOrEditCareer("/docapi/memberCareer/addCareer", job).toBlocking().first();
        login(me.phone, MD5Utils.str2Md5(PASSWORD));

        meEntry(R.id.layoutInvite);
        Activity invite = follow(InviteActivity.class);
        TestServer.await(() -> ((DraweeView<?>) invite.findViewById(R.id.ivBg)).getController() != null);   // rules loaded
        click(invite, R.id.tvRule);
        awaitShown(follow(InviteRuleActivity.class), "好友通过邀请码注册即计入邀请记录");
        // 我的邀请 is found by its text rather than by an id.
        clickText(invite, "我的邀请");
        Activity list = follow(InviteListActivity.class);
        awaitShown(list, "李医生");
        tap(list.getWindow().getDecorView(), "李医生");
        Activity friend = follow(MemberDetailsActivity.class);
        awaitShown(friend, "擅长呼吸机");
        // The friend's phone is masked: 13766622222 shows as 137****2222.
        assertTrue(shown(friend).contains("137****2222"));
        awaitShown(friend, "协和医院");
    }

    /** Feedback from the post form is sent and the screen closes; an empty one is refused and it stays. */
    @Test
    public void feedback() {
        member();
        // The feedback entry is reached from the post form, opened with "intenttypekey" 0.
        Activity form = open(CreateDeviceActivity.class, new Intent().putExtra("intenttypekey", 0));
        click(form, R.id.tvGoFeedBack);
        Activity feedback = follow(FeedbackActivity.class);
        click(feedback, R.id.tvReturn);
        // An empty submit shows the server's missing-parameter message and the screen stays open.
        awaitToast("缺少参数content");
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.etContent, "希望增加夜间服务");
        click(feedback, R.id.tvReturn);
        TestServer.await(feedback::isFinishing);
    }

    /** Subscribed topics and magazines are listed in their own tabs of 订阅 (both pages stay loaded). */
    @Test
    public void subscriptions() {
        member();
        ServiceApi.rssTechnology("1").toBlocking().first();
        ServiceApi.rssMagazine("22").toBlocking().first();
        ServiceApi.rssMagazine("21").toBlocking().first();
        // Of the two magazines subscribed to, one is cancelled, so exactly one should be listed.
        ServiceApi.cancelRss("21").toBlocking().first();  // cancels that magazine alone
        meEntry(R.id.layoutMeSubscrption);
        FragmentActivity rss = follow(RssActivity.class);
        awaitShown(rss, "影像设备维修案例");
        // The topic page is the one shown, and the magazine title must not be on it.
        assertFalse(shown(rss).contains("生命支持设备季刊"));
        // Robolectric's frames never end the pager's scroll animation, so the 期刊 page is read where it lies
        View magazines = rss.getSupportFragmentManager().getFragments().get(1).getView();
        // findViewsWithText adds to found without clearing it, so after the second search below a
        // size of 1 means the topic title is not on the magazine page.
        ArrayList<View> found = new ArrayList<>();
        TestServer.await(() -> {
            magazines.findViewsWithText(found, "生命支持设备季刊", View.FIND_VIEWS_WITH_TEXT);
            return found.size() == 1;
        });
        magazines.findViewsWithText(found, "影像设备维修案例", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    /** Screens no entry of the app opens: a member's short profile, the category choice and the pending money. */
    @Test
    public void unreachedScreensOpen() {
        UserModel me = member();
        // The short profile masks the phone as its first three digits, four stars and the digits
        // from index 7 on.
        awaitShown(open(CheckUserDetailsActivity.class, new Intent().putExtra("ubdeda", me.memberId)),
                me.phone.substring(0, 3) + "****" + me.phone.substring(7));
        awaitShown(open(AuthSelectGenreActivity.class, null), "影像设备");
        // The pending amount 12345 from the extra must be shown as 123.45, two places after the
        // point.
        awaitShown(open(FreezeLogListActivity.class, new Intent().putExtra("money", 12345L)), "123.45");
    }
}
