package com.melbevia.zhyl.mvp.socialization.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalFragment;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.widget.GroupGridItemDecoration;
import com.melbevia.zhyl.mvp.common.model.message.MsgLogin;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;
import com.melbevia.zhyl.mvp.socialization.model.GroupMessageCountModel;
import com.melbevia.zhyl.mvp.socialization.model.MainGroupItem;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.MainGroupAdapter;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.TopicAdapter;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Fragment with a scrolling topic list. Its header holds the user's avatar and name, the shortcut
 * buttons, and the grids of created and joined groups. It listens on EventBus from onCreateView
 * until onDestroyView.
 */
public class SocializationFragment extends NormalFragment implements SwipeRefreshLayout.OnRefreshListener {
    private TextView mTvSearchGroup;
    private TextView mTvCreateGroup;
    private RecyclerView mRvMyJoinGroup;
    private RecyclerView mRvMyCreateGroup;
    private MainGroupAdapter mJoinGroupAdapter;
    private MainGroupAdapter mCreateGroupAdapter;
    private FloatingActionButton fabGoTop;
    private View headerView;
    private SimpleDraweeView mIvAvatar;
    private TextView mTvName;
    private ArrayList<MainGroupItem> mCreateGroupEntities = new ArrayList<>();
    private ArrayList<MainGroupItem> mJoinGroupEntities = new ArrayList<>();
    private TopicAdapter mTopicAdapter;
    private RecyclerView rvTopic;
    private ArrayList<TopicModel.DatasEntity> mTopicEntities = new ArrayList<>();
    private TextView mTvMyTopic;
    private TextView mTvGroupMsg;
    private TextView mTvGroupMsgCount;
    private SwipeRefreshLayout layoutRefresh;

    FloatingActionButton mFabGoTop;
    SwipeRefreshLayout mLayoutRefresh;
    RecyclerView mRvTopic;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_socialization, container, false);
        mFabGoTop = inflate.findViewById(R.id.fabGoTop);
        mLayoutRefresh = inflate.findViewById(R.id.layoutRefresh);
        mRvTopic = inflate.findViewById(R.id.rvTopic);
        initView();
        // Paired with the unregister in onDestroyView, so each view lifetime registers this
        // fragment exactly once for the tagged handlers below.
        EventBus.getDefault().register(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is only requested when logged in. Its result comes back to
        // getGroupCountMsg in this same fragment through the "groupmsg" tag.
        if (WEApplication.isLogin())
            getCountData();
    }

    /**
     * 加载数据
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is loaded each time the page becomes visible. When logged out, a MsgLogin(1) is
        // posted instead of loading.
        if (isVisibleToUser) {
            if (WEApplication.isLogin()) {
                initData();
            } else {
                EventBus.getDefault().post(new MsgLogin(MsgLogin.ACTION_NO_LOGIN));
            }
        }
    }

    private void getCountData() {
        execute(ServiceApi.getGroupNotReadMsg(), new BaseSubscriber<GroupMessageCountModel>() {
            @Override
            public void onNext(GroupMessageCountModel entity) {
                super.onNext(entity);
                MsgSoclalization soclalization = new MsgSoclalization();
                soclalization.setGroupMsgCount(entity.count);
                EventBus.getDefault().post(soclalization, "groupmsg");
            }
        });
    }

    private void initData() {
        getGroupListData();
        getTopicListData(true);
    }

    private void getTopicListData(boolean isClear) {
        if (isClear) {
            mTopicEntities.clear();
            if (mTopicAdapter != null)
                mTopicAdapter.notifyDataSetChanged();
        }
        // The page number comes from how many topics are already loaded, at 10 per page. For
        // example, 0 loaded gives page 1 and 20 loaded gives 20/10+1 = 3. The adapter was built on
        // mTopicEntities, so addData grows this list. Clearing it first makes a refresh ask for
        // page 1.
        execute(ServiceApi.getMyTopicListData(mTopicEntities.size() / 10 + 1), new BaseSubscriber<TopicModel>() {
            @Override
            public void onNext(TopicModel entity) {
                super.onNext(entity);
                setTopicListData(entity);
            }
        });
    }

    private void setTopicListData(TopicModel entity) {
        List<TopicModel.DatasEntity> datas = entity.getDatas();
        mTopicAdapter.addData(datas);

        // A page shorter than 10 is taken as the last one and stops load-more. If the final page
        // holds exactly 10, one more request is made and it returns fewer.
        if (datas.size() < 10)
            mTopicAdapter.loadMoreEnd();
        else
            mTopicAdapter.loadMoreComplete();
        mTopicAdapter.notifyDataSetChanged();
        DebugUtils.printELog("当前话题数据" + mTopicAdapter.getItemCount() + "  " + mTopicEntities.size());
    }

    private void getGroupListData() {
        //创建
        execute(ServiceApi.getMyGroupList(1, 1), new BaseSubscriber<GroupListModel>() {
            @Override
            public void onNext(GroupListModel entity) {
                super.onNext(entity);
                setGroupListDataByCreate(entity);
            }
        });
        //加入
        execute(ServiceApi.getMyGroupList(1, 0), new BaseSubscriber<GroupListModel>() {
            @Override
            public void onNext(GroupListModel entity) {
                super.onNext(entity);
                setGroupListDataByJoin(entity);
            }
        });

    }

    private void setGroupListDataByCreate(GroupListModel entity) {
        // Cleared first so a reload replaces the grid rather than appending to it.
        mCreateGroupEntities.clear();
        for (int i = 0; i < entity.getDatas().size(); i++) {
            MainGroupItem groupItem;
            // The grid shows at most 4 cells. With more than 4 groups, the 4th cell (index 3)
            // becomes a type-2 item with no group data and the loop stops. For example, 6 groups
            // show 3 groups plus that cell, while exactly 4 groups show all 4. An empty list
            // leaves the grid empty.
            if (i == 3 && entity.getDatas().size() > 4) {
                groupItem = new MainGroupItem(MainGroupItem.MORE);
            } else {
                groupItem = new MainGroupItem(MainGroupItem.GROUP);
                groupItem.setGroupData((GroupListModel.DatasEntity) entity.getDatas().get(i));
            }
            mCreateGroupEntities.add(groupItem);
            // Nothing is added after the type-2 cell.
            if (groupItem.getItemType() == MainGroupItem.MORE)
                break;
        }
        mCreateGroupAdapter.notifyDataSetChanged();
    }

    private void setGroupListDataByJoin(GroupListModel entity) {
        // Same 4-cell rule as the created groups.
        mJoinGroupEntities.clear();
        for (int i = 0; i < entity.getDatas().size(); i++) {
            MainGroupItem groupItem;
            if (i == 3 && entity.getDatas().size() > 4) {
                groupItem = new MainGroupItem(MainGroupItem.MORE);
            } else {
                groupItem = new MainGroupItem(MainGroupItem.GROUP);
                groupItem.setGroupData((GroupListModel.DatasEntity) entity.getDatas().get(i));
            }
            mJoinGroupEntities.add(groupItem);
            if (groupItem.getItemType() == MainGroupItem.MORE)
                break;
        }
        mJoinGroupAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters. getHeaderView creates the header views that initTitle fills and initRvGroup
     * configures, and initRvTopic then attaches that header to the topic adapter.
     */
    private void initView() {
        getHeaderView();
        initTitle();
        initRvGroup();
        initRvTopic();
        setFabView();
        mLayoutRefresh.setOnRefreshListener(this);
        setLayoutRefresh(mLayoutRefresh);
    }

    private void getHeaderView() {
        headerView = View.inflate(getContext(), R.layout.view_socizlization_top, null);
        mTvSearchGroup = headerView.findViewById(R.id.tvSearchGroup);
        mTvCreateGroup = headerView.findViewById(R.id.tvCreateGroup);
        mRvMyJoinGroup = headerView.findViewById(R.id.rvMyJoinGroup);
        mRvMyCreateGroup = headerView.findViewById(R.id.rvMyCreateGroup);
        mTvGroupMsgCount = headerView.findViewById(R.id.tvGroupMsgCount);
        mTvMyTopic = headerView.findViewById(R.id.tvMyTopic);
        mTvGroupMsg = headerView.findViewById(R.id.tvGroupMsg);
        mTvName = headerView.findViewById(R.id.tvName);
        mIvAvatar = headerView.findViewById(R.id.ivAvatar);
        mTvGroupMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMTvGroupMsgClicked();
            }
        });
        mTvMyTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMTvMyTopicClicked();
            }
        });
        mTvCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMTvCreateGroupClicked();
            }
        });
        mTvSearchGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMTvSearchGroupClicked();
            }
        });
    }

    private void setFabView() {
        // Starts hidden. Tapping it scrolls the topic list back to the top and hides it again.
        mFabGoTop.hide();
        mFabGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRvTopic.smoothScrollToPosition(0);
                mFabGoTop.hide();
            }
        });
    }

    private void initRvTopic() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRvTopic.setLayoutManager(linearLayoutManager);
        mRvTopic.setNestedScrollingEnabled(false);
        mTopicAdapter = new TopicAdapter(mTopicEntities);
        mRvTopic.setAdapter(mTopicAdapter);
        mTopicAdapter.setEnableLoadMore(true);
        mTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTopicListData(false);
            }
        });
        mRvTopic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes mTopicEntities, the list the topic adapter was built on.
                TopicModel.DatasEntity datasEntity = mTopicEntities.get(position);
                goTopicDetail(datasEntity);
            }
        });
        mRvTopic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    //九图点击
                    case R.id.layoutNineImages:
                        TopicModel.DatasEntity datasEntity = mTopicEntities.get(position);
                        goTopicDetail(datasEntity);
                        break;
                    //群名点击
                    case R.id.tvGroupName:
                        // Only the group id is known here, so a bare entity carrying just that id
                        // is sent to the group detail.
                        GroupListModel.DatasEntity entity = new GroupListModel.DatasEntity();
                        entity.setGroupId(mTopicEntities.get(position).getGroupId());
                        goGroupDetail(entity, 1);
                        break;
                }
            }
        });
        // The group grids and shortcuts sit in this header, so they scroll together with the
        // topics.
        mTopicAdapter.addHeaderView(headerView);
        UiUtils.setRVScrollFab(mRvTopic, linearLayoutManager, mFabGoTop);
    }

    private void goTopicDetail(TopicModel.DatasEntity entity) {
        MsgSoclalization soclalization = new MsgSoclalization();
        soclalization.setTopic(entity);
        // Posted sticky before the activity starts, so TopicDetailActivity can still pick up the
        // topic once it registers.
        EventBus.getDefault().postSticky(soclalization, "sendTopic");
        UiUtils.startActivity(getActivity(), TopicDetailActivity.class);
    }

    private void initRvGroup() {
        // Four columns, which matches the 4-cell cap applied when the group lists are built.
        UiUtils.configRecycleView(mRvMyJoinGroup, new GridLayoutManager(getContext(), 4));
        mRvMyJoinGroup.setNestedScrollingEnabled(false);
        mRvMyJoinGroup.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainGroupItem item = (MainGroupItem) adapter.getItem(position);
                groupItemClickByJoin(item);
            }
        });
        mJoinGroupAdapter = new MainGroupAdapter(mJoinGroupEntities);
        mRvMyJoinGroup.setAdapter(mJoinGroupAdapter);
        View.inflate(getContext(), R.layout.layout_group_null, null);
        mRvMyJoinGroup.addItemDecoration(new GroupGridItemDecoration(getContext()));

        UiUtils.configRecycleView(mRvMyCreateGroup, new GridLayoutManager(getContext(), 4));
        mRvMyCreateGroup.setNestedScrollingEnabled(false);
        mRvMyCreateGroup.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainGroupItem item = (MainGroupItem) adapter.getItem(position);
                groupItemClickByCreate(item);
            }
        });
        mCreateGroupAdapter = new MainGroupAdapter(mCreateGroupEntities);
        mRvMyCreateGroup.setAdapter(mCreateGroupAdapter);
        mRvMyCreateGroup.addItemDecoration(new GroupGridItemDecoration(getContext()));
    }

    /**
     * Type 1 is a group cell and opens its detail. Type 2 is the overflow cell and opens the full
     * list. Created groups pass permission 1.
     */
    private void groupItemClickByCreate(MainGroupItem item) {
        switch (item.getItemType()) {
            case MainGroupItem.GROUP:
                goGroupDetail(item.getGroupData(), 1);
                break;
            case MainGroupItem.MORE:
                goGroupList(item, 1);
                break;
        }
    }

    /**
     * Same dispatch for joined groups, which pass permission 0.
     */
    private void groupItemClickByJoin(MainGroupItem item) {
        switch (item.getItemType()) {
            case MainGroupItem.GROUP:
                goGroupDetail(item.getGroupData(), 0);
                break;
            case MainGroupItem.MORE:
                goGroupList(item, 0);
                break;
        }
    }

    private void goGroupList(MainGroupItem item, int permission) {
        Intent intent = new Intent(getActivity(), MyGroupActivity.class);
        // MyGroupActivity reads 1 for created groups and 0 for joined groups from this extra.
        intent.putExtra("permission", permission);
        UiUtils.startActivity(intent);
    }

    private void goGroupDetail(GroupListModel.DatasEntity entity, int permission) {
        UiUtils.startActivity(getActivity(), GroupDetailActivity.class);
        MsgSoclalization soclalization = new MsgSoclalization();
        soclalization.setGroup(entity);
        // Sticky, so the group still reaches GroupDetailActivity even though the activity is
        // started before the post.
        EventBus.getDefault().postSticky(soclalization, "sendGroup");
    }

    private void initTitle() {
        // When logged out the header keeps its layout defaults. The "updateUser" handler runs this
        // again after the user changes.
        if (WEApplication.isLogin()) {
            UserModel userEntity = WEApplication.getUserEntity();
            mIvAvatar.setImageURI(userEntity.avatar);
            mTvName.setText(userEntity.nickName);
        }
    }

    public void onMTvGroupMsgClicked() {
        UiUtils.startActivity(getActivity(), TopicCommentListActivity.class);
    }

    public void onMTvMyTopicClicked() {
        UiUtils.startActivity(getActivity(), MyTopicListActivity.class);
    }

    public void onMTvCreateGroupClicked() {
        UiUtils.startActivity(getActivity(), CreateGroupActivity.class);
    }

    public void onMTvSearchGroupClicked() {
        UiUtils.startActivity(getActivity(), SearchGroupActivity.class);
    }

    /**
     * Pull-to-refresh reloads both group grids and restarts the topics from page 1.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Posted under "updateGroup" to reload only the group grids.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateGroup")
    public void getGroupMsg(MsgSoclalization msgSoclalization) {
        getGroupListData();
    }

    /**
     * Posted under "updateTopic" to drop the loaded topics and fetch page 1 again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateTopic")
    public void getTopicMsg(MsgSoclalization msgSoclalization) {
        getTopicListData(true);
    }

    /**
     * A user change reloads everything and redraws the avatar and name.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateUser")
    public void getMsg(MsgUser msgLogin) {
        initData();
        initTitle();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "groupmsg")
    public void getGroupCountMsg(MsgSoclalization soclalization) {
        // The badge shows only for a positive count; zero hides it.
        if (soclalization.getGroupMsgCount() > 0)
            mTvGroupMsgCount.setVisibility(View.VISIBLE);
        else {
            mTvGroupMsgCount.setVisibility(View.GONE);
        }
    }

}
