/*
 * FlowLayout of tag TextViews, one for each entity passed to setData, with the selection held as a
 * list of entity ids. Each change rebuilds all the tags through refresh, so their colours follow
 * mSelectIds, and notifyChange then sends the id list to the listener. setData clears the
 * selection without notifying, while setSelectData replaces it and does notify. A tap toggles an
 * id, and adding one past mMaxSelectCount is refused with a toast.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags of the device categories; a tap selects or deselects one, up to the maximum count.
 */
public class GenreSelectView extends FlowLayout {

    public interface SelectChangeListener {
        void onSelect(ArrayList<String> selectGenreIdList);
    }

    /**
     * Ids in the order they were selected; this same list object goes to the listener and is
     * returned by getSelectGenreIdList.
     */
    private final ArrayList<String> mSelectIds = new ArrayList<>();
    private List<ItemMenuDeviceEntity> mData = new ArrayList<>();
    /**
     * Integer.MAX_VALUE means there is no limit until setMaxSelectCount is called.
     */
    private int mMaxSelectCount = Integer.MAX_VALUE;
    private SelectChangeListener mListener;

    public GenreSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int maxSelectCount) {
        mMaxSelectCount = maxSelectCount;
    }

    public void setSelectChangeListener(SelectChangeListener listener) {
        mListener = listener;
    }

    public void setData(List<ItemMenuDeviceEntity> data) {
        mData = data;
        mSelectIds.clear();
        refresh();
    }

    /**
     * Marks the given categories (matched by id) as selected.
     */
    public void setSelectData(List<ItemMenuDeviceEntity> selected) {
        // Ids are taken as given, even ones with no entity in mData; such ids count toward the
        // maximum but no tag shows them.
        mSelectIds.clear();
        for (ItemMenuDeviceEntity entity : selected) {
            mSelectIds.add(entity.getId());
        }
        refresh();
        notifyChange();
    }

    public ArrayList<String> getSelectGenreIdList() {
        return mSelectIds;
    }

    private void refresh() {
        // Tags are rebuilt from scratch rather than updated, and each gets its own click handler
        // bound to its entity's id.
        removeAllViews();
        // 8dp in pixels: the vertical padding of a tag, twice that on its sides, and the right and
        // bottom gap between tags.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (final ItemMenuDeviceEntity entity : mData) {
            TextView tag = new TextView(getContext());
            tag.setText(entity.getName());
            tag.setPadding(padding * 2, padding, padding * 2, padding);
            boolean selected = mSelectIds.contains(entity.getId());
            tag.setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.colorBG));
            tag.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorWhite : R.color.colorTextBlack));
            tag.setOnClickListener(v -> toggle(entity.getId()));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            params.bottomMargin = padding;
            addView(tag, params);
        }
    }

    private void toggle(String id) {
        if (mSelectIds.contains(id)) {
            // id is a String, so this calls remove(Object), which drops the first equal id rather
            // than removing by index.
            mSelectIds.remove(id);
        } else if (mSelectIds.size() >= mMaxSelectCount) {
            ToastUtils.showShortToast("最多选择" + mMaxSelectCount + "个");
            // Returns before refresh and notifyChange, so a refused tap changes neither the tags
            // nor the listener.
            return;
        } else {
            mSelectIds.add(id);
        }
        refresh();
        notifyChange();
    }

    private void notifyChange() {
        if (mListener != null) {
            mListener.onSelect(mSelectIds);
        }
    }
}
