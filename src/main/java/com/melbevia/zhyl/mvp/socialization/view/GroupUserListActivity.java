/*
 * Lists a group's members in pages of 10. getData asks group/getGroupMemberList for the page after
 * the rows already held, and MyGroupActivity.PageSubscriber puts the rows that rows() picks from
 * the response into mAdapter. mGroupId is sent as groupId, so getIntentData must have read it
 * before any request.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.app.net.JsonConvert2;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseListActivity;
import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.socialization.model.GroupUserListModel;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.GroupUserAdapter;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

/**
 * Members of the group whose id comes in "ubdeda". A row opens the member's page.
 */
public class GroupUserListActivity extends BaseListActivity {
    private GroupUserAdapter mAdapter = new GroupUserAdapter(new ArrayList<GroupUserListModel.DatasEntity>());
    private String mGroupId;

    @Override
    public void getIntentData() {
        mGroupId = getIntent().getStringExtra("ubdeda");
    }

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("圈子成员");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // A refresh always asks for page 1. Load-more assumes 10 rows a page: 20 rows held ask for
        // page 3, and 25 rows (after a short page) also ask for page 3.
        int page = isRefresh ? 1 : mAdapter.getData().size() / 10 + 1;
        execute(ServiceApi.post("group/getGroupMemberList", new JsonConvert2<BaseJson<GroupUserListModel>>() {}, "groupId", mGroupId, "pageOffset", page), new MyGroupActivity.PageSubscriber<GroupUserListModel>(mAdapter, isRefresh) {
            @Override
            public List rows(GroupUserListModel model) {
                return model.getDatas();
            }
        });
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, MemberDetailsActivity.class);
        // Passes the tapped member's id under the same "ubdeda" key that this screen reads its
        // group id from.
        intent.putExtra("ubdeda", mAdapter.getItem(position).getMemberId());
        UiUtils.startActivity(intent);
    }
}
