/*
 * Binds article rows into the item_title_content_count_bar layout, reading picture, title, date
 * and three counts straight from each entity's fields.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;

import java.util.List;

/**
 * Article rows: picture, title, date and the read, like and comment counts.
 */
public class ItemTitleContentCountBarAdapter extends BaseQuickAdapter<ItemImgTitleContentCountBarEntity, BaseViewHolder> {

    public ItemTitleContentCountBarAdapter(List<ItemImgTitleContentCountBarEntity> data) {
        super(R.layout.item_title_content_count_bar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemImgTitleContentCountBarEntity item) {
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.image);
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDate, item.createDate);
        // Each count is prefixed with its label and a space; a viewCount of 12 shows as "阅读 12".
        helper.setText(R.id.tvReadCount, "阅读 " + item.viewCount);
        helper.setText(R.id.tvLikeCount, "赞 " + item.likeCount);
        helper.setText(R.id.tvCommentCount, "评论 " + item.commentCount);
    }
}
