// Stand-in for the AlertView library in this project: a framework AlertDialog with the message and
// up to two buttons (destructive, then others) reporting positions 0 and 1; cancel reports -1.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every call builds a framework AlertDialog whatever the style, not the library's own overlay
 * view. Only the first two entries of destructive plus others become buttons, and any further ones
 * are dropped, unlike AlertView, which lists them all.
 */
public class AlertView {
    public enum Style {
        Alert
    }

    private final AlertDialog mDialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        List<String> buttons = new ArrayList<>();
        if (destructive != null) buttons.addAll(Arrays.asList(destructive));
        if (others != null) buttons.addAll(Arrays.asList(others));
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int position = which == DialogInterface.BUTTON_POSITIVE ? 0
                        : which == DialogInterface.BUTTON_NEUTRAL ? 1 : -1;
                if (onItemClickListener != null) onItemClickListener.onItemClick(AlertView.this, position);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
        if (buttons.size() > 0) builder.setPositiveButton(buttons.get(0), click);
        if (buttons.size() > 1) builder.setNeutralButton(buttons.get(1), click);
        if (cancel != null) builder.setNegativeButton(cancel, click);
        mDialog = builder.create();
    }

    public AlertView setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public AlertView setOnDismissListener(final OnDismissListener listener) {
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onDismiss(AlertView.this);
            }
        });
        return this;
    }

    public void show() {
        mDialog.show();
    }
}
