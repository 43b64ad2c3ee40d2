package com.melbevia.zhyl.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;

import java.util.List;

/**
 * A column of pictures by URL; a tap on a picture is reported as a child click.
 */
public class ItemImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ItemImgAdapter(List<String> imageUrls) {
        super(R.layout.item_img, imageUrls);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item);
        helper.addOnClickListener(R.id.ivImg);
    }
}
