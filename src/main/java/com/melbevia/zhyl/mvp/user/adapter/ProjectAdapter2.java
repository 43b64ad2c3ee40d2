/*
 * Renders case-list entries into item_create_detail_project. The fields match the title, status,
 * rating and avatar row of the simpler project list, plus a completion percentage and a creation
 * date.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;

import java.util.List;

public class ProjectAdapter2 extends BaseQuickAdapter<MeCreateDetailsModel.CaselistEntity, BaseViewHolder> {

    public ProjectAdapter2(List<MeCreateDetailsModel.CaselistEntity> listModels) {
        super(R.layout.item_create_detail_project, listModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeCreateDetailsModel.CaselistEntity item) {
        helper.setText(R.id.tvTitle, item.getNickName());
        helper.setText(R.id.tvStatus, item.getStatusStr());
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setRating(item.getMemberLevel());
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.getAvatar());
        // The completion value is wrapped in a label and a percent sign. For example, integrality
        // 80 shows the label followed by "80%".
        helper.setText(R.id.tvIntegrality,"完成度："+item.integrality+"%")
        .setText(R.id.tvDate,item.getCreateDate());
    }
}
