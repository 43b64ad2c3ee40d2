/*
 * Renders each Message into item_message_layout with title, creation time and content. A "more"
 * area's visibility comes from the message's hasDetail result and is set again on each bind.
 */
package com.melbevia.zhyl.mvp.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.user.model.model.Message;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public MessageAdapter(@Nullable List<Message> data) {
        super(R.layout.item_message_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        helper.setText(R.id.itemTitleTv, item.title);
        helper.setText(R.id.itemTimeTv, item.createDate);
        // Content comes from getContent() rather than a field, so any shaping of the text happens
        // inside Message.
        helper.setText(R.id.itemContentTv, item.getContent());
        // The "more" area is visible when hasDetail() returns false and hidden when it returns
        // true, exactly as the negation here states.
        helper.setVisible(R.id.itemMoreLayout, !item.hasDetail());
    }
}
