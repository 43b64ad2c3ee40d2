/*
 * Binds a list of group entries into rows of item_group_list_line, showing title, intro text,
 * topic and follow counts behind fixed labels, and an avatar. BaseQuickAdapter inflates the layout
 * and calls convert once per row it shows.
 */
package com.melbevia.zhyl.mvp.socialization.view.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupListModel.DatasEntity, BaseViewHolder> {

    public GroupListAdapter(List<GroupListModel.DatasEntity> list) {
        super(R.layout.item_group_list_line, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListModel.DatasEntity item) {
        helper .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent,item.getIntro())
                .setText(R.id.tvTopicCount,"话题: "+item.getTopicCount())
                .setText(R.id.tvFollowCount,"关注: "+item.getFollowCount());
        // SimpleDraweeView loads the avatar from the URI string itself, so this row needs no
        // separate image loader.
        SimpleDraweeView imageView = helper.getView(R.id.ivImg);
        imageView.setImageURI(item.getGroupAvatar());
    }
}
