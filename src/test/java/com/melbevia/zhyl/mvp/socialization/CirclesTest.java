/*
 * Runs the circles jobs against the TestServer started once for the class. It covers the circles
 * tab with its groups, topic feed and unread badge, then making, finding, following and setting up
 * groups, posting a topic and commenting on it, circle messages and chat. Data that another member
 * owns is seeded by logging in with that phone and calling the repository or ServiceApi directly,
 * blocking on each call, before logging back in as the member who drives the screens. Screens open
 * through Member: next() opens whatever a screen started last, and close() after each test ends
 * every screen it opened and turns ButterKnife's click gate back on.
 */
package com.melbevia.zhyl.mvp.socialization;

import static com.melbevia.zhyl.mvp.socialization.Member.click;
import static com.melbevia.zhyl.mvp.socialization.Member.next;
import static com.melbevia.zhyl.mvp.socialization.Member.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.manage.RongCloudManage;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.socialization.model.body.AddTopicCommentBody;
import com.melbevia.zhyl.mvp.socialization.view.GroupSettingActivity;
import com.melbevia.zhyl.mvp.socialization.view.ImMessageActivity;
import com.melbevia.zhyl.mvp.socialization.view.MyTopicListActivity;
import com.melbevia.zhyl.mvp.socialization.view.SearchGroupActivity;
import com.melbevia.zhyl.mvp.socialization.view.TopicCommentListActivity;
import com.melbevia.zhyl.mvp.socialization.view.TopicDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The circles jobs, each driven from the screen a member reaches it from. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        Member.close();
    }

    private static String shown(Activity activity) {
        return TestServer.shownText(activity.getWindow().getDecorView());
    }


    /**
     * Pops only the oldest intent in the started queue, so it must come right after the one press
     * that starts a screen; if nothing was started, the null intent throws and fails the test.
     */
    private static Class<?> started(Activity activity) throws ClassNotFoundException {
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The circles tab shows my created and joined groups, the topic feed and the unread badge; its shortcuts open. */
    @Test
    public void circlesPage() throws Exception {
        // Member 0002 owns 乙的圈子; member 0001 owns 甲的圈子, joins 乙's group and posts a topic in its
        // own. 0002's comment on that topic is what must make the unread badge visible on 0001's
        // tab.
        Member.login("13911110002");
        String other = Member.group("乙的圈子");
        Member.login("13911110001");
        String mine = Member.group("甲的圈子");
        ServiceApi.followGroup(other).toBlocking().first();
        String topic = Member.topic(mine, "甲的话题");
        Member.login("13911110002");
        Member.repo().addTopicComment(new AddTopicCommentBody(topic, "乙的评论")).toBlocking().first();
        Member.login("13911110001");

        Activity main = Member.circles();
        Member.awaitShown(main, "甲的话题");
        Member.awaitShown(main, "乙的圈子");  // the joined groups come in their own reply
        String text = shown(main);
        // Created and joined groups must both appear; on failure the message is the whole shown
        // text.
        assertTrue(text, text.contains("甲的圈子") && text.contains("乙的圈子"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvGroupMsgCount).getVisibility());
        Member.press(main.findViewById(R.id.tvMyTopic));
        // Each shortcut must start its own screen, read off the started queue.
        assertEquals(MyTopicListActivity.class, started(main));
        Member.press(main.findViewById(R.id.tvSearchGroup));
        assertEquals(SearchGroupActivity.class, started(main));
    }

    /** A group made with an avatar shows among my groups; the server's check on an empty name is shown. */
    @Test
    public void createGroup() throws Exception {
        Member.login("13911110003");
        Activity main = Member.circles();
        Member.press(main.findViewById(R.id.tvCreateGroup));
        Activity create = next(main);
        // The avatar comes from answering the picker intent with a 4×4 PNG before anything else is
        // filled in.
        Member.press(create.findViewById(R.id.iv_avatar));
        Member.pick(create);
        View root = create.getWindow().getDecorView();
        // Confirming with an empty name must come back as the name message in a toast.
        click(root, "确定");
        TestServer.await(() -> "请填写圈子名称".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) create.findViewById(R.id.et_name)).setText("新建的圈子");
        ((EditText) create.findViewById(R.id.etIntro)).setText("介绍");
        click(root, "确定");
        TestServer.await(create::isFinishing);
        Member.awaitShown(main, "新建的圈子");
        // The member's first listed group must carry an avatar path containing /upload/, which
        // shows that the picked file was uploaded.
        assertTrue(ServiceApi.getMyGroupList(1, 1).toBlocking().first().getDatas().get(0).getGroupAvatar().contains("/upload/"));
    }

    /** A found group shows its topics; follow, then unfollow after the confirmation. */
    @Test
    public void followGroup() throws Exception {
        Member.login("13911110004");
        // Another member owns the group and its topic, so the searcher starts outside it.
        Member.topic(Member.group("丙的圈子"), "丙的话题");
        Member.login("13911110005");
        Activity main = Member.circles();
        Member.press(main.findViewById(R.id.tvSearchGroup));
        Activity search = next(main);
        ((EditText) search.findViewById(R.id.etKeyword)).setText("丙的");
        Member.press(search.findViewById(R.id.tvSearch));
        Member.awaitShown(search, "丙的圈子");
        // The result row is tapped with a down-and-up touch on the RecyclerView.
        tap((RecyclerView) search.findViewById(R.id.recyclerView), "丙的圈子");
        Activity group = next(search);
        Member.awaitShown(group, "丙的话题");

        TextView follow = (TextView) group.findViewById(R.id.tvFollowStatus);
        // click matches exact text, so the status must read 关注 before the member follows.
        click(follow, "关注");
        TestServer.await(() -> "已关注".equals(follow.getText().toString()));
        Member.press(follow);
        // Unfollowing needs the alert's positive button; only then does the status go back to 关注.
        Member.press(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        TestServer.await(() -> "关注".equals(follow.getText().toString()));
    }

    /** The owner renames the group, changes its avatar and opens its members; both screens keep their group when rotated. */
    @Test
    public void groupSettings() throws Exception {
        Member.login("13911110006");
        Member.group("丁的圈子");
        Activity main = Member.circles();
        Member.awaitShown(main, "丁的圈子");
        tap((RecyclerView) main.findViewById(R.id.rvMyCreateGroup), "丁的圈子");
        Activity group = next(main);
        Member.awaitShown(group, "丁的圈子");
        // The same controller restarts the screen as a rotation does, and the new instance must
        // still load its group.
        group = Member.recreate(group);
        Member.awaitShown(group, "丁的圈子");
        Member.press(group.findViewById(R.id.layoutUser));
        Activity settings = next(group);
        assertEquals(GroupSettingActivity.class, settings.getClass());
        TestServer.await(() -> true);

        Member.press(settings.findViewById(R.id.layoutName));
        // The rename goes through the comment dialog. The new name must reach both the settings
        // screen and the group screen still open beneath it, and it must survive the settings
        // screen's own restart.
        Member.comment("丁的新圈子");
        Member.awaitShown(settings, "丁的新圈子");
        Member.awaitShown(group, "丁的新圈子");
        settings = Member.recreate(settings);
        Member.awaitShown(settings, "丁的新圈子");
        Member.press(settings.findViewById(R.id.layoutAvatar));
        // A picked file changes the avatar, confirmed by its toast.
        Member.pick(settings);
        TestServer.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Member.press(settings.findViewById(R.id.layoutUser));
        // The member list opened from settings must show the owner, logged in as 13911110006, as
        // 用户0006.
        Member.awaitShown(next(settings), "用户0006");
    }

    /** A topic posted from the group's page shows in its list. */
    @Test
    public void postTopic() throws Exception {
        Member.login("13911110007");
        Member.group("戊的圈子");
        Activity main = Member.circles();
        Member.awaitShown(main, "戊的圈子");
        tap((RecyclerView) main.findViewById(R.id.rvMyCreateGroup), "戊的圈子");
        Activity group = next(main);
        Member.awaitShown(group, "戊的圈子");
        // The post button is found by its 发布话题 text rather than by an id.
        click(group.getWindow().getDecorView(), "发布话题");
        Activity create = next(group);
        ((EditText) create.findViewById(R.id.etTitle)).setText("戊的新话题");
        ((EditText) create.findViewById(R.id.etContent)).setText("内容");
        Member.press(create.findViewById(R.id.tvSubmit));
        TestServer.await(create::isFinishing);
        // The toast is checked only after the create screen has finished.
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        Member.awaitShown(group, "戊的新话题");
    }

    /** A topic from the feed: an empty comment is refused, a comment and replies show and are counted, a like sticks, share asks for WeChat. */
    @Test
    public void topic() throws Exception {
        Member.login("13911110008");
        Member.topic(Member.group("己的圈子"), "己的话题");
        Activity main = Member.circles();
        Member.awaitShown(main, "己的话题");
        tap((RecyclerView) main.findViewById(R.id.rvTopic), "己的话题");
        Activity topic = next(main);
        assertEquals(TopicDetailActivity.class, topic.getClass());
        Member.awaitShown(topic, "己的话题内容");

        Member.press(topic.findViewById(R.id.tvSubmit));
        Member.comment("");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        Member.comment("第一条评论");
        Member.awaitShown(topic, "第一条评论");
        // This count uses full-width brackets, unlike the news article's 评论(1).
        Member.awaitShown(topic, "评论（1）");
        tap((RecyclerView) topic.findViewById(R.id.rvCommon), "第一条评论");
        Member.comment("一条回复");
        Member.awaitShown(topic, "一条回复");
        // Tapping the same comment again opens a second reply to it, so one comment and two
        // replies give 评论（3）.
        tap((RecyclerView) topic.findViewById(R.id.rvCommon), "第一条评论");
        Member.comment("又一条回复");
        Member.awaitShown(topic, "评论（3）");

        Member.press(topic.findViewById(R.id.tvLike));
        // The like is waited for until the like view turns selected.
        TestServer.await(() -> topic.findViewById(R.id.tvLike).isSelected());
        Member.press(topic.findViewById(R.id.tvShare));
        Member.press(ShadowDialog.getLatestDialog().findViewById(R.id.shareFriendBtn));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** Another member's comment on my topic shows in circle messages and opens the topic. */
    @Test
    public void circleMessages() throws Exception {
        Member.login("13911110009");
        String topic = Member.topic(Member.group("庚的圈子"), "庚的话题");
        Member.login("13911110010");
        // Member 0010 comments on 0009's topic, and the comment must show in 0009's circle
        // messages.
        Member.repo().addTopicComment(new AddTopicCommentBody(topic, "说得好")).toBlocking().first();
        Member.login("13911110009");
        Activity main = Member.circles();
        Member.press(main.findViewById(R.id.tvGroupMsg));
        Activity messages = next(main);
        assertEquals(TopicCommentListActivity.class, messages.getClass());
        Member.awaitShown(messages, "说得好");
        tap((RecyclerView) messages.findViewById(R.id.recyclerView), "说得好");
        // The topic may start later than the tap, so the wait polls; each poll takes one intent
        // off the queue, and the wait stops only on one whose component is TopicDetailActivity.
        TestServer.await(() -> {
            Intent intent = shadowOf(messages).getNextStartedActivity();
            return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(TopicDetailActivity.class.getName());
        });
    }

    /** The IM page says chat is not available and opens the message centre; a chat only says so. */
    @Test
    public void chat() throws Exception {
        Member.login("13911110011");
        Activity main = Member.circles();
        Member.press(main.findViewById(R.id.tvMainIm));
        TestServer.await(() -> true);
        // The IM tab shows this notice in place of chat.
        assertTrue(shown(main).contains("聊天功能在此版本中不可用"));
        Member.press(main.findViewById(R.id.tvMessageCenter));
        Activity centre = next(main);
        assertEquals(ImMessageActivity.class, centre.getClass());
        // startChat is called directly on the message centre and must answer only with a toast.
        RongCloudManage.startChat(centre, "1", "张工");
        assertEquals("即时通讯服务不可用", ShadowToast.getTextOfLatestToast());
    }
}
