/*
 * Binds each feedback entry to an item_case_feed_back row: the content and creation date, an
 * optional nine-image grid, and an optional reply block. Visibility of the grid and the reply
 * block is decided on every bind, so recycled rows never keep the previous entry's state.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.CaseFeedBackListModel;

import java.util.ArrayList;
import java.util.List;

public class CaseFeedBackListAdapter extends BaseQuickAdapter<CaseFeedBackListModel.DatasEntity, BaseViewHolder> {

    public CaseFeedBackListAdapter(@Nullable List<CaseFeedBackListModel.DatasEntity> data) {
        super(R.layout.item_case_feed_back, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseFeedBackListModel.DatasEntity item) {
        helper.setText(R.id.tvContent, item.content);
        BGANinePhotoLayout layout = helper.getView(R.id.layoutNineImages);
        // An empty image list hides the grid with GONE, so the grid takes no space in the row.
        if (item.images.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            // The grid's setData takes an ArrayList, so the list is cast to ArrayList rather than
            // copied.
            layout.setData((ArrayList<String>) item.images);
            layout.setDelegate(new BGANinePhotoLayout.Delegate() {
                @Override
                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

                }
            });
        } else {
            layout.setVisibility(View.GONE);
        }

        helper.setText(R.id.tvDate, item.createDate);
        // The reply block shows only when the reply is non-empty. The reply text and date are
        // still set below, so a hidden block may hold empty values.
        helper.setVisible(R.id.layoutReply, !StringUtils.isEmpty(item.reply));
        helper.setText(R.id.tvReply, item.reply);
        helper.setText(R.id.tvRepluDate, item.replyDate);

    }


}
