/*
 * Binds rows into the item_title_rb_text layout: picture, title, a rating bar and one line of
 * text.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleRbTextEntity;

import java.util.List;

/**
 * Company rows: picture, name, level as stars and a line of text.
 */
public class ItemTitleRbTextAdapter extends BaseQuickAdapter<ItemImgTitleRbTextEntity, BaseViewHolder> {

    public ItemTitleRbTextAdapter(List<ItemImgTitleRbTextEntity> data) {
        super(R.layout.item_title_rb_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemImgTitleRbTextEntity item) {
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.getImgUrl());
        helper.setText(R.id.tvTitle, item.getTitle());
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The level goes to the rating bar as is; a level of 3 sets a rating of 3.
        ratingBar.setRating(item.getLevel());
        helper.setText(R.id.tvText, item.getText());
    }
}
