/*
 * Binds rows into the item_title_left_right_text layout: picture, title, then the entity's left
 * and right texts in the two side fields.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleLeftRightTextEntity;

import java.util.List;

/**
 * Hospital rows: picture, name, and the two side texts (level and city).
 */
public class ItemTitleLeftTextRightTexttAdapter extends BaseQuickAdapter<ItemImgTitleLeftRightTextEntity, BaseViewHolder> {

    public ItemTitleLeftTextRightTexttAdapter(List<ItemImgTitleLeftRightTextEntity> data) {
        super(R.layout.item_title_left_right_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemImgTitleLeftRightTextEntity item) {
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.getImgUrl());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvLeft, item.getLeftText());
        helper.setText(R.id.tvRight, item.getRightText());
    }
}
