// Stand-in for the baiiu DropDownMenu filter library in this project: two lists side by side; a tap
// on the left fills the right with that item's list, a tap on the right reports both choices.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;

import java.util.List;

public class DoubleListView<LEFTD, RIGHTD> extends LinearLayout {

    public interface OnLeftItemClickListener<LEFTD, RIGHTD> {
        List<RIGHTD> provideRightList(LEFTD item, int position);
    }

    public interface OnRightItemClickListener<LEFTD, RIGHTD> {
        void onRightItemClick(LEFTD item, RIGHTD rightItem);
    }

    private final ListView mLeft, mRight;
    private SimpleTextAdapter<LEFTD> mLeftAdapter;
    private SimpleTextAdapter<RIGHTD> mRightAdapter;
    private OnLeftItemClickListener<LEFTD, RIGHTD> mOnLeftItemClickListener;
    private OnRightItemClickListener<LEFTD, RIGHTD> mOnRightItemClickListener;
    private LEFTD mLeftChecked;

    public DoubleListView(Context context) {
        this(context, null);
    }

    public DoubleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        mLeft = newList(context);
        mRight = newList(context);
        mLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mLeftChecked = mLeftAdapter.getItem(position);
                if (mOnLeftItemClickListener != null) {
                    List<RIGHTD> rightList = mOnLeftItemClickListener.provideRightList(mLeftChecked, position);
                    if (rightList != null) setRightList(rightList, -1);
                }
            }
        });
        mRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnRightItemClickListener != null) {
                    mOnRightItemClickListener.onRightItemClick(mLeftChecked, mRightAdapter.getItem(position));
                }
            }
        });
    }

    private ListView newList(Context context) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        addView(list, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return list;
    }

    public DoubleListView<LEFTD, RIGHTD> leftAdapter(SimpleTextAdapter<LEFTD> adapter) {
        mLeftAdapter = adapter;
        mLeft.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> rightAdapter(SimpleTextAdapter<RIGHTD> adapter) {
        mRightAdapter = adapter;
        mRight.setAdapter(adapter);
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onLeftItemClickListener(OnLeftItemClickListener<LEFTD, RIGHTD> listener) {
        mOnLeftItemClickListener = listener;
        return this;
    }

    public DoubleListView<LEFTD, RIGHTD> onRightItemClickListener(OnRightItemClickListener<LEFTD, RIGHTD> listener) {
        mOnRightItemClickListener = listener;
        return this;
    }

    /** Shows the list with the row at checkedPos checked (-1: none). */
    public void setLeftList(List<LEFTD> list, int checkedPos) {
        mLeftAdapter.setList(list);
        mLeftChecked = checkedPos >= 0 && checkedPos < list.size() ? list.get(checkedPos) : null;
        check(mLeft, checkedPos);
    }

    public void setRightList(List<RIGHTD> list, int checkedPos) {
        mRightAdapter.setList(list);
        check(mRight, checkedPos);
    }

    private static void check(ListView list, int position) {
        list.clearChoices();
        if (position >= 0) list.setItemChecked(position, true);
    }
}
