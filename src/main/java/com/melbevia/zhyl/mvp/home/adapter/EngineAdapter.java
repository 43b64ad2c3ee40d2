/*
 * Binds engineer rows into the item_engine layout. The image URL goes to the avatar, the title to
 * the name, the left text to the city field and the right text to the category field.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleLeftRightTextEntity;

import java.util.List;

/**
 * Engineer rows: avatar, name, city (left text) and the categories served (right text).
 */
public class EngineAdapter extends BaseQuickAdapter<ItemImgTitleLeftRightTextEntity, BaseViewHolder> {

    public EngineAdapter(List<ItemImgTitleLeftRightTextEntity> data) {
        super(R.layout.item_engine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemImgTitleLeftRightTextEntity item) {
        SimpleDraweeView avatar = helper.getView(R.id.ivAvatar);
        avatar.setImageURI(item.getImgUrl());
        helper.setText(R.id.tvName, item.getTitle());
        helper.setText(R.id.tvCity, item.getLeftText());
        helper.setText(R.id.tvCategory, item.getRightText());
    }
}
