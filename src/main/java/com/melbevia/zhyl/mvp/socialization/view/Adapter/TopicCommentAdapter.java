/*
 * Binds comments into item_topic_comment rows with avatar, name, status text, content and time,
 * plus at most one image thumbnail.
 */
package com.melbevia.zhyl.mvp.socialization.view.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.socialization.model.TopicCommentModel;

import java.util.List;

public class TopicCommentAdapter extends BaseQuickAdapter<TopicCommentModel.DatasEntity, BaseViewHolder> {

    public TopicCommentAdapter(List<TopicCommentModel.DatasEntity> list) {
        super(R.layout.item_topic_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicCommentModel.DatasEntity item) {
        //头像
        ImageUtils.loadRvItemImg(helper, R.id.ivUserAvatar, item.getAvatar());
        helper .setText(R.id.tvUserName, item.getNickName())
                .setText(R.id.tvStatus, item.getStatusStr())
                .setText(R.id.tvContent, item.getContent())
                .setText(R.id.tvTime, item.getCreateDate());

        // Only the first image is shown, and a null or empty list hides the thumbnail. The
        // explicit hide is needed because a recycled row could still show the previous comment's
        // image.
        if (item.getImages()!=null&&item.getImages().size()>0){
            helper.setVisible(R.id.ivImg, true);
            ImageUtils.loadRvItemImg(helper, R.id.ivImg, item.getImages().get(0));
        }else {
            helper.setVisible(R.id.ivImg, false);
        }

    }
}
