/*
 * Lists the user's own topics ten at a time through the shared PageSubscriber and sends each tap
 * to either the topic or its group. onListItemClick checks which view was hit: the group-name
 * label builds a group holding only the topic's group id, and any other view passes the whole
 * topic. Each branch posts a sticky MsgSoclalization under its own tag before starting the
 * matching detail screen.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseListActivity;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.TopicAdapter;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

/**
 * My topics. A row opens the topic, its group name opens the group.
 */
public class MyTopicListActivity extends BaseListActivity {
    private TopicAdapter mAdapter = new TopicAdapter(new ArrayList<TopicModel.DatasEntity>());

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("我的话题");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Same paging rule as the group list, with 10 rows a page: 30 loaded rows ask for page 4.
        int page = isRefresh ? 1 : mAdapter.getData().size() / 10 + 1;
        execute(ServiceApi.getMyTopicListData(page), new MyGroupActivity.PageSubscriber<TopicModel>(mAdapter, isRefresh) {
            @Override
            public List rows(TopicModel model) {
                return model.getDatas();
            }
        });
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicModel.DatasEntity topic = mAdapter.getItem(position);
        MsgSoclalization soclalization = new MsgSoclalization();
        // The group here is a new object with only its id set, so this message carries no name or
        // other group fields.
        if (view.getId() == R.id.tvGroupName) {
            GroupListModel.DatasEntity group = new GroupListModel.DatasEntity();
            group.setGroupId(topic.getGroupId());
            soclalization.setGroup(group);
            EventBus.getDefault().postSticky(soclalization, MsgSoclalization.TAG_SEND_GROUP);
            UiUtils.startActivity(this, GroupDetailActivity.class);
        } else {
            // Any other view, the row itself included, opens the topic with the full row.
            soclalization.setTopic(topic);
            EventBus.getDefault().postSticky(soclalization, MsgSoclalization.TAG_SEND_TOPIC);
            UiUtils.startActivity(this, TopicDetailActivity.class);
        }
    }
}
