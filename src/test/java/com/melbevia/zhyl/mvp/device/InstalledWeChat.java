package com.melbevia.zhyl.mvp.device;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Tests only: the WeChat app counts as installed while installed is set, and keeps the request the app hands it (WeChat itself is not here). */
@Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10")
public class InstalledWeChat {
    static boolean installed;
    static BaseReq sent;

    @Implementation
    protected boolean isWXAppInstalled() {
        return installed;
    }

    @Implementation
    protected boolean sendReq(BaseReq req) {
        sent = req;
        return true;
    }
}
