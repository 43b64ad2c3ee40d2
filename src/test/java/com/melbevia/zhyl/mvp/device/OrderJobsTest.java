package com.melbevia.zhyl.mvp.device;

import static com.melbevia.zhyl.mvp.device.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.common.view.WebViewActivity;
import com.melbevia.zhyl.mvp.user.model.body.CancelOrderBody;
import com.melbevia.zhyl.mvp.user.view.MyCreateOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Orders (D9–D20): handle received offers, pay, move forward, cancel, refunds, shipping, rating, complaints, my offers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidPayTask.class)
public class OrderJobsTest {
    @Before
    public void fresh() {
        Steps.fresh();
    }

    @After
    public void unpaid() {
        PaidPayTask.paid = false;
    }

    /** My post's page (D8) and a tap on its offer row: the received offer's page (D9). */
    private static Activity received(String maintainId, int row) {
        Activity post = open(MyCreateOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCreateOrderDetailActivity.class).putExtra("ubdeda", maintainId));
        tapRow(post, R.id.rvProject, row);
        return next();
    }

    /** The me page's 我的作品 list (D19) and a tap on the row showing the post: my offer's page (D20), once loaded (it doesn't show the post's text). */
    private static Activity myOffer(String shows) {
        Activity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.tvMainMe);
        click(main, R.id.tvMeProject);
        Activity list = next();
        tapRow(list, R.id.rvList, shows);
        Activity offer = next();
        main.finish();
        list.finish();
        waitShown(offer, "参考报价");
        return offer;
    }

    /** D9 + D10 + E4 + D13: accepting a repair offer asks for payment; unpaid, then paid; a refund asked (limit checked) and withdrawn. */
    @Test
    public void repairOrderPaymentAndRefund() throws Exception {
        login("13944440004");
        String id = post(0, "呼吸机漏气");
        login("13944440005");
        String caseId = offer(id, 80000);
        login("13944440004");
        Activity order = received(id, 0);
        waitShown(order, "方案80000");
        click(order, R.id.tvAccept);
        Activity pay = next();
        waitShown(pay, "¥800.00");
        click(pay, R.id.tvPay);
        assertEquals("请选择付款方式", toast());
        click(pay, R.id.tvAliPay);
        click(pay, R.id.tvPay);
        waitToast("支付失败");
        paidNotice(ServiceApi.getProjectDetails(caseId).toBlocking().first().caseCode, "800.00");
        PaidPayTask.paid = true;
        click(pay, R.id.tvPay);
        waitToast("支付成功");
        assertTrue(pay.isFinishing());
        waitShown(order, "已接受");
        waitShown(order, "支付宝");

        click(order, R.id.tvCancel);
        Activity refund = next();
        waitShown(refund, "最多 800.00 元");
        type(refund, R.id.etMoney, "900");
        click(refund, R.id.tvCommit);
        assertEquals("最多只可退款 800.00 元", toast());
        type(refund, R.id.etMoney, "300");
        type(refund, R.id.etRemark, "不修了");
        click(refund, R.id.tvCommit);
        TestServer.await(refund::isFinishing);
        waitShown(order, "不修了");
        click(order, R.id.tvCancelRefunds);
        waitToast("操作成功");
        waitShown(order, "已接受");
    }

    /** D19 + D20 + D14: the provider rejects one refund with a reason and agrees to another, which cancels that order. */
    @Test
    public void providerRejectsAndAgreesRefunds() throws Exception {
        String rejected = paidOrder("呼吸机漏气"), agreed = paidOrder("监护仪黑屏");
        askRefund(rejected, 20000);
        askRefund(agreed, 10000);
        login("13944440005");
        Activity mine = myOffer("呼吸机漏气");
        waitShown(mine, "退款中");
        click(mine, R.id.tvRejectRefund);
        dialog("已经修好", "确定");
        waitToast("操作成功");
        waitShown(mine, "已接受");
        mine.finish();
        mine = myOffer("呼吸机漏气");
        waitShown(mine, "拒绝原因：已经修好");

        mine.finish();
        mine = myOffer("监护仪黑屏");
        click(mine, R.id.tvAgreeRefund);
        dialog(null, "确定");
        waitToast("操作成功");
        waitShown(mine, "已取消");
    }

    /** D15 + D11 + D19 + D20 + D12: a paid dispatch order's shipping block and express tracking; the provider withdraws one offer and cancels a parts order. */
    @Test
    public void dispatchOrderShippingAndProviderSide() throws Exception {
        login("13944440006");
        String id = post(3, "CT派单维修");
        String parts = post(1, "求购高压电缆");
        String other = post(2, "出售旧球管");
        login("13944440007");
        String caseId = offer(id, 50000);
        String partsCase = offer(parts, 10000);
        offer(other, 20000);
        paidNotice(ServiceApi.getMySubmitCaseDetails(caseId).toBlocking().first().caseCode, "500.00");
        login("13944440006");
        ServiceApi.operationCase(partsCase, 1).toBlocking().first();
        Activity order = received(id, 0);
        waitShown(order, "已接受");
        click(order, R.id.tvSendEdit);
        type(order, R.id.etSendExpressName, "顺丰");
        type(order, R.id.etSendExpressCode, "SF1001");
        click(order, R.id.tvSendEdit);
        TestServer.await(() -> order.findViewById(R.id.tvSendExpressCode).isShown());
        click(order, R.id.tvSendExpressCode);
        Intent track = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("https://m.kuaidi100.com/result.jsp?nu=SF1001", track.getStringExtra("url"));

        closeAll();
        login("13944440007");
        Activity mine = myOffer("出售旧球管");
        click(mine, R.id.tvCancelSubmit);
        dialog(null, "确定");
        waitToast("撤回成功");

        mine = myOffer("求购高压电缆");
        click(mine, R.id.tvCancelSubmitOrder);
        Activity cancel = next();
        click(cancel, R.id.tvCancel);
        assertEquals("取消原因不能为空", toast());
        type(cancel, R.id.etContent, "缺货");
        click(cancel, R.id.tvCancel);
        dialog(null, "确定");
        waitToast("取消成功");
    }
}
