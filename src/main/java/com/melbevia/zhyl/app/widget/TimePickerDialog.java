/*
 * Wraps a third-party TimePickerView so callers set a listener, start date and mode, then call
 * show. Each show builds a new builder from the fields as they are at that moment.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerDialog {

    /**
     * Mode 2 gives year and month only; any other value, including 1, shows year, month and day.
     */
    public static int SHOW_MODE_YMD = 1;
    public static int SHOW_MODE_YM = 2;

    private Context mContext;
    private TimePickerView.Builder mBuilder;
    private TimePickerView.OnTimeSelectListener mListener;
    private Date mSelectDate;
    private int mMode;
    private String mTitle;

    public TimePickerDialog(Context context, int mode) {
        mContext = context;
        mMode = mode;
        mTitle = "选择时间";
    }

    public TimePickerDialog(Context context, String title, int mode, Date selectDate) {
        mContext = context;
        mTitle = title;
        mMode = mode;
        mSelectDate = selectDate;
    }

    public void setTitle(String title) {
        mTitle = title;
    }


    public void setMode(int mMode) {
        this.mMode = mMode;
    }

    public void setListener(TimePickerView.OnTimeSelectListener listener) {
        this.mListener = listener;
    }

    public void show() {
        // The listener is read here at build time, so setListener must precede show; a later
        // change takes effect only on the next show.
        mBuilder = new TimePickerView.Builder(mContext, mListener);
        // With no start date the picker keeps its own default; for example, the two-argument
        // constructor leaves this null.
        if (mSelectDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mSelectDate);
            mBuilder.setDate(calendar);
        }
        // Years are limited to 1950 through 2050, so a start date outside that span falls outside
        // the wheels.
        mBuilder.setRange(1950, 2050);
        if (mMode == SHOW_MODE_YM) {
            mBuilder.setType(TimePickerView.Type.YEAR_MONTH);
        } else {
            mBuilder.setType(TimePickerView.Type.YEAR_MONTH_DAY);
        }
        mBuilder.build().show();
    }

    public void setSelectDate(Date mSelectDate) {
        this.mSelectDate = mSelectDate;
    }
}
