package com.melbevia.zhyl.mvp.home.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.util.List;

/**
 * Single-choice list of menu names; the selected row is drawn in the accent colour.
 */
public class SprinnerAdapter extends BaseQuickAdapter<ItemMenuDeviceEntity, BaseViewHolder> {
    private int mSelected = -1;

    public SprinnerAdapter(List<ItemMenuDeviceEntity> data) {
        super(R.layout.item_sprinner, data);
    }

    /**
     * Marks the row at position as chosen; -1 clears the choice.
     */
    public void selectPosition(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemMenuDeviceEntity item) {
        helper.setText(R.id.tvName, item.getName());
        boolean selected = getData().indexOf(item) == mSelected;
        helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext, selected ? R.color.colorAccent : R.color.colorTextBlack));
    }
}
