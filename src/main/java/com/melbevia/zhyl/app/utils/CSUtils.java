package com.melbevia.zhyl.app.utils;

import android.content.Context;

import io.rong.imkit.RongIM;

/**
 * Customer service: a chat with the service account.
 */
public class CSUtils {

    private static final String SERVICE_ID = "KEFU";

    public static void start(Context context) {
        RongIM.startPrivateChat(context, SERVICE_ID, "客服");
    }
}
