/*
 * Renders order messages as rows of item_message_layout with title, time, content, an optional
 * "more" area and a read marker.
 */
package com.melbevia.zhyl.mvp.socialization.view.Adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.socialization.model.MessageListModel;

import java.util.List;

public class ImMsgOrderAdapter extends BaseQuickAdapter<MessageListModel.DatasEntity,BaseViewHolder> {


    public ImMsgOrderAdapter(@Nullable List<MessageListModel.DatasEntity> datas) {
        super(R.layout.item_message_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListModel.DatasEntity item) {
        // itemMoreLayout follows showDetail() on the entry, and the read marker shows only when
        // isRead is 0. Both are set on every bind, so a recycled row drops its previous state.
        helper .setText(R.id.itemTitleTv, item.title)
                .setText(R.id.itemTimeTv, item.createDate)
                .setText(R.id.itemContentTv, item.content)
                .setVisible(R.id.itemMoreLayout,item.showDetail())
                .setVisible(R.id.item_read_iv,item.isRead==0);
    }
}
