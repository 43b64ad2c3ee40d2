/*
 * Binds each spare part to an item_parts row; the adapter starts without a list, and convert runs
 * for every bound row, filling picture, title, part number and brand.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.model.PartsListModel;

/**
 * Spare-part rows: first picture, device name, part number and brand.
 */
public class PartsListAdapter extends BaseQuickAdapter<PartsListModel.DatasEntity, BaseViewHolder> {

    public PartsListAdapter() {
        super(R.layout.item_parts, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsListModel.DatasEntity item) {
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        // Checks for a null or empty list before reading index 0, so a part with no pictures
        // passes null instead of throwing.
        img.setImageURI(item.images == null || item.images.isEmpty() ? null : item.images.get(0));
        helper.setText(R.id.tvTitle, item.deviceName);
        // String concatenation turns a null partsNo into the text "null" after the label.
        helper.setText(R.id.tvPartsNo, "配件号：" + item.partsNo);
        helper.setText(R.id.tvBrand, item.brandName);
    }
}
