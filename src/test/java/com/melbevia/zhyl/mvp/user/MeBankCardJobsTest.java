/*
 * Robolectric test of binding a bank card from the profile: the SMS check from MeAuthJobsTest,
 * then the card form's checks met one at a time and fixed before the next submit, the submission,
 * an approval set on the server, and the bound-card screen. The profile row's text follows the
 * card through 未绑定, 审核中 and 已绑定.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.MeSession.*;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.AuthCardActivity;
import com.melbevia.zhyl.mvp.user.view.AuthCardSuccssdActivity;
import com.melbevia.zhyl.mvp.user.view.SubmitStatusActivity;
import com.melbevia.zhyl.mvp.user.view.UserDetailsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bind a bank card with its checks, and see it (its own JVM: the wallet test's screens leave toasts behind). */
@RunWith(RobolectricTestRunner.class)
public class MeBankCardJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() {
        closeAll();
    }

    /** After the SMS check (type 10004): the card form's checks in order, the submission, its review and the bound card. */
    @Test
    public void bindBankCard() throws Exception {
        UserModel me = member();
        Activity details = open(UserDetailsActivity.class, null);
        awaitText(details, R.id.tvItemCard, "未绑定");
        click(details, R.id.layoutCard);
        Activity form = MeAuthJobsTest.verifyPhone(details, AuthCardActivity.class);
        // Each empty submit names the first missing item, so the fixes must follow the form's
        // order: number, ID photo, bank, opening city, branch.
        click(form, R.id.tvSubmit);
        awaitToast("请输入银行卡号");
        type(form, R.id.etCardNumber, "6222020200112233445");
        click(form, R.id.tvSubmit);
        awaitToast("请上传身份证证件照片");
        click(form, R.id.IvIdCard1);
        pickPhoto(form);
        TestServer.await(() -> form.findViewById(R.id.ivDeleteCard1).isShown());   // uploaded
        Spinner bank = form.findViewById(R.id.spSelectYH);
        // The bank list fills after a load; selecting waits until it holds four entries, and index
        // 1 is the bank the bound card later shows.
        TestServer.await(() -> bank.getCount() == 4);
        bank.setSelection(1);
        frame();
        click(form, R.id.tvSubmit);
        awaitToast("请选择开户地址");
        click(form, R.id.tvYhLocation);
        MeAuthJobsTest.pickCity();
        click(form, R.id.tvSubmit);
        awaitToast("请输入支行地址");
        // Name and branch are both filled after the branch toast, so the next submit passes.
        type(form, R.id.etName, "王强");
        type(form, R.id.etYhZhihang, "天河支行");
        click(form, R.id.tvSubmit);
        awaitToast("提交银行卡信息成功");
        awaitShown(follow(SubmitStatusActivity.class), "提交成功");
        awaitText(details, R.id.tvItemCard, "审核中");

        // "account" is the review kind for card binding, as "auth" is for identity.
        TestServer.start().review(me.phone, "account", true, "");
        Activity details2 = open(UserDetailsActivity.class, null);
        awaitText(details2, R.id.tvItemCard, "已绑定");
        click(details2, R.id.layoutCard);
        Activity card = follow(AuthCardSuccssdActivity.class);
        // The card is shown masked with only its last four digits: 6222020200112233445 ends in
        // 3445.
        awaitShown(card, "**** **** **** 3445");
        assertTrue(shown(card).contains("中国建设银行"));
    }
}
