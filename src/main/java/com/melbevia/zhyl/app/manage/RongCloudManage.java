package com.melbevia.zhyl.app.manage;

import android.content.Context;

import io.rong.imkit.RongIM;

public class RongCloudManage {

    /**
     * A private chat with the member, titled with their name.
     */
    public static void startChat(Context context, String targetMemberId, String title) {
        RongIM.startPrivateChat(context, targetMemberId, title);
    }
}
