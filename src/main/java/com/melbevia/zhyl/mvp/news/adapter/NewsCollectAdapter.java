/*
 * Binds collected news entries to item_news_collect rows, filling only the title, type and content
 * text; unlike the news list adapter it loads no image.
 */
package com.melbevia.zhyl.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.news.model.entity.ItemNewsEntity;

import java.util.List;

/**
 * Describe: 我的收藏适配器
 */

public class NewsCollectAdapter extends BaseQuickAdapter<ItemNewsEntity, BaseViewHolder> {
    public NewsCollectAdapter(List<ItemNewsEntity> datas) {
        super(R.layout.item_news_collect, datas);
    }

    /**
     * Called by BaseQuickAdapter for each visible row, with a holder that may be reused from an
     * earlier row.
     */
    @Override
    protected void convert(BaseViewHolder helper, ItemNewsEntity item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvType, item.getType());
        helper.setText(R.id.tvContent, item.getContent());
    }
}
