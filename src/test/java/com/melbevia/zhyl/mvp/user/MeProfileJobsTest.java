/*
 * Drives the member's profile screens in Robolectric against the test server, as a person would
 * tap through them. Each test first makes a fresh member with member(), so every count and list
 * starts empty. Screens are opened with open() or reached with follow(), which needs the click
 * that starts the screen to come first. Results are checked in what a screen shows or in what the
 * server returns. Every screen a test opened is destroyed afterwards, so screens from one test do
 * not outlive it.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.MeSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.home.view.EditPhoneActivity;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.AddCareerActivity;
import com.melbevia.zhyl.mvp.user.view.EditIntroActivity;
import com.melbevia.zhyl.mvp.user.view.EditNameActivity;
import com.melbevia.zhyl.mvp.user.view.MemberCareerActivity;
import com.melbevia.zhyl.mvp.user.view.MemberImageActivity;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;
import com.melbevia.zhyl.mvp.user.view.UserDetailsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "me" page, my profile, its edits, certificates, work history and phone. */
@RunWith(RobolectricTestRunner.class)
public class MeProfileJobsTest {
    @BeforeClass
    public static void server() {
        // Runs once before any test, so the app's network calls have a server to reach.
        TestServer.start();
    }

    @After
    public void close() {
        // Runs after every test and destroys the screens it opened; without it, old screens would
        // still be live during the next test.
        closeAll();
    }

    /** Logged out: the "me" tab asks for login. */
    @Test
    public void mePageLoggedOutAsksLogin() {
        // With no user entity the app is logged out, so the "me" tab starts the login screen
        // instead of showing the page.
        WEApplication.setUserEntity(null);
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        // follow() fails the test if the login screen was never started.
        follow(NewLoginActivity.class);
    }

    /** The "me" page leads to my profile; name, intro and a new avatar are saved and shown. */
    @Test
    public void profileNameIntroAvatar() throws Exception {
        // A newly registered member, so the work-age figure checked below is 0 days.
        UserModel me = member();
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        awaitShown(main, me.nickName);
        assertTrue(shown(main).contains("匠龄：0天"));
        click(main, R.id.layoutMe);
        Activity details = follow(UserDetailsActivity.class);
        // The phone is shown masked: the first 3 digits, four stars, then the digits from index 7
        // on, so 13766600001 becomes "137****0001". awaitText is used because this row may lie
        // below the fold.
        awaitText(details, R.id.tvItemPhone, me.phone.substring(0, 3) + "****" + me.phone.substring(7));

        click(details, R.id.layoutName);
        Activity name = follow(EditNameActivity.class);
        type(name, R.id.etName, "王工程师");
        click(name, R.id.tvReturn);
        // Saving closes the name screen; waiting for that keeps the details check from running
        // before the save returns.
        TestServer.await(name::isFinishing);
        awaitShown(details, "王工程师");

        click(details, R.id.layoutIntro);
        Activity intro = follow(EditIntroActivity.class);
        type(intro, R.id.etIntro, "专修监护仪");
        click(intro, R.id.tvReturn);
        awaitShown(details, "专修监护仪");

        // Tapping the avatar opens the photo picker, which pickPhoto answers with a small
        // temporary PNG.
        click(details, R.id.iv_avatar);
        pickPhoto(details);
        // The upload is checked on the server: the user index's avatar path must contain
        // "/upload/".
        TestServer.await(() -> ServiceApi.getUserIndex().toBlocking().first().avatar.contains("/upload/"));
        awaitShown(main, "王工程师");
    }

    /** Certificates need a name; saved ones are counted on my profile; a deleted one is gone after saving. */
    @Test
    public void certificates() throws Exception {
        member();
        Activity details = open(UserDetailsActivity.class, null);
        // A new member has no certificates, so the profile shows a count of 0.
        awaitShown(details, "0 张");
        click(details, R.id.layoutImages);
        Activity images = follow(MemberImageActivity.class);
        RecyclerView list = images.findViewById(R.id.rvList);
        // The empty list holds a single row, the add tile. Picking a photo adds a second row.
        TestServer.await(() -> list.getChildCount() == 1);
        row(list, 0).findViewById(R.id.ivAdd).performClick();
        pickPhoto(images);
        TestServer.await(() -> list.getChildCount() == 2);
        // Submitting a photo without a name must be refused with a toast.
        click(images, R.id.tv_submit);
        awaitToast("必须输入证书名字");

        type(images, R.id.editText, "工程师证");
        click(images, R.id.tv_submit);
        awaitToast("保存成功");
        awaitShown(details, "1 张");
        // The server must store the typed name as the remark of the first image.
        assertEquals("工程师证", ServiceApi.getMemberImages(WEApplication.getUserEntity().memberId).toBlocking().first().images.get(0).remark);

        click(details, R.id.layoutImages);
        Activity again = follow(MemberImageActivity.class);
        RecyclerView list2 = again.findViewById(R.id.rvList);
        // The saved certificate and the add tile make two rows.
        TestServer.await(() -> list2.getChildCount() == 2);
        // Deleting leaves only the add tile. After submitting, the profile count is back to 0.
        row(list2, 0).findViewById(R.id.ivDelete).performClick();
        TestServer.await(() -> list2.getChildCount() == 1);
        click(again, R.id.tv_submit);
        awaitShown(details, "0 张");
    }

    /** A job is added, edited and deleted; the list follows. */
    @Test
    public void workHistory() {
        member();
        Activity details = open(UserDetailsActivity.class, null);
        click(details, R.id.layoutCareerList);
        Activity careers = follow(MemberCareerActivity.class);
        RecyclerView list = careers.findViewById(R.id.rvList);
        // A member with no jobs has one child, the footer row.
        TestServer.await(() -> list.getChildCount() == 1);
        ((android.view.ViewGroup) row(list, 0)).getChildAt(0).performClick();   // the footer row holds the footer
        Activity add = follow(AddCareerActivity.class);
        type(add, R.id.etCompanyName, "华东医院");
        type(add, R.id.etJob, "设备科工程师");
        // The dates are typed straight into the time views, with no date picker.
        type(add, R.id.tvEntryTime, "2015年03月");
        type(add, R.id.tvOutTime, "2019年06月");
        click(add, R.id.tvSubmit);
        awaitToast("操作成功");
        awaitShown(careers, "华东医院");

        // The new job is row 0; its edit button opens the add screen for that job.
        row(list, 0).findViewById(R.id.tvEdit).performClick();
        Activity edit = follow(AddCareerActivity.class);
        type(edit, R.id.etJob, "设备科主任");
        click(edit, R.id.tvSubmit);
        awaitShown(careers, "设备科主任");

        row(list, 0).findViewById(R.id.tvEdit).performClick();
        Activity remove = follow(AddCareerActivity.class);
        // The delete action sits in the title bar and has no id, so it is found by its text.
        clickText(remove, "删除");
        awaitToast("删除成功");
        TestServer.await(() -> !shown(careers).contains("华东医院"));
    }

    /** A new phone with its SMS code and my password replaces the old one. */
    @Test
    public void changePhone() {
        member();
        Activity details = open(UserDetailsActivity.class, null);
        click(details, R.id.layoutPhone);
        Activity phone = follow(EditPhoneActivity.class);
        type(phone, R.id.etNewPhone, "13766699999");
        click(phone, R.id.tvGetCheckNumber);
        // Waits until the server has logged an SMS code for the new number, then types that code.
        TestServer.await(() -> TestServer.start().smsCode("13766699999") != null);
        type(phone, R.id.etCheckNumber, TestServer.start().smsCode("13766699999"));
        type(phone, R.id.etPassword, PASSWORD);
        click(phone, R.id.tvSubmit);
        TestServer.await(phone::isFinishing);
        // The new number is masked the same way: 13766699999 becomes "137****9999".
        awaitText(details, R.id.tvItemPhone, "137****9999");
    }
}
