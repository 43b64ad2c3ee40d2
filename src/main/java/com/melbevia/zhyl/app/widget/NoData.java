/*
 * Centred grey TextView with 40dp of top and bottom padding, showing a default no-data message
 * until setTextView replaces it.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.melbevia.zhyl.R;

/**
 * Empty-state view of a list.
 */
public class NoData extends TextView {

    public NoData(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (40 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setTextColor(ContextCompat.getColor(context, R.color.colorTextGrey));
        setText("暂无数据");
    }

    public void setTextView(String text) {
        setText(text);
    }
}
