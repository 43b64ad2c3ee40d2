/*
 * Robolectric tests of identity authentication from the profile screen, using MeSession helpers to
 * open screens, follow the activity each step starts, type, click and wait for text. verifyPhone
 * is the SMS and password check that opens each authentication; MeBankCardJobsTest reuses it with
 * pickCity. The personal test runs submission, a refusal set on the server through review(), a
 * resubmission that keeps the earlier ID number, and approval; the organisation test registers a
 * member of type 3 and submits the maintainer form. closeAll after each test ends the screens it
 * left open.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.MeSession.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.AuthIdentityByPrivateActivity;
import com.melbevia.zhyl.mvp.user.view.AuthIdentityByPublicActivity;
import com.melbevia.zhyl.mvp.user.view.AuthIdentitySuccssdActivity;
import com.melbevia.zhyl.mvp.user.view.AuthPhoneActivity;
import com.melbevia.zhyl.mvp.user.view.SubmitStatusActivity;
import com.melbevia.zhyl.mvp.user.view.UserDetailsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The SMS check before authentication, the personal and organisation forms, their status screens. */
@RunWith(RobolectricTestRunner.class)
public class MeAuthJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() {
        closeAll();
    }

    /** Picks the first province and its first city in the city dialogs. */
    static void pickCity() {
        // Two rounds, the province dialog then the city dialog it opens; each round clicks item 0
        // of the newest dialog.
        for (int i = 0; i < 2; i++) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(dialog).clickOnItem(0);
            TestServer.await(() -> true);
        }
    }

    /** The SMS check from my profile's 认证 row: SMS code and password (a wrong one first), then the screen that follows. */
    static <T extends Activity> T verifyPhone(Activity from, Class<T> next) {
        // The check screen is the one the caller's click started; follow builds it from that
        // intent.
        AuthPhoneActivity phone = follow(AuthPhoneActivity.class);
        click(phone, R.id.tvGetCheckNumber);
        String number = WEApplication.getUserEntity().phone;
        // The code exists only after the tap above, so wait until the server holds one for this
        // phone.
        TestServer.await(() -> TestServer.start().smsCode(number) != null);
        type(phone, R.id.etCheckNumber, TestServer.start().smsCode(number));
        type(phone, R.id.etPassword, "wrong");
        click(phone, R.id.tvSubmit);
        // The wrong password must be refused while the check screen stays open.
        awaitToast("密码错误");
        type(phone, R.id.etPassword, PASSWORD);  // the same code still serves
        click(phone, R.id.tvSubmit);
        // The check screen closing marks the check as passed; the next screen is then followed
        // from its started intent.
        TestServer.await(phone::isFinishing);
        return follow(next);
    }

    /** Verify, submit the personal form, get refused, resubmit, pass and see the result. */
    @Test
    public void personalAuthRefusedResubmittedPassed() throws Exception {
        UserModel me = member();
        Activity details = open(UserDetailsActivity.class, null);
        // A new member starts as 未认证 (not authenticated).
        awaitShown(details, "未认证");
        click(details, R.id.layoutAuth);
        Activity form = verifyPhone(details, AuthIdentityByPrivateActivity.class);
        type(form, R.id.et_name, "王强");
        type(form, R.id.etIdNumber, "330102199001011234");
        click(form, R.id.IvIdCard1);
        pickPhoto(form);
        click(form, R.id.IvIdCard2);
        pickPhoto(form);
        TestServer.await(() -> form.findViewById(R.id.ivDeleteCard1).isShown() && form.findViewById(R.id.ivDeleteCard2).isShown());   // uploaded
        click(form, R.id.layoutSelectCity);
        pickCity();
        click(form, R.id.tvSubmit);
        Activity status = follow(SubmitStatusActivity.class);
        awaitShown(status, "提交成功");
        // The details screen opened earlier switches to 审核中 (in review) while still open.
        awaitShown(details, "审核中");
        click(status, R.id.tvSubmit);   // 完成 closes it
        assertTrue(status.isFinishing());

        // Sets a refusal on the server for this phone's "auth" request; the reason is what the
        // status screen later shows after "失败原因:".
        TestServer.start().review(me.phone, "auth", false, "照片不清晰");
        // A new details screen is opened so the status is loaded again.
        Activity details2 = open(UserDetailsActivity.class, null);
        awaitShown(details2, "未通过");
        click(details2, R.id.layoutAuth);
        // After a refusal the auth row opens the failure status instead of the form; its button
        // leads back through the check.
        Activity failed = follow(SubmitStatusActivity.class);
        awaitShown(failed, "失败原因:照片不清晰");
        assertTrue(shown(failed).contains("审核失败"));
        click(failed, R.id.tvSubmit);
        AuthIdentityByPrivateActivity again = verifyPhone(failed, AuthIdentityByPrivateActivity.class);
        // The resubmitted form is filled from the earlier submission, so only the name is changed
        // and photos and city are not picked again.
        TestServer.await(() -> "330102199001011234".equals(((TextView) again.findViewById(R.id.etIdNumber)).getText().toString()));
        type(again, R.id.et_name, "王小强");
        click(again, R.id.tvSubmit);
        awaitShown(follow(SubmitStatusActivity.class), "提交成功");

        TestServer.start().review(me.phone, "auth", true, "");
        Activity details3 = open(UserDetailsActivity.class, null);
        awaitShown(details3, "已认证");
        click(details3, R.id.layoutAuth);
        // Once approved, the row opens the success screen with the latest name, 王小强, not the first
        // one.
        awaitShown(follow(AuthIdentitySuccssdActivity.class), "王小强");
    }

    /** An organisation member picks a tab; no proof image is refused, then the form is submitted. */
    @Test
    public void organisationAuth() throws Exception {
        // This member is made through the API instead of member(), so it can register as member
        // type 3 with a company name.
        String phone = "13766611111";
        WEApplication.setUserEntity(null);
        // Order matters: a register code, registration with it, then a login code and login with
        // that; each smsCode read gives the code just issued for the phone.
        ServiceApi.getRegisterMsg(phone).toBlocking().first();
        repo().registerNoPass(phone, TestServer.start().smsCode(phone), "华南医疗", 3).toBlocking().first();
        ServiceApi.getLoginCode(phone).toBlocking().first();
        login(phone, TestServer.start().smsCode(phone));

        FragmentActivity form = open(AuthIdentityByPublicActivity.class, null);
        // The form opens on the firm tab; clicking rbMaintainer shows another fragment, which
        // shownTab finds.
        assertTrue(((android.widget.RadioButton) form.findViewById(R.id.rbFirmt)).isChecked());
        click(form, R.id.rbMaintainer);
        View tab = shownTab(form);
        tab.findViewById(R.id.tvCommit).performClick();
        // Committing before a proof image is uploaded is refused first.
        awaitToast("请先上传企业资历证明");
        ((TextView) tab.findViewById(R.id.etName)).setText("华南医疗设备维修公司");
        ((TextView) tab.findViewById(R.id.etAddress)).setText("广州市天河路1号");
        tab.findViewById(R.id.layoutSelectCity).performClick();
        pickCity();
        tab.findViewById(R.id.ivAddImg).performClick();
        pickPhoto(form);
        TestServer.await(() -> tab.findViewById(R.id.ivDeleteImg).getVisibility() == View.VISIBLE);   // uploaded
        tab.findViewById(R.id.tvCommit).performClick();
        awaitShown(follow(SubmitStatusActivity.class), "提交成功");
        assertEquals("华南医疗设备维修公司", ServiceApi.getAuthByPublic().toBlocking().first().companyName);
        // After submission the member type reads 4 instead of the 3 it registered with.
        assertEquals(4, ServiceApi.getUserIndex().toBlocking().first().memberType);
    }

    /**
     * Returns the view of the first fragment that is not hidden, as tabs are switched by hiding;
     * fails the test if every fragment is hidden.
     */
    private static View shownTab(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) return fragment.getView();
        }
        throw new AssertionError("no tab shown");
    }
}
