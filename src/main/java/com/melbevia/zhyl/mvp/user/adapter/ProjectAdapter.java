/*
 * Shows case-list entries in the shared item_img_title_rb layout. Each row has the nickname as its
 * title, the status text, a star rating taken from the member level, and an avatar image.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<MeCreateDetailsModel.CaselistEntity, BaseViewHolder> {

    public ProjectAdapter(List<MeCreateDetailsModel.CaselistEntity> listModels) {
        super(R.layout.item_img_title_rb,listModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCreateDetailsModel.CaselistEntity item) {
        helper.setText(R.id.tvTitle, item.getNickName());
        helper.setText(R.id.tvStatus,item.getStatusStr());
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        // The member level goes to RatingBar.setRating directly, so a level of 3 fills three
        // stars, subject to the bar's configured star count and step.
        ratingBar.setRating(item.getMemberLevel());
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.getAvatar());
    }
}
