/*
 * Fills the shared item_img_title_rb layout with recommended members. Each row has the nickname, a
 * location string, a star rating from the member level, and an avatar whose size is set to 71dp
 * before the image URI is applied.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.view.ViewGroup;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.RecommendMemberModel;

import java.util.List;

import me.jessyan.art.utils.UiUtils;

public class RecommemdMemberAdapter extends BaseQuickAdapter<RecommendMemberModel.DatasEntity, BaseViewHolder> {

    public RecommemdMemberAdapter(List<RecommendMemberModel.DatasEntity> listModels) {
        super(R.layout.item_img_title_rb, listModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendMemberModel.DatasEntity item) {
        helper.setText(R.id.tvTitle, item.getNickName());
        // Province and city are concatenated with no separator, so province "A" and city "B"
        // display as "AB".
        helper.setText(R.id.tvStatus, item.getProvince()+item.getCity());
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The member level becomes the star rating directly, as in the other lists that use this
        // layout.
        ratingBar.setRating(item.getMemberLevel());
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        ViewGroup.LayoutParams linearParams =  img.getLayoutParams(); //取头像控件当前的布局参数
        linearParams.width = UiUtils.dip2px(71);// 控件的宽强制设成71dp
        linearParams.height =  UiUtils.dip2px(71);// 控件的高强制设成71dp
        img.setImageURI(item.getAvatar());
    }
}
