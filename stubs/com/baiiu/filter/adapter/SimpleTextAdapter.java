// Stand-in for the baiiu DropDownMenu filter library in this project: a list adapter of one-line,
// checkable text rows; subclasses say what text an item shows.
package com.baiiu.filter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.baiiu.filter.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseAdapter {
    private final Context context;
    private List<T> list;

    public SimpleTextAdapter(List<T> list, Context context) {
        this.context = context;
        setList(list);
    }

    public abstract String provideText(T item);

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) convertView;
        if (view == null) {
            view = new CheckedTextView(context);
            int pad = UIUtil.dp(context, 12);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(Color.DKGRAY);
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(0xFFE8F0FE));
            bg.addState(new int[]{}, new ColorDrawable(Color.WHITE));
            view.setBackground(bg);
        }
        view.setText(provideText(getItem(position)));
        return view;
    }
}
