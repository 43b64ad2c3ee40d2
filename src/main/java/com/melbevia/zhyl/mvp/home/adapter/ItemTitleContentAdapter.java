/*
 * Binds rows of cover, title and summary into the item_title_content layout. The image, title and
 * content come from each ItemImgTitleContentEntity.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentEntity;

import java.util.List;

/**
 * Magazine or case rows: cover, title and summary.
 */
public class ItemTitleContentAdapter extends BaseQuickAdapter<ItemImgTitleContentEntity, BaseViewHolder> {

    public ItemTitleContentAdapter(List<ItemImgTitleContentEntity> data) {
        super(R.layout.item_title_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemImgTitleContentEntity item) {
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.getImage());
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvContent, item.getContent());
    }
}
