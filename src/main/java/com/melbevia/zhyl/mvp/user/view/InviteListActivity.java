/*
 * Lists the user's invites in pages of ten fetched from the server. The mDatas list backs the
 * adapter. The first load or a pull-to-refresh clears it and fetches page one, while scrolling to
 * the end appends the next page, whose number comes from how many rows are already held. A result
 * shorter than ten rows ends loading, and a failed request puts load-more into its failed state.
 * Tapping a row opens member details for that row's member.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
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
import com.melbevia.zhyl.mvp.user.adapter.InviteAdapter;
import com.melbevia.zhyl.mvp.user.model.model.InviteListModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

/**
 * 邀请列表
 */
public class InviteListActivity extends NormalActivity
{
    @BindView(R.id.title)
    TitleView mTitleView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared by the adapter and the row click handler, so adapter positions map directly to
     * entries here.
     */
    private ArrayList<InviteListModel.DatasEntity> mDatas = new ArrayList<>();
    private InviteAdapter mAdapter = new InviteAdapter(mDatas);
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        initView();
        getData(true);

    }

    private void initView()
    {
        mTitleView.setTitle("我的邀请");
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                getData(true);
            }
        });
        setLayoutRefresh(mRefreshLayout);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
            {
                Intent intent = new Intent(InviteListActivity.this, MemberDetailsActivity.class);
                // Reads the member id from the same list the adapter shows, so position i matches
                // the tapped row; it goes under the key ubdeda.
                intent.putExtra("ubdeda", mDatas.get(i).memberId);
                UiUtils.startActivity(intent);

            }
        });

        // Shown by the adapter while mDatas is empty, including right after a refresh clears it.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        // Passing mRecyclerView lets the adapter call this listener when the list is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                getData(false);
            }
        }, mRecyclerView);
        mAdapter.setEnableLoadMore(true);
    }

    /**
     * isClear true starts over from page one; false fetches the page after the rows already
     * loaded.
     */
    private void getData(boolean isClear)
    {
        if (isClear)
        {
            // Clearing before the page number is computed makes the request below ask for page 1.
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The page is size / 10 + 1 with integer division. For example, 0 rows gives page 1, 20
        // rows gives page 3, and 25 rows also gives page 3.
        execute(ServiceApi.getInviteList(mDatas.size() / 10 + 1), new BaseSubscriber<InviteListModel>()
        {
            @Override
            public void onNext(InviteListModel model)
            {
                super.onNext(model);
                mDatas.addAll(model.datas);
                mAdapter.loadMoreComplete();
                // Fewer than ten rows means there is no further page, so load-more is switched
                // off; a full page of ten keeps it on.
                if (model.datas.size() < 10)
                    mAdapter.loadMoreEnd();
                else
                    mAdapter.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);

                // Puts the adapter's load-more footer into its failed state; rows already loaded
                // stay in place.
                mAdapter.loadMoreFail();
            }
        });
    }
}
