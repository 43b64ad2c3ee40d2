/*
 * Shows system messages in two layouts chosen per entry. Each SystemMsgModel reports its own item
 * type, which selects either the response layout or the plain message layout, and convert branches
 * on the same type to bind fields from the wrapped mEntity. Both branches set the read marker from
 * isRead, so recycled rows stay consistent.
 */
package com.melbevia.zhyl.mvp.socialization.view.Adapter;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.socialization.model.SystemMsgModel;

import java.util.List;

public class ImMsgSystemAdapter extends BaseMultiItemQuickAdapter<SystemMsgModel, BaseViewHolder> {

    public ImMsgSystemAdapter(List<SystemMsgModel> data) {
        super(data);
        // 2: response item, 1: plain message item
        addItemType(SystemMsgModel.IMG, R.layout.item_msg_system);
        // The TEXT layout is the same item_message_layout used by the order adapter, so its view
        // ids match the ones bound in the TEXT branch below.
        addItemType(SystemMsgModel.TEXT, R.layout.item_message_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgModel item) {
        switch (item.getItemType()) {
            case SystemMsgModel.IMG:
                ImageUtils.loadRvItemImg(helper, R.id.user_photo_iv, item.mEntity.image);
                // The response tag is visible only when the label is non-empty, but its text is
                // set either way. An item type other than IMG or TEXT matches no case and binds
                // nothing.
                helper.setVisible(R.id.response_tag_tv, !StringUtils.isEmpty(item.mEntity.label))
                        .setText(R.id.response_tag_tv, item.mEntity.label)
                        .setText(R.id.item_title_tv, item.mEntity.title)
                        .setText(R.id.item_content_tv, item.mEntity.content)
                        .setVisible(R.id.item_read_iv,item.mEntity.isRead==0);
                break;

            case SystemMsgModel.TEXT:
                helper.setText(R.id.itemTitleTv, item.mEntity.title)
                        .setText(R.id.itemTimeTv, item.mEntity.createDate)
                        .setText(R.id.itemContentTv, item.mEntity.content)
                        .setVisible(R.id.itemMoreLayout,item.mEntity.showDetail())
                        .setVisible(R.id.item_read_iv,item.mEntity.isRead==0);
                break;
        }
    }
}
