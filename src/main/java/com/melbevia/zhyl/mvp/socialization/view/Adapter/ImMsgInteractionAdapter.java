/*
 * Renders interaction messages as rows of item_msg_interaction with a thumbnail, the title in the
 * user-name slot, content, creation time and a read marker.
 */
package com.melbevia.zhyl.mvp.socialization.view.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.socialization.model.MessageListModel;

import java.util.List;

public class ImMsgInteractionAdapter extends BaseQuickAdapter<MessageListModel.DatasEntity, BaseViewHolder> {


    public ImMsgInteractionAdapter(List<MessageListModel.DatasEntity> datas) {
        super(R.layout.item_msg_interaction, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListModel.DatasEntity item) {
        ImageUtils.loadRvItemImg(helper, R.id.ivUserAvatar, item.thumbUrl);
        // The item_read_iv marker shows only when isRead is 0, and any other value hides it. It is
        // set on every bind so that a recycled row never keeps a stale marker.
        helper .setText(R.id.tvUserName, item.title)
                .setText(R.id.tvContent, item.content)
                .setText(R.id.tvTime, item.createDate)
                .setVisible(R.id.item_read_iv,item.isRead==0);
    }
}
