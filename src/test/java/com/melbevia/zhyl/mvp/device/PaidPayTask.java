package com.melbevia.zhyl.mvp.device;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** Tests only: the Alipay stand-in answers paid ("9000") while paid is set, else unpaid ("4000") as it does itself. */
@Implements(PayTask.class)
public class PaidPayTask {
    static boolean paid;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean show) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("result", "");
        return result;
    }
}
