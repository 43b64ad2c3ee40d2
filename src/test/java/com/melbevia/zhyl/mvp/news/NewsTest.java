/*
 * Runs the news screens against the TestServer started once for the class. It covers the news
 * pager with its 全部 and per-type tabs and a standalone NewsFragment, then a news article's
 * comments, replies, collect and share. A library article is checked for comments, reply, like,
 * collect, attachment and share. Screens open through Member, which keeps their controllers so
 * that close() after each test ends them; comments and replies go through the dialog shown last,
 * and waits poll TestServer until the text or toast appears.
 */
package com.melbevia.zhyl.mvp.news;

import static com.melbevia.zhyl.mvp.socialization.Member.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.mvp.home.view.InfoDetailsActivity;
import com.melbevia.zhyl.mvp.news.view.NewsActivity;
import com.melbevia.zhyl.mvp.news.view.NewsDetailActivity;
import com.melbevia.zhyl.mvp.news.view.NewsFragment;
import com.melbevia.zhyl.mvp.socialization.Member;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The news jobs: the lists by type, a news article and a library article. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    @BeforeClass
    public static void server() {
        // One server serves every test in the class, and each test logs in with its own phone
        // number.
        TestServer.start();
    }

    @After
    public void close() throws Exception {
        Member.close();
    }

    private static String shown(Activity activity) {
        return TestServer.shownText(activity.getWindow().getDecorView());
    }


    /** The news list shows every type under 全部 and one type under its tab; a row opens the article. NewsFragment opens too. */
    @Test
    public void newsLists() {
        Member.login("13922220001");
        NewsActivity news = Member.open(NewsActivity.class, null);
        Member.awaitShown(news, "国产CT装机量持续增长");
        news.mViewPager.setCurrentItem(1);
        TestServer.await(() -> true);
        // The industry tab's fragment is taken from the pager adapter at position 1 so that its
        // own view can be read.
        View industry = ((android.support.v4.app.Fragment) news.mViewPager.getAdapter().instantiateItem(news.mViewPager, 1)).getView();
        TestServer.await(() -> TestServer.shownText(industry).contains("全国医学装备大会召开"));
        // That tab holds one type, so the 全部 tab's headline must be missing from it.
        assertFalse(TestServer.shownText(industry).contains("国产CT装机量持续增长"));
        news.mViewPager.setCurrentItem(0);
        // Page 0 comes back first because tap finds only views that are shown.
        tap(news.getWindow().getDecorView(), "国产CT装机量持续增长");
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The article id travels in the ubdeda extra; this headline must pass 2.
        assertEquals("2", intent.getStringExtra("ubdeda"));

        FragmentActivity host = Member.open(FragmentActivity.class, null);
        // commitNow adds NewsFragment to a bare FragmentActivity at once, so its view exists
        // before the wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewsFragment.newInstance()).commitNow();
        TestServer.await(() -> TestServer.shownText(host.getWindow().getDecorView()).contains("医疗设备维保新规发布"));
    }

    /** A news article: an empty comment is refused; a comment and a reply show and count; collect and un-collect; share asks for WeChat. */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")  // the reply lies below a default screen, under the article's picture
    public void newsArticle() {
        Member.login("13922220002");
        Activity article = Member.open(NewsDetailActivity.class, new Intent().putExtra("ubdeda", "3"));
        Member.awaitShown(article, "超声探头日常保养要点");
        Member.press(article.findViewById(R.id.tvSubmit));
        // The dialog opened by tvSubmit takes the text; an empty one must be refused with a toast.
        Member.comment("");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        Member.comment("有用的文章");
        Member.awaitShown(article, "有用的文章");
        Member.awaitShown(article, "评论(1)");
        // Tapping the comment's row opens a reply box for that comment.
        tap(article.getWindow().getDecorView(), "有用的文章");
        Member.comment("同意");
        Member.awaitShown(article, "同意");
        Member.awaitShown(Member.open(NewsDetailActivity.class, new Intent().putExtra("ubdeda", "3")), "评论(2)");  // the reply counts
        Member.press(article.findViewById(R.id.tvCollection));
        TestServer.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second press on the same view undoes the collect.
        Member.press(article.findViewById(R.id.tvCollection));
        TestServer.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Member.press(article.findViewById(R.id.ivShare));
        // Choosing the circle share button ends in the install prompt.
        Member.press(ShadowDialog.getLatestDialog().findViewById(R.id.shareCircleBtn));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** A library article: comment and reply, like once, collect, open the attachment, share; one with no file shows too. */
    @Test
    public void libraryArticle() {
        Member.login("13922220003");
        // Article 11 carries an attachment, whose file name shows once the page loads.
        Activity article = Member.open(InfoDetailsActivity.class, new Intent().putExtra("ubdeda", "11"));
        Member.awaitShown(article, "球管打火排查表.pdf");
        Member.press(article.findViewById(R.id.tvSubmit));
        Member.comment("排查很全");
        Member.awaitShown(article, "排查很全");
        tap(article.getWindow().getDecorView(), "排查很全");
        Member.comment("补充一点");
        Member.awaitShown(article, "补充一点");

        Member.press(article.findViewById(R.id.tvLike));
        TestServer.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // A like selects the like view as well as raising the toast.
        assertTrue(article.findViewById(R.id.tvLike).isSelected());
        Member.press(article.findViewById(R.id.tvCollection));
        TestServer.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Member.press(article.findViewById(R.id.tvDownloadFile));
        // The attachment opens as an ACTION_VIEW intent whose data is the file's address.
        Intent open = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://files.example/lib/ct-arcing.pdf", open.getDataString());
        Member.press(article.findViewById(R.id.tvShare));
        Member.press(ShadowDialog.getLatestDialog().findViewById(R.id.shareFriendBtn));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // Article 12 has no attachment, so this checks that such a page still loads.
        Activity noFile = Member.open(InfoDetailsActivity.class, new Intent().putExtra("ubdeda", "12"));
        TestServer.await(() -> ((TextView) noFile.findViewById(R.id.tvReadCount)).length() > 0);  // its counts are filled in
    }
}
