/*
 * Binds comment rows from CommentModel entries into the item_comment layout. Each row shows the
 * avatar, name, date and text, plus all replies joined into one block under the comment.
 */
package com.melbevia.zhyl.mvp.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.home.model.model.CommentModel;

import java.util.List;

/**
 * Comment rows: author, date, text and the replies below it.
 */
public class CommonAdapter extends BaseQuickAdapter<CommentModel.DatasEntity, BaseViewHolder> {

    public CommonAdapter(List<CommentModel.DatasEntity> data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel.DatasEntity item) {
        SimpleDraweeView avatar = helper.getView(R.id.ivAvatar);
        avatar.setImageURI(item.avatar);
        helper.setText(R.id.tvName, item.nickName);
        helper.setText(R.id.tvDate, item.createDate);
        helper.setText(R.id.tvContent, item.content);
        StringBuilder replies = new StringBuilder();
        if (item.replyList != null) {
            for (CommentModel.ReplyEntity reply : item.replyList) {
                // A line break goes only between replies. Replies from A "hi" and B "ok" give
                // "A：hi", a new line, then "B：ok".
                replies.append(replies.length() > 0 ? "\n" : "").append(reply.nickName).append("：").append(reply.content);
            }
        }
        helper.setText(R.id.tvReply, replies.toString());
        // With a null or empty reply list the text is empty, so the reply block is hidden instead
        // of leaving a blank gap.
        helper.getView(R.id.tvReply).setVisibility(replies.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
