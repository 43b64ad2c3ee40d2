/*
 * Displays member images read-only in item_member_image_read rows. Each row loads the image URL
 * through ImageUtils.loadRvItemImg and shows the remark as its caption, with no delete icon,
 * editing or click wiring.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageModel;

import java.util.List;

public class MemberImageReadAdapter extends BaseQuickAdapter<MemberImageModel.ImagesEntity ,BaseViewHolder> {

    public MemberImageReadAdapter(@Nullable List<MemberImageModel.ImagesEntity> data) {
        super(R.layout.item_member_image_read, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberImageModel.ImagesEntity item) {
      // The helper resolves the ImageView by id from the holder, so no view lookup is needed here.
      ImageUtils.loadRvItemImg(helper,R.id.ivImg,item.imagesUrl);
        helper.setText(R.id.tvName,item.remark);
    }
}
