/*
 * Binds subscription list entries to the same item_zhuanti layout as the other subscription list,
 * filling in title, intro and the image URI.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.RssListModel;

import java.util.List;

public class RssZhuanTiAdapter extends BaseQuickAdapter<RssListModel.DatasEntity, BaseViewHolder> {

    public RssZhuanTiAdapter(@Nullable List<RssListModel.DatasEntity> data) {
        super(R.layout.item_zhuanti, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RssListModel.DatasEntity item) {
        helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvContent, item.intro);
        SimpleDraweeView draweeView = helper.getView(R.id.ivImg);
        // The image string is used as the URI for the SimpleDraweeView.
        draweeView.setImageURI(item.image);
    }


}
