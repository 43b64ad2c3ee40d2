/*
 * Opens a share dialog. Once the user picks a WeChat scene, it builds a web-page message for link
 * and sends it through a new IWXAPI made with the app id from PayUtils. The caller's progress
 * dialog is shown just before the hand-off to WeChat, and nothing here dismisses it.
 */
package com.melbevia.zhyl.app.utils;

import android.app.Activity;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.app.widget.ShareDialog;
import com.melbevia.zhyl.app.widget.ZjmProgressDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a link to a WeChat chat or to Moments, picked in the share dialog.
 */
public class ShareUtils {

    public static void showShareDialog(final Activity activity, final String title, final String desc, String imageUrl,
                                       final String link, final ZjmProgressDialog progressDialog) {
        new ShareDialog(activity, scene -> {
            IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), PayUtils.WX_APP_ID);
            // Returns before the progress dialog is shown, so nothing is left on screen when
            // WeChat is missing.
            if (!api.isWXAppInstalled()) {
                ToastUtils.showShortToast("请先安装微信");
                return;
            }
            // Shown until the page resumes after WeChat.
            progressDialog.show();
            WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(link));
            message.title = title;
            message.description = desc;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Appending the current milliseconds gives each share request its own transaction
            // string.
            req.transaction = "share" + System.currentTimeMillis();
            req.message = message;
            // scene comes from the dialog's callback and chooses between chat and Moments.
            req.scene = scene;
            api.sendReq(req);
        }).show();
    }
}
