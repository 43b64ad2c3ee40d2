/*
 * Fills the shared item_img_title_content layout with an invite record: nickname as the title,
 * avatar image, and the creation date re-rendered as a labelled date. The date string is parsed
 * into a Date and then formatted again, so only the year-month-day part appears.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.InviteListModel;

import java.util.Date;
import java.util.List;

public class InviteAdapter extends BaseQuickAdapter<InviteListModel.DatasEntity, BaseViewHolder> {

    public InviteAdapter(List<InviteListModel.DatasEntity> listModels) {
        super(R.layout.item_img_title_content, listModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteListModel.DatasEntity item) {
        helper.setText(R.id.tvTitle, item.nickName);
        // TimeUtils.string2Date parses createDate with the library's default pattern, so the
        // server string must match that pattern for the parse to succeed.
        Date date = TimeUtils.string2Date(item.createDate);
        // The Chinese label sits inside the pattern as literal text. For example, a date parsed
        // from the same day renders as the label followed by 2020-05-01.
        helper.setText(R.id.tvContent, TimeUtils.date2String(date, "注册时间：yyyy-MM-dd"));
        SimpleDraweeView img = helper.getView(R.id.ivImg);
        img.setImageURI(item.avatar);
    }
}
