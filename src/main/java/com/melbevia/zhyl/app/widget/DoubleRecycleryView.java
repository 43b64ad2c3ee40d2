/*
 * Horizontal LinearLayout holding two equal-width RecyclerViews, each with its own
 * SprinnerAdapter. A tap on either side marks that row through selectPosition and passes the
 * tapped entity to that side's listener. Loading new left data clears the left mark and empties
 * the right list, so the caller refills the right side with setRightData. The view has only a code
 * constructor.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.adapter.SprinnerAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

/**
 * Two lists side by side for a two-level pick (category, then sub-category). A tap marks the row
 * and hands its entity to that side's listener.
 */
public class DoubleRecycleryView extends LinearLayout {
    /**
     * Both adapters last for the life of the view; new data goes in through setNewData, not
     * through new adapters.
     */
    private final SprinnerAdapter mLeftAdapter = new SprinnerAdapter(new ArrayList<ItemMenuDeviceEntity>());
    private final SprinnerAdapter mRightAdapter = new SprinnerAdapter(new ArrayList<ItemMenuDeviceEntity>());
    private ItemClickListener mLeftItemClickListener;
    private ItemClickListener mRightItemClickListener;

    public DoubleRecycleryView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.color.colorWhite);
        addList(mLeftAdapter, true);
        addList(mRightAdapter, false);
    }

    private void addList(final SprinnerAdapter adapter, final boolean isLeft) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Marks the row before calling the listener, so the listener runs with the new
                // mark already set.
                adapter.selectPosition(position);
                // The listener field is read at tap time, so listeners set after construction
                // still apply; a null listener only skips the callback.
                ItemClickListener listener = isLeft ? mLeftItemClickListener : mRightItemClickListener;
                if (listener != null) {
                    listener.onItemClick(adapter.getItem(position));
                }
            }
        });
        // Width 0 with weight 1 on each list splits the bar's width evenly between the two lists.
        addView(recyclerView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void setLeftData(List<ItemMenuDeviceEntity> data) {
        // Passes -1, an index no row has, before the data is swapped, so the old marked index does
        // not carry over to the new list.
        mLeftAdapter.selectPosition(-1);
        mLeftAdapter.setNewData(data);
        // The right list was chosen from the old left data, so it is emptied along with the left
        // reset.
        setRightData(new ArrayList<ItemMenuDeviceEntity>());
    }

    public void setRightData(List<ItemMenuDeviceEntity> data) {
        mRightAdapter.selectPosition(-1);
        mRightAdapter.setNewData(data);
    }

    public void setLeftItemClickListener(ItemClickListener listener) {
        mLeftItemClickListener = listener;
    }

    public void setRightItemClickListener(ItemClickListener listener) {
        mRightItemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(ItemMenuDeviceEntity entity);
    }
}
