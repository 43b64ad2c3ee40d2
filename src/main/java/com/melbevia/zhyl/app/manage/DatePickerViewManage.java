/*
 * Shows two chained list dialogs. The first offers the amounts 1 to 60, and a choice there opens a
 * second dialog with the four units. The listener gets both labels; for example, index 2 and then
 * unit index 1 give select("3", UNITS[1]).
 */
package com.melbevia.zhyl.app.manage;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Two-step picker of an amount and its unit (speed, cycle, repair time).
 */
public class DatePickerViewManage {

    public interface OptionsSelectListener {
        void select(String label1, String label2);
    }

    private static final String[] UNITS = {"小时", "天", "周", "月"};
    private final Activity mActivity;
    private OptionsSelectListener mListener;

    public DatePickerViewManage(Activity activity) {
        mActivity = activity;
    }

    public void setOptionsSelectListener(OptionsSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        // Index i holds i + 1, so which = 0 maps to "1" and which = 59 to "60".
        final String[] amounts = new String[60];
        for (int i = 0; i < amounts.length; i++) {
            amounts[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(mActivity).setTitle("选择数量").setItems(amounts, (dialog, which) ->
                new AlertDialog.Builder(mActivity).setTitle("选择单位").setItems(UNITS, (dialog2, unit) -> {
                    // With no listener set, the second choice is dropped silently.
                    if (mListener != null) {
                        mListener.select(amounts[which], UNITS[unit]);
                    }
                }).show()).show();
    }
}
