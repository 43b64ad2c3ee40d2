/*
 * Binds topic posts into item_topic rows with the author's avatar, name and time, an optional
 * group name, comment and like counts, title, content and a grid of up to nine images. Taps on the
 * group name and on the image grid are reported to the adapter's child-click listener, while a tap
 * on a photo inside the grid opens a full-screen preview through previewPhoto.
 */
package com.melbevia.zhyl.mvp.socialization.view.Adapter;

import android.view.View;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

public class TopicAdapter extends BaseQuickAdapter<TopicModel.DatasEntity, BaseViewHolder> {

    public TopicAdapter(List<TopicModel.DatasEntity> list) {
        super(R.layout.item_topic, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicModel.DatasEntity item) {
        //头像
        ImageUtils.loadRvItemImg(helper, R.id.ivUserAvatar, item.getAvatar());
        helper .setText(R.id.tvUserName, item.getNickName())
                .setText(R.id.tvTime, item.getCreateDate())
                ;
        // With no group title the label becomes INVISIBLE, so it keeps its space and gets no click
        // listener. The else branch shows it again because rows are recycled.
        if (StringUtils.isEmpty(item.getGroupTitle())){
            helper.getView(R.id.tvGroupName).setVisibility(View.INVISIBLE);
        }else {
            helper.setVisible(R.id.tvGroupName, true);
            helper.setText(R.id.tvGroupName, item.getGroupTitle());
            helper.addOnClickListener(R.id.tvGroupName);
        }
        // tvReadCount is filled with the comment count, which concatenation turns into text.
        helper.setText(R.id.tvReadCount, "" + item.getCommentCount());
        helper.setText(R.id.tvLikeCount, "" +item.getLikeCount());
        helper .setText(R.id.tvTitle, item.getTitle());
        helper .setText(R.id.tvContent, item.getContent());

        helper.addOnClickListener(R.id.layoutNineImages);
        BGANinePhotoLayout bgaNinePhotoLayout = helper.getView(R.id.layoutNineImages);
        bgaNinePhotoLayout.setData((ArrayList<String>) item.getImages());
        // A new delegate is set on each bind so that the callback uses this row's layout. It
        // ignores the model arguments and reads the clicked item from the layout itself.
        bgaNinePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int position,String model, List<String> models) {
                previewPhoto(bgaNinePhotoLayout,position);
            }
        });
    }


    private void previewPhoto(BGANinePhotoLayout bgaNinePhotoLayout,int position) {
        // One image opens a preview of the clicked path. More than one opens the whole list at the
        // clicked position, so tapping the third of five starts at index 2. Zero images does
        // nothing.
        if (bgaNinePhotoLayout.getItemCount() == 1) {
            UiUtils.startActivity(BGAPhotoPreviewActivity.newIntent(bgaNinePhotoLayout.getContext(), null, bgaNinePhotoLayout.getCurrentClickItem()));
        } else if (bgaNinePhotoLayout.getItemCount() > 1) {
            UiUtils.startActivity(BGAPhotoPreviewActivity.newIntent(bgaNinePhotoLayout.getContext(), null, bgaNinePhotoLayout.getData(), bgaNinePhotoLayout.getCurrentClickItemPosition()));
        }
    }
}
