/*
 * Wraps one PopupWindow that fills the width and wraps its content's height on a white background.
 * The window closes on an outside touch and takes focus. getInstance builds a new wrapper on every
 * call, so a caller must keep its instance to check isShowing or dismiss that same window.
 */
package com.melbevia.zhyl.app.manage;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down shown under an anchor; each call of getInstance gives its own window.
 */
public class PopupWindowManage {

    private final PopupWindow mPopupWindow;

    private PopupWindowManage(Context context) {
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with setOutsideTouchable, because on older
        // platform versions outside touches close the window only when it has a background.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    public static PopupWindowManage getInstance(Context context) {
        return new PopupWindowManage(context);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void showWindow(View anchor, View content) {
        // A view can have only one parent. Detaching it first lets the same content view be shown
        // again after an earlier window or layout held it, instead of throwing when it is added.
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        mPopupWindow.setContentView(content);
        mPopupWindow.showAsDropDown(anchor);
    }
}
