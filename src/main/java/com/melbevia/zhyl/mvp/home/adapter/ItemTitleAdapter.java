/*
 * Binds rows of a picture and a title into the item_img_title layout, reading the image URL and
 * title from each ItemImgTitleEntity.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleEntity;

import java.util.List;

/**
 * Directory unit rows: picture and name.
 */
public class ItemTitleAdapter extends BaseQuickAdapter<ItemImgTitleEntity, BaseViewHolder> {

    public ItemTitleAdapter(List<ItemImgTitleEntity> data) {
        super(R.layout.item_img_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemImgTitleEntity item) {
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.getImgUrl());
        helper.setText(R.id.tvTitle, item.getTitle());
    }
}
