/*
 * Like the login entry, it passes its intent to the WeChat API and closes. onResp turns the result
 * into a tagged MsgPay on the simple EventBus.
 */
package com.melbevia.zhyl.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.melbevia.zhyl.app.utils.PayUtils;
import com.melbevia.zhyl.mvp.user.model.event.MsgPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.simple.eventbus.EventBus;

/**
 * WeChat Pay's result, posted as MsgPay (type 0, WeChat) under "paysucceed" or "payfail".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, PayUtils.WX_APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK uses the succeed tag; any other code, cancel included, is posted under the
        // fail tag, and subscribers must listen on these tags.
        EventBus.getDefault().post(new MsgPay(0), resp.errCode == BaseResp.ErrCode.ERR_OK ? MsgPay.PAY_SUCCEED : MsgPay.PAY_FAIL);
    }
}
