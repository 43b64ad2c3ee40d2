/*
 * The activity shows nothing of its own. onCreate passes its intent to the WeChat API, which calls
 * back onResp, and then closes. onResp posts an EventMessage on the greenrobot EventBus, not the
 * simple one the other screens use.
 */
package com.melbevia.zhyl.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.melbevia.zhyl.app.utils.PayUtils;
import com.melbevia.zhyl.mvp.user.model.event.Event;
import com.melbevia.zhyl.mvp.user.model.event.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to the login request: the auth code on success, a cancel otherwise, posted to
 * the login screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, PayUtils.WX_APP_ID).handleIntent(getIntent(), this);
        // Closes straight after handing over the intent.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The code is only sent when the response is a SendAuth.Resp with ERR_OK.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventMessage(Event.wxLoginSuccess, ((SendAuth.Resp) resp).code));
        } else {
            // Any other response, failed or of another kind, counts as a cancel with no code.
            EventBus.getDefault().post(new EventMessage(Event.wxLoginCancel, null));
        }
    }
}
