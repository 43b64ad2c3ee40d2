package com.melbevia.zhyl.mvp.device;

import static com.melbevia.zhyl.mvp.device.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.TestServer;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.common.view.WebViewActivity;
import com.melbevia.zhyl.mvp.user.view.MyCreateOrderDetailActivity;
import com.melbevia.zhyl.mvp.user.view.ProjectDetaileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Orders: handle received offers, pay, move forward, cancel, refunds, shipping, rating, complaints, my offers. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PaidPayTask.class, InstalledWeChat.class})
public class OrderJobsTest {
    @Before
    public void fresh() {
        Steps.fresh();
    }

    @After
    public void unpaid() {
        PaidPayTask.paid = false;
        InstalledWeChat.installed = false;
        InstalledWeChat.sent = null;
        closeAll();
    }

    /** My post's page and a tap on its offer row: the received offer's page. */
    private static Activity received(String maintainId, String provider) {
        Activity post = open(MyCreateOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCreateOrderDetailActivity.class).putExtra("ubdeda", maintainId));
        tapRow(post, R.id.rvProject, provider);
        return next();
    }

    /** The me page's 我的作品 list. */
    private static Activity myOffers() {
        Activity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.tvMainMe);
        click(main, R.id.tvMeProject);
        main.finish();
        return next();
    }

    /** The tab of my offers on posts of one type (0 all, 1 + post type). */
    private static View tab(Activity list, int tab) {
        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        return ((FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewpager)).getAdapter()).getItem(tab).getView();
    }

    /** A tap on the row showing the post in a tab of my offers: my offer's page, once loaded (it doesn't show the post's text). */
    private static Activity myOffer(int type, String shows) {
        Activity list = myOffers();
        tapRow((RecyclerView) tab(list, type).findViewById(R.id.rvList), shows);
        Activity offer = next();
        list.finish();
        waitShown(offer, "参考报价");
        return offer;
    }

    /** Accepting a repair offer asks for payment (unpaid, it can't be accepted); WeChat missing, then given the order's prepay;
     *  Alipay unpaid, then paid (WeChat refuses a paid order); a refund asked (limit checked) and withdrawn. */
    @Test
    public void repairOrderPaymentAndRefund() throws Exception {
        login("13944440004");
        String id = post(0, "呼吸机漏气");
        login("13944440005");
        String caseId = offer(id, 80000);
        login("13944440004");
        Activity order = received(id, "用户0005");
        waitShown(order, "方案80000");
        assertEquals("请先支付", assertThrows(RuntimeException.class, () -> ServiceApi.operationCase(caseId, 1).toBlocking().first()).getMessage());
        click(order, R.id.tvAccept);
        Activity pay = next();
        waitShown(pay, "¥800.00");
        click(pay, R.id.tvPay);
        assertEquals("请选择付款方式", toast());
        click(pay, R.id.tvWePay);
        click(pay, R.id.tvPay);
        waitToast("支付失败");   // WeChat isn't here: it says so, and the fail event reaches the screen
        assertTrue(ShadowToast.showedToast("请先安装微信"));
        InstalledWeChat.installed = true;
        click(pay, R.id.tvPay);
        TestServer.await(() -> InstalledWeChat.sent != null);
        assertTrue(InstalledWeChat.sent.checkArgs());   // the order's signed prepay, as WeChat takes it
        ShadowToast.reset();
        click(pay, R.id.tvAliPay);
        click(pay, R.id.tvPay);
        waitToast("支付失败");
        paidNotice(ServiceApi.getProjectDetails(caseId).toBlocking().first().caseCode, "800.00");
        ShadowToast.reset();
        click(pay, R.id.tvWePay);
        click(pay, R.id.tvPay);
        waitToast("支付失败");
        assertTrue(ShadowToast.showedToast("当前状态不能支付"));
        click(pay, R.id.tvAliPay);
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

    /** The provider rejects one refund with a reason and agrees to another, which cancels that order; the open pages show the outcome. */
    @Test
    public void providerRejectsAndAgreesRefunds() throws Exception {
        String rejected = paidOrder("麻醉机报警"), agreed = paidOrder("监护仪黑屏");
        askRefund(rejected, 20000);
        askRefund(agreed, 10000);
        Activity order = open(ProjectDetaileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetaileActivity.class).putExtra("ubdeda", rejected));
        waitShown(order, "退款20000");
        login("13944440005");
        Activity mine = myOffer(1, "麻醉机报警");
        waitShown(mine, "退款中");
        click(mine, R.id.tvRejectRefund);
        dialog("已经修好", "确定");
        waitToast("操作成功");
        waitShown(mine, "已接受");
        waitShown(mine, "拒绝原因：已经修好");
        waitShown(order, "拒绝原因：已经修好");  // the publisher's page, reloaded

        mine.finish();
        mine = myOffer(1, "监护仪黑屏");
        click(mine, R.id.tvAgreeRefund);
        dialog(null, "确定");
        waitToast("操作成功");
        waitShown(mine, "已取消");
        waitShown(mine, "实际退款金额：¥100.00");
    }

    /** A paid dispatch order's shipping block and express tracking; the provider's offers by type; they start and finish the repair, withdraw one offer and cancel a parts order. */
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
        Activity order = received(id, "用户0007");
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
        Activity list = myOffers();
        View partsTab = tab(list, 2);
        TestServer.await(() -> TestServer.shownText(partsTab).contains("求购高压电缆"));
        assertTrue(TestServer.shownText(partsTab).contains("预算价格：¥1000.00~¥2000.00"));   // the post's budget, not my offer
        assertFalse(TestServer.shownText(partsTab).contains("出售旧球管"));
        list.finish();
        Activity mine = myOffer(4, "CT派单维修");
        click(mine, R.id.tvStartMaintain);
        dialog(null, "确定");
        waitToast("操作成功");
        waitShown(mine, "维修中");
        click(mine, R.id.tvFinishSubmitOrder);
        dialog(null, "确定");
        waitToast("已完成订单");
        waitShown(mine, "已完成");
        waitShown(mine, "该订单已完成，6天 23:");  // the payout countdown: 7 days from the finish
        mine.finish();

        mine = myOffer(3, "出售旧球管");
        click(mine, R.id.tvCancelSubmit);
        dialog(null, "确定");
        waitToast("撤回成功");

        mine = myOffer(2, "求购高压电缆");
        click(mine, R.id.tvCancelSubmitOrder);
        Activity cancel = next();
        click(cancel, R.id.tvCancel);
        assertEquals("取消原因不能为空", toast());
        type(cancel, R.id.etContent, "缺货");
        click(cancel, R.id.tvCancel);
        dialog(null, "确定");
        waitToast("取消成功");
    }

    /** A parts buyer rejects one offer and accepts another (free), finishes the order, rates it (checks in order), reads the evaluation and complains. */
    @Test
    public void finishRateAndComplainPartsOrder() throws Exception {
        login("13944440008");
        String id = post(1, "求购探头");
        login("13944440009");
        offer(id, 30000);
        login("13944440010");
        offer(id, 35000);
        login("13944440008");
        Activity rejected = received(id, "用户0010");
        waitShown(rejected, "方案35000");
        click(rejected, R.id.tvRejection);
        dialog(null, "确定");
        waitShown(rejected, "已拒绝");
        closeAll();
        Activity order = received(id, "用户0009");
        waitShown(order, "方案30000");
        click(order, R.id.tvAccept);
        dialog(null, "确定");
        waitShown(order, "已接受");
        click(order, R.id.tvFinishSubmitOrder);
        dialog(null, "确定");
        waitShown(order, "已完成");

        click(order, R.id.tvEvaluate);
        Activity rate = next();
        click(rate, R.id.tvSubmit);
        assertEquals("请输入评价内容", toast());
        type(rate, R.id.etContent, "配件很好");
        click(rate, R.id.tvSubmit);
        assertEquals("请选择服务评分", toast());
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(4);
        click(rate, R.id.tvSubmit);
        assertEquals("请选择印象标签", toast());
        ViewGroup tags = (ViewGroup) rate.findViewById(R.id.layoutTags);
        TestServer.await(() -> tags.getChildCount() == 4);
        for (int i = 0; i < 4; i++) click(tags.getChildAt(i));
        assertEquals("最多选择3个", toast());
        click(rate, R.id.tvSubmit);
        waitToast("提交成功");
        assertTrue(rate.isFinishing());
        waitShown(order, "查看评价");
        click(order, R.id.tvReadEvaluate);
        Activity read = next();
        waitShown(read, "配件很好");
        assertTrue(shown(read).contains("我对服务商的的评价") && shown(read).contains("技术过硬"));   // my words, with a provider's trait

        click(order, R.id.tvGoFeedBack);
        Activity complain = next();
        type(complain, R.id.etContent, "发货太慢");
        pickPhoto(complain, R.id.layoutAddPhotos);
        click(complain, R.id.tvSubmit);
        waitToast("投诉成功");
        waitShown(next(), "提交成功");
        click(order, R.id.tvGoFeedBack);
        complain = next();
        click(((ViewGroup) complain.findViewById(R.id.tvTitle)).getChildAt(2));
        waitShown(next(), "发货太慢");
    }
}
