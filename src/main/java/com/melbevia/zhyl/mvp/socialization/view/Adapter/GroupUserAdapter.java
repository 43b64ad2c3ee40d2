/*
 * Shows group members as rows of item_group_user, each with an avatar loaded through ImageUtils
 * and a nickname, taken from the list passed to the constructor.
 */
package com.melbevia.zhyl.mvp.socialization.view.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.mvp.socialization.model.GroupUserListModel;

import java.util.List;

public class GroupUserAdapter extends BaseQuickAdapter<GroupUserListModel.DatasEntity, BaseViewHolder> {

    public GroupUserAdapter(List<GroupUserListModel.DatasEntity> list) {
        super(R.layout.item_group_user, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserListModel.DatasEntity item) {
        // The avatar is loaded through the shared helper, addressed by the view id inside this
        // row's holder.
        ImageUtils.loadRvItemImg(helper, R.id.ivAvatar, item.getAvatar());
        helper .setText(R.id.tvName, item.getNickName());
    }
}
