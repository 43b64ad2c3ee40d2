/*
 * Starts payments and reports how they end over the simple EventBus. WeChat needs one shared
 * IWXAPI registered with the app id. wePay creates it on demand, fetches a signed PayReq from the
 * server on an IO thread, and passes it to WeChat on the main thread. Alipay runs the SDK's
 * blocking payV2 call on an IO thread and posts the result from here. Failures found before WeChat
 * opens are posted here as payfail.
 */
package com.melbevia.zhyl.app.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.app.net.JsonConvert2;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.user.model.event.MsgPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * WeChat Pay and Alipay. The outcome is posted as MsgPay (type 0 WeChat, 1 Alipay) with the tag
 * "paysucceed" or "payfail"; a WeChat payment reports back through WXPayEntryActivity.
 */
public class PayUtils {

    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * Shared by all calls; null until initWePay runs, which wePay does on its first use.
     */
    private static IWXAPI sWXAPI;

    public static void initWePay(Activity activity) {
        // The application context keeps the static API object from holding on to the activity.
        sWXAPI = WXAPIFactory.createWXAPI(activity.getApplicationContext(), WX_APP_ID);
        sWXAPI.registerApp(WX_APP_ID);
    }

    public static void wePay(Activity activity, long cents, String caseCode) {
        wePay(activity, cents, caseCode, null);
    }

    /**
     * Asks the server for the signed prepay order of orderCode, then hands it to WeChat.
     */
    public static void wePay(Activity activity, long cents, String orderCode, String notifyUrl) {
        if (sWXAPI == null) {
            initWePay(activity);
        }
        // Without WeChat the payment ends at once with a fail event, so anyone waiting for MsgPay
        // still gets an answer.
        if (!sWXAPI.isWXAppInstalled()) {
            ToastUtils.showShortToast("请先安装微信");
            EventBus.getDefault().post(new MsgPay(0), MsgPay.PAY_FAIL);
            return;
        }
        // cents is sent as money; notifyUrl is null when the three-argument overload is used. The
        // PayReq that is emitted goes to WeChat on the main thread.
        ServiceApi.post("pay/wxPrepay", new JsonConvert2<BaseJson<PayReq>>() {}, "orderCode", orderCode, "money", cents, "notifyUrl", notifyUrl)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(sWXAPI::sendReq, e -> {
                    // A network or server error shows its message and posts a WeChat fail event.
                    ToastUtils.showShortToast(e.getMessage());
                    EventBus.getDefault().post(new MsgPay(0), MsgPay.PAY_FAIL);
                });
    }

    /**
     * @param yuan amount in yuan, as shown
     */
    public static void aliPay(final Activity activity, String yuan, String orderCode, boolean isMall) {
        // total_amount takes the text as given, so it must already be in yuan, such as 12.50, not
        // cents; the subject depends on isMall.
        final String orderInfo = "out_trade_no=" + orderCode + "&total_amount=" + yuan + "&subject=" + (isMall ? "商城订单" : "维修订单");
        // payV2 blocks until the Alipay flow ends, hence the IO thread. Only resultStatus "9000"
        // is posted as succeed; any other status is posted as fail.
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Map<String, String> result) -> EventBus.getDefault().post(new MsgPay(1),
                        "9000".equals(result.get("resultStatus")) ? MsgPay.PAY_SUCCEED : MsgPay.PAY_FAIL));
    }
}
