/*
 * Follows a provider's wallet from the income of a paid order to a withdrawal, with a second
 * member as the customer. The order is set up directly through the server calls. The wallet is
 * then reopened through wallet() after each server-side review. The reopening waits until the
 * app's user carries the new state, so each check sees a fresh profile. The withdrawal checks are
 * met one by one: real-name authentication, then the bank card, then the phone check.
 */
package com.melbevia.zhyl.mvp.user;

import static com.melbevia.zhyl.mvp.user.MeSession.*;

import android.app.Activity;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.device.Steps;
import com.melbevia.zhyl.mvp.user.model.body.AddCardBody;
import com.melbevia.zhyl.mvp.user.model.body.SubmitAuthByPriceBody;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.view.DealActivity;
import com.melbevia.zhyl.mvp.user.view.FreezeLogListActivity2;
import com.melbevia.zhyl.mvp.user.view.MoneyLogDetailActivity;
import com.melbevia.zhyl.mvp.user.view.SubmitStatusActivity;
import com.melbevia.zhyl.mvp.user.view.WalletActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet of a member paid for an order, the checks before a withdrawal, and a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class MeWalletJobsTest {
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void close() {
        closeAll();
    }

    /** The wallet from a new "me" page (earlier screens closed), once the profile the page loads is the app's user. */
    private static Activity wallet(java.util.function.Predicate<UserModel> loaded) {
        // Closes earlier screens so the new "me" page loads the profile again instead of reusing
        // an old one.
        closeAll();
        Activity main = open(MainActivity.class, null);
        click(main, R.id.tvMainMe);
        // Waits until the profile the page loaded meets the caller's condition, such as auth
        // passed or account status 1.
        TestServer.await(() -> loaded.test(WEApplication.getUserEntity()));
        click(main, R.id.layoutMeWallet);
        return follow(WalletActivity.class);
    }

    /** Income of a paid order in balance, log and details; the checks in order; withdrawing part after the SMS check (type 20008). */
    @Test
    public void incomeAndWithdrawal() throws Exception {
        // The first member posts the order as the customer. The second member, who is logged in
        // afterwards, makes the offer.
        member();
        String post = Steps.post(0, "监护仪维修");
        UserModel me = member();
        // The offer is in cents: 80000 shows as 800.00 in the payment notice and in the wallet.
        String caseId = Steps.offer(post, 80000);
        Steps.paidNotice(ServiceApi.getMySubmitCaseDetails(caseId).toBlocking().first().caseCode, "800.00");
        ServiceApi.operationCase(caseId, 4).toBlocking().first();   // the provider finishes the paid order

        Activity wallet = wallet(u -> true);
        Steps.tapRow(wallet, R.id.rvLog, "交易收入");   // the log loads after the balance
        awaitText(wallet, R.id.tvSumMoney, "800.00");
        Activity log = follow(MoneyLogDetailActivity.class);
        awaitShown(log, "+800.00");
        awaitShown(log, "交易收入");
        click(wallet, R.id.tvDeal);
        // The first check: with no real-name authentication, a withdrawal is refused.
        awaitToast("未通过实名认证");

        // Submits identity and bank card, but only the identity is approved here, so the next try
        // stops at the card check.
        ServiceApi.submitAuth(true, new SubmitAuthByPriceBody("f.png", "b.png", "王强", "330102199001011234", "", "", "广东", "广州", 0)).toBlocking().first();
        ServiceApi.addCard(true, new AddCardBody("王强", "330102199001011234", 2, "广东", "广州", "天河", "天河支行", "6222020200112233445", "c.png")).toBlocking().first();
        TestServer.start().review(me.phone, "auth", true, "");
        Activity wallet2 = wallet(UserModel::isAuthSucceed);
        click(wallet2, R.id.tvDeal);
        awaitToast("未绑定银行卡");

        TestServer.start().review(me.phone, "account", true, "");
        // Once the card review passes, the account status is 1 and the withdrawal goes on to the
        // phone check.
        Activity wallet3 = wallet(u -> u.accountStatus == 1);
        click(wallet3, R.id.tvDeal);
        Activity deal = MeAuthJobsTest.verifyPhone(wallet3, DealActivity.class);
        awaitShown(deal, "当前钱包余额800.00");
        awaitShown(deal, "6222020200112233445");
        // Withdraws 300 of the 800 balance, which should leave 500.00, with 300.00 waiting for
        // review.
        type(deal, R.id.etMoney, "300");
        click(deal, R.id.tvSubmit);
        awaitToast("操作成功");
        awaitShown(follow(SubmitStatusActivity.class), "提交成功");

        Activity wallet4 = wallet(u -> true);
        awaitShown(wallet4, "500.00");
        awaitShown(wallet4, "类型：提现");
        awaitShown(wallet4, "状态：审核中");
        awaitShown(wallet4, "-300.00");
        awaitShown(wallet4, "待回款金额：300.00");
        click(wallet4, R.id.tvFreezeMoney);
        // The frozen-money list shows the same 300.00 withdrawal.
        Activity freeze = follow(FreezeLogListActivity2.class);
        awaitShown(freeze, "¥ 300.00");
        awaitShown(freeze, "类型：提现");
    }
}
