/*
 * Shows one group's header (title, intro, avatar, follow and topic counts) and a paged list of its
 * topics, and lets the user follow or unfollow the group. The group id arrives through a sticky
 * "sendGroup" event or from the saved instance state. getData fetches the group, and only its
 * success handler sets mGroup, updates the follow button and starts the first topic page, so most
 * actions depend on that call having finished. Topic rows open the topic screen through a sticky
 * "sendTopic" event, and "updateTopic" or "updateGroup" events reload the list or the whole group.
 * When the screen is destroyed with a changed follow status, it posts "updateGroup" for other
 * screens.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.TopicAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 圈子详情
 */
public class GroupDetailActivity extends NormalActivity
        implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.ivAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvGroupName)
    TextView mTvGroupName;
    @BindView(R.id.tvTopicCount)
    TextView mTvTopicCount;
    @BindView(R.id.tvFollowCount)
    TextView mTvFollowCount;
    @BindView(R.id.tvFollowStatus)
    TextView mTvFollowStatus;
    @BindView(R.id.rvTopic)
    RecyclerView mRvTopic;
    /**
     * The adapter is constructed on mTopicEntities, so rows it appends land in this list; both
     * click handlers index it and its size sets the next page number.
     */
    private TopicAdapter mTopicAdapter;
    private ArrayList<TopicModel.DatasEntity> mTopicEntities = new ArrayList<>();
    @BindView(R.id.layoutUser)
    RelativeLayout mLayoutUser;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.tvIntro)
    TextView mTvIntro;
    @BindView(R.id.fabGoTop)
    FloatingActionButton mFabGoTop;
    @BindView(R.id.layoutScroll)
    NestedScrollView mLayoutScroll;

    /**
     * Null until the first getData success; getTopicListData and onDestroy return early while it
     * is null.
     */
    private GroupListModel.DatasEntity mGroup;
    /**
     * Taken from the "sendGroup" message or from restored state, and saved again in
     * onSaveInstanceState.
     */
    private String mGroupId;
    /**
     * Follow status as last loaded by getData; onDestroy compares it with the current status.
     */
    private int mOldFollowStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        initView();
        // Registering after initView means a sticky "sendGroup" delivered at registration finds
        // the views and adapter already set up.
        EventBus.getDefault().registerSticky(this);
        // After a recreation the sticky message is gone, so the saved id starts the loading.
        if (savedInstanceState != null && savedInstanceState.getString("groupId") != null) {
            mGroupId = savedInstanceState.getString("groupId");
            getData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("groupId", mGroupId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering before the post below keeps this screen from receiving its own
        // "updateGroup".
        EventBus.getDefault().unregister(this);
        if (mGroup == null) return;
        // Follow status changes only after a successful follow or unfollow request, so a
        // difference here means the server state changed since the last load.
        if (mOldFollowStatus != mGroup.getFollowStatus()) {
            EventBus.getDefault().post(new MsgSoclalization(), "updateGroup");
        }
    }

    private void initData() {
        // Topics start from page 1 and the header is filled from mGroup; both need getData's
        // result.
        getTopicListData(true);
        getGroupDetail();
    }

    private void getTopicListData(final boolean isRefresh) {
        // Before the group is loaded there is nothing to page through, so a swipe refresh just
        // stops its spinner.
        if (mGroup == null) {
            mLayoutRefresh.setRefreshing(false);
            return;
        }
        // A refresh empties the list first, which also resets the computed page number to 1.
        if (isRefresh) {
            mTopicEntities.clear();
            mTopicAdapter.notifyDataSetChanged();
        }
        // The page number comes from the rows held, assuming 10 per page: 0 rows give page 1, 20
        // give page 3, and 25 also give page 3.
        execute(ServiceApi.getGroupTopicListData(mGroup.getGroupId(), mTopicEntities.size() / 10 + 1), new BaseSubscriber<TopicModel>() {
            @Override
            public void onNext(TopicModel model) {
                super.onNext(model);
                setTopicListData(model);
            }

        });
    }

    private void setTopicListData(TopicModel model) {
        List<TopicModel.DatasEntity> data = model.getDatas();
        mTopicAdapter.addData(data);
        // A page shorter than 10 rows means the server has no more, so load-more is switched off;
        // a full page leaves it on, so the next scroll asks for another page.
        if (data.size() < 10) {
            mTopicAdapter.loadMoreEnd();
        } else {
            mTopicAdapter.loadMoreComplete();
        }
        mTopicAdapter.notifyDataSetChanged();
        DebugUtils.printELog("当前话题数据" + mTopicAdapter.getItemCount() + "  " + mTopicEntities.size());
    }

    /**
     * Only fills the header views from mGroup; it sends no request.
     */
    private void getGroupDetail() {
        mTitle.setTitle(mGroup.getTitle());
        mTvIntro.setText(mGroup.getIntro());
        mTvGroupName.setText(mGroup.getTitle());
        mTvFollowCount.setText("关注: " + mGroup.getFollowCount());
        mTvTopicCount.setText("话题: " + mGroup.getTopicCount());
        mIvAvatar.setImageURI(mGroup.getGroupAvatar());
    }

    private void initView() {
        mLayoutRefresh.setOnRefreshListener(this);
        super.setLayoutRefresh(mLayoutRefresh);

        // With nested scrolling off, the list scrolls as part of mLayoutScroll, which is why the
        // go-top button watches that scroll view rather than the list.
        mRvTopic.setNestedScrollingEnabled(false);
        mRvTopic.setLayoutManager(new LinearLayoutManager(this));
        mTopicAdapter = new TopicAdapter(mTopicEntities);
        mTopicAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        mRvTopic.setAdapter(mTopicAdapter);
        // Load-more requests the next page with isRefresh false, keeping the rows already shown.
        mTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTopicListData(false);
            }
        });
        mRvTopic.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps and child-view taps both open the same topic.
                goTopicDetail(mTopicEntities.get(position));
            }
        });

        mTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                goTopicDetail(mTopicEntities.get(position));
            }
        });

        setFabView();
    }

    private void setFabView() {
        mFabGoTop.hide();
        mLayoutScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the button only past 500 dp of scroll, converted to pixels for the current
                // screen density.
                if (scrollY > ConvertUtils.dp2px(500)) {
                    mFabGoTop.show();
                } else {
                    mFabGoTop.hide();
                }
            }
        });
        mFabGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the outer scroll view, which carries the list, and hides the button at
                // once instead of waiting for the scroll listener.
                mLayoutScroll.smoothScrollTo(0, 0);
                mFabGoTop.hide();
            }
        });
    }


    private void goTopicDetail(TopicModel.DatasEntity topic) {
        MsgSoclalization msg = new MsgSoclalization();
        msg.setTopic(topic);
        // Posted as sticky before the topic screen starts, so that screen can pick up the topic
        // when it registers.
        EventBus.getDefault().postSticky(msg, "sendTopic");
        UiUtils.startActivity(this, TopicDetailActivity.class);
    }


    @OnClick(R.id.tvFollowStatus)
    public void onViewClicked() {
        // Selected means already followed (see updateFollowView), so unfollowing asks for
        // confirmation while following happens at once.
        if (mTvFollowStatus.isSelected()) {
            // This activity is the dialog's item listener, so the answer arrives in onItemClick.
            new AlertView("取消关注", "确定取消关注?", "否",
                    new String[]{"是"},
                    null,
                    this,
                    AlertView.Style.Alert,
                    this)
                    .setCancelable(true).show();
        } else {
            followGroup();
        }
    }



    @Override
    public void onItemClick(Object o, int position) {
        DebugUtils.printELog("dangqian" + position);
        // Position 0 is the "是" entry, the only one in the others array; every other position
        // leaves the follow unchanged.
        if (position == 0) {
            cancelFollowGroup();
        }
    }

    /**
     * 关注圈子
     */
    private void followGroup() {
        execute(ServiceApi.followGroup(mGroup.getGroupId()), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The local status changes only after the server accepts the request, and
                // onDestroy compares it against mOldFollowStatus.
                mGroup.setFollowStatus(1);
                updateFollowView();
            }
        });
    }

    /**
     * 取消关注圈子
     */
    private void cancelFollowGroup() {
        execute(ServiceApi.cancelFollowGroup(mGroup.getGroupId()), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                mGroup.setFollowStatus(0);
                updateFollowView();
            }
        });
    }

    public void onClickCreate(View view) {
        Intent intent = new Intent(this, CreateTopicActivity.class);
        // Hands the group id and title to the create screen; it reads mGroup, so the group must
        // already be loaded.
        intent.putExtra("ubdeda", mGroupId);
        intent.putExtra("name", mGroup.getTitle());
        UiUtils.startActivity(intent);
    }

    public void onClickScrollTop(View view) {
        mRvTopic.scrollToPosition(0);
    }

    @OnClick(R.id.layoutUser)
    public void onUserClicked() {
        // The new screen's onCreate runs after this handler returns, so the sticky post below is
        // already there when that screen registers.
        UiUtils.startActivity(this, GroupSettingActivity.class);
        MsgSoclalization msg = new MsgSoclalization();
        msg.setGroup(mGroup);
        // Unregistered around the post so this screen does not take the group meant for settings.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().postSticky(msg, "sendGroup");
        EventBus.getDefault().register(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "sendGroup")
    public void getMsg(MsgSoclalization msg) {
        // Removing the sticky event consumes it, so a later sticky registration does not reload
        // from the same message.
        EventBus.getDefault().removeStickyEvent(MsgSoclalization.class, "sendGroup");
        // Only the id is kept; the full group data comes from the getGroupDetail request.
        mGroupId = msg.getGroup().getGroupId();
        getData();
    }

    private void getData() {
        execute(ServiceApi.getGroupDetail(mGroupId), new BaseSubscriber<GroupListModel.DatasEntity>() {
            @Override
            public void onNext(GroupListModel.DatasEntity datasEntity) {
                super.onNext(datasEntity);
                mGroup = datasEntity;
                mGroup.setFollowStatus(datasEntity.getFollowStatus());
                updateFollowView();
                // Recorded after each successful load, so onDestroy reports only changes made
                // since the last load.
                mOldFollowStatus = mGroup.getFollowStatus();
                // Reloads topics from page 1 and refreshes the header on every load, including
                // loads triggered by "updateGroup".
                initData();
            }
        });
    }

    private void updateFollowView() {
        // A status of 0 shows "关注" and unselected, and 1 shows "已关注" and selected; any other value
        // shows "已关注" but leaves the button unselected.
        mTvFollowStatus.setText(mGroup.getFollowStatus() == 0 ? "关注" : "已关注");
        mTvFollowStatus.setSelected(mGroup.getFollowStatus() == 1);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "updateTopic")
    public void getTopicMsg(MsgSoclalization msg) {
        // A topic change elsewhere reloads the list from page 1.
        getTopicListData(true);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "updateGroup")
    public void getGroupMsg(MsgSoclalization msg) {
        // Fetches the group again, which also refreshes the header, the follow button,
        // mOldFollowStatus and the topic list.
        getData();
    }

    @Override
    public void onRefresh() {
        // 刷新数据
        getTopicListData(true);
    }


    @OnClick(R.id.fabGoTop)
    public void onGoTop() {
        mRvTopic.scrollToPosition(0);
    }
}
