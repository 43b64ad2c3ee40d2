/*
 * Binds each search result from the list passed in to an item_search row; convert copies the image
 * URL, title and creation date into the row's views without checks.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.model.SearchModel;

import java.util.List;

/**
 * Search result rows: picture, title and date.
 */
public class SearchAdapter extends BaseQuickAdapter<SearchModel.DatasEntity, BaseViewHolder> {

    /**
     * SearchWholeSiteCategoryAdapter builds one of these for each category block, from that
     * category's list.
     */
    public SearchAdapter(List<SearchModel.DatasEntity> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchModel.DatasEntity item) {
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.image);
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvDate, item.createDate);
    }
}
