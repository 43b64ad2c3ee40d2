// Stand-in for Android-PickerView 3.x in this project: a dialog with year, month and (for
// YEAR_MONTH_DAY) day wheels; 确定 reports the chosen date.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * The wheels sit in a framework AlertDialog rather than the library's panel that slides up from
 * the bottom.
 */
public class TimePickerView {

    /**
     * Only these two layouts exist here, while the library's Type also offers ones with hour and
     * minute wheels, such as ALL and HOURS_MINS.
     */
    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        private Calendar date = Calendar.getInstance();
        private int startYear = 1900, endYear = 2100;
        private Integer cancelColor, submitColor;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder b;
    private final LinearLayout mWheels;
    private final NumberPicker mYear, mMonth, mDay;

    private TimePickerView(Builder builder) {
        b = builder;
        mWheels = new LinearLayout(b.context);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        int year = Math.min(Math.max(b.date.get(Calendar.YEAR), b.startYear), b.endYear);
        mYear = wheel(b.startYear, b.endYear, year);
        mMonth = wheel(1, 12, b.date.get(Calendar.MONTH) + 1);
        mDay = wheel(1, 31, b.date.get(Calendar.DAY_OF_MONTH));
        mDay.setVisibility(b.type == Type.YEAR_MONTH ? View.GONE : View.VISIBLE);
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mDay.setMaxValue(selected(1).getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        mYear.setOnValueChangedListener(fitDays);
        mMonth.setOnValueChangedListener(fitDays);
        fitDays.onValueChange(mMonth, 0, 0);
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(b.context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        mWheels.addView(picker, new LinearLayout.LayoutParams(0, -2, 1));
        return picker;
    }

    private Calendar selected(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, day);
        return calendar;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(b.context).setView(mWheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int day = b.type == Type.YEAR_MONTH ? 1 : mDay.getValue();
                        if (b.listener != null) b.listener.onTimeSelect(selected(day).getTime(), mWheels);
                    }
                }).show();
        if (b.cancelColor != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(b.cancelColor);
        if (b.submitColor != null) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.submitColor);
    }
}
