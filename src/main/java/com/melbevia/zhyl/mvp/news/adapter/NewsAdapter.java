/*
 * Binds each ItemNewsEntity in the news list to an item_news row. It fills the title, type and
 * content text, then hands the entity's image URL to a Fresco SimpleDraweeView. BaseQuickAdapter
 * calls convert for each row it shows, passing the holder it reuses for that row.
 */
package com.melbevia.zhyl.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.news.model.entity.ItemNewsEntity;

import java.util.List;

/**
 * 文件描述 : 咨询页面，新闻列表适配器
 */
public class NewsAdapter extends BaseQuickAdapter<ItemNewsEntity, BaseViewHolder> {
    public NewsAdapter(List<ItemNewsEntity> data) {
        super(R.layout.item_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemNewsEntity item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvType, item.getType());
        helper.setText(R.id.tvContent, item.getContent());
        SimpleDraweeView ivNews = helper.getView(R.id.ivNews);
        // The image string goes straight to Fresco, which loads it into the view asynchronously.
        ivNews.setImageURI(item.getImgUrl());
    }
}
