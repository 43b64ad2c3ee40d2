/*
 * Shows a paged list of members for an id taken from the launching Intent, with pull-to-refresh
 * and load-more. A refresh empties the shared list `mEntities` and requests page 1. Reaching the
 * end of the list asks for the next page, whose number is derived from how many entries are
 * already loaded, assuming 10 per page. Each response reaches the inner subscriber, which appends
 * to `mEntities`, redraws the adapter, stops the refresh spinner and turns load-more off once a
 * page comes back short. Tapping a row opens the details screen for that row's member id.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.adapter.RecommemdMemberAdapter;
import com.melbevia.zhyl.mvp.user.model.model.RecommendMemberModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

public class RecommendMemberListActivity extends NormalActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;

    private RecommemdMemberAdapter mAdapter;
    /**
     * The adapter is built on this same list object, so appending or clearing here followed by
     * `notifyDataSetChanged` is what updates the screen.
     */
    private ArrayList<RecommendMemberModel.DatasEntity> mEntities = new ArrayList<>();
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_member_list);
        ButterKnife.bind(this);
        // This must run before `initView`, because `initView` queues the first load, and that load
        // sends `mId`.
        getIntentData();
        initView();
    }

    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
    }

    private void getListData(boolean isRefresh) {
        if (isRefresh) {
            // Clearing first makes the page number computed below come out as 1.
            mEntities.clear();
            mAdapter.notifyDataSetChanged();
        }

        // Integer division: 0 entries gives page 1, 10 gives page 2, and 25 gives 25/10+1 = 3,
        // which is only right while every page but the last holds exactly 10 items.
        int pageNum = mEntities.size() / 10 + 1;
        execute(ServiceApi.getRecommendMemberList(mId,pageNum), new GetRecommendMemberListSubscriber());
    }

    private void initView() {
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RecommendMemberListActivity.this,MemberDetailsActivity.class);
                // `getItem` returns an untyped item, so the cast is needed; the member id travels
                // under the same extra key this activity reads in `getIntentData`.
                intent.putExtra("ubdeda",((RecommendMemberModel.DatasEntity) adapter.getItem(position)).getMemberId());
                UiUtils.startActivity(intent);
            }
        });
        mAdapter = new RecommemdMemberAdapter(mEntities);
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getListData(false);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Posting queues the first refresh on the view, so it runs after `onCreate` has finished
        // instead of inside it.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                getListData(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        getListData(true);
        // A short page may have disabled load-more earlier, and this re-enables it for the fresh
        // list.
        mAdapter.setEnableLoadMore(true);
    }

    private class GetRecommendMemberListSubscriber extends BaseSubscriber<RecommendMemberModel> {
        @Override
        public void onNext(RecommendMemberModel model) {
            super.onNext(model);
            mSwipeRefreshLayout.setRefreshing(false);
            // Results are appended, so after a refresh, which emptied the list, this becomes page
            // 1; after a load-more it extends the existing list.
            mEntities.addAll(model.getDatas());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // A page with fewer than 10 items is treated as the last one: for example, 7 items
            // turns load-more off. If the final page has exactly 10 items, load-more stays on
            // until the next request returns 0 items.
            if (model.getDatas().size()<10){
                mAdapter.setEnableLoadMore(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure only the spinner is stopped; the loaded entries and the load-more setting
            // are left as they were.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
