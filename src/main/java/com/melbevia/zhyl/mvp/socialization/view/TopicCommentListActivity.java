package com.melbevia.zhyl.mvp.socialization.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.socialization.model.TopicCommentModel;
import com.melbevia.zhyl.mvp.socialization.model.TopicModel;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;
import com.melbevia.zhyl.mvp.socialization.view.Adapter.TopicCommentAdapter;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;

/**
 * Paged list of comment messages on the user's topics. Tapping a row fetches the full topic by id
 * before opening its detail.
 */
public class TopicCommentListActivity extends NormalActivity {


    private TopicCommentAdapter mAdapter;
    private ArrayList<TopicCommentModel.DatasEntity> mDatas = new ArrayList<>();
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_list_norefresh);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        getTopicListData(true);
    }

    private void initView() {
        mTitle.setTitle("圈子消息");
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mAdapter = new TopicCommentAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getTopicListData(false);
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicCommentModel.DatasEntity datasEntity = mDatas.get(position);
                // Rows carry only a topic id, so the full topic is fetched before navigating.
                goTopicDetail(datasEntity.getTopicId());
            }
        });
        setLayoutRefresh(mLayoutRefresh);
        mLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 and replaces the list when the response arrives.
                getTopicListData(true);
            }
        });
    }

    private void goTopicDetail(String topicId) {
        // The detail screen opens only from onNext, so no navigation happens unless the fetch
        // returns a topic.
        execute(ServiceApi.getTopicDetail(topicId), new BaseSubscriber<TopicModel.DatasEntity>() {
            @Override
            public void onNext(TopicModel.DatasEntity entity) {
                super.onNext(entity);
                goTopicDetail(entity);
            }
        });

    }

    private void goTopicDetail(TopicModel.DatasEntity entity) {
        MsgSoclalization soclalization = new MsgSoclalization();
        soclalization.setTopic(entity);
        EventBus.getDefault().postSticky(soclalization, "sendTopic");
        UiUtils.startActivity(this, TopicDetailActivity.class);
    }

    private void getTopicListData(final boolean isClear) {
        // A refresh requests page 1; otherwise the page is derived from the loaded count at 10 per
        // page, so 30 rows loaded requests page 4. mDatas is the adapter's list, so the addAll below
        // is what the adapter shows.
        execute(ServiceApi.getMyTopicCommentList(isClear ? 1 : mDatas.size() / 10 + 1), new BaseSubscriber<TopicCommentModel>() {
            @Override
            public void onNext(TopicCommentModel topicCommentModel) {
                super.onNext(topicCommentModel);
                if (isClear) {
                    mDatas.clear();
                }
                mDatas.addAll(topicCommentModel.getDatas());
                // Fewer than 10 rows marks the last page and stops load-more.
                if (topicCommentModel.getDatas().size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Marks load-more as failed so it can be retried.
                mAdapter.loadMoreFail();
            }
        });
    }
}
