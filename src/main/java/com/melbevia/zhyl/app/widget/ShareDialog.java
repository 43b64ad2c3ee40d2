/*
 * Dialog laid out from dialog_share, stretched to full width and pinned to the bottom of the
 * screen, with its clicks bound by ButterKnife. Each share button dismisses the dialog and then
 * passes a WeChat scene constant to the constructor's listener; cancel only dismisses.
 */
package com.melbevia.zhyl.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevia.zhyl.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Bottom dialog to pick where a share goes: WeChat Moments or a WeChat chat.
 */
public class ShareDialog extends Dialog {

    public interface OnShareListener {
        /**
         * @param scene SendMessageToWX.Req.WXSceneTimeline or WXSceneSession
         */
        void share(int scene);
    }

    private final OnShareListener mListener;

    public ShareDialog(Context context, OnShareListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Binding looks views up by id, so it has to run after setContentView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.shareCircleBtn)
    public void shareToCircle() {
        dismiss();
        // The listener is called directly, so the constructor must be given one; it runs after
        // dismiss.
        mListener.share(SendMessageToWX.Req.WXSceneTimeline);
    }

    @OnClick(R.id.shareFriendBtn)
    public void shareToFriend() {
        dismiss();
        mListener.share(SendMessageToWX.Req.WXSceneSession);
    }

    @OnClick(R.id.cancelBtn)
    public void onClose() {
        dismiss();
    }
}
