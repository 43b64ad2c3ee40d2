/*
 * Shows the feedback entries for one case in a paged list with pull-to-refresh and load-more. Both
 * the refresh gesture and load-more call getData, which works out the page from how many entries
 * are already held. getData then requests that page for the case id from the "ubdeda" extra and
 * appends the results to a list shared with the adapter. A page with fewer than 10 entries tells
 * the adapter that there is nothing more to load.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.adapter.CaseFeedBackListAdapter;
import com.melbevia.zhyl.mvp.user.model.model.CaseFeedBackListModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

public class CaseFeedBackListActivity extends NormalActivity {

    @BindView(R.id.tvTitle)
    TitleView mTvTitle;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    private String mCaseID;
    private CaseFeedBackListAdapter mAdapter;
    /**
     * Backing list shared with the adapter by reference. It is changed in place and followed by
     * notifyDataSetChanged, and its size drives the page number.
     */
    private ArrayList<CaseFeedBackListModel.DatasEntity> mDatasEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_feed_back_list);
        ButterKnife.bind(this);
        // initView must run before getData, which uses mAdapter. getIntentData must also come
        // first, so the first request already carries the case id.
        initView();
        getIntentData();
        getData(true);
    }

    private void initView() {
        UiUtils.configRecycleView(mRvList, new LinearLayoutManager(this));
        setLayoutRefresh(mLayoutRefresh);
        mAdapter = new CaseFeedBackListAdapter(mDatasEntities);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        // The adapter shows this placeholder whenever the shared list is empty.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        mLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        mRvList.setBackgroundColor(Color.WHITE);
    }

    private void getIntentData() {
        mCaseID = getIntent().getStringExtra("ubdeda");
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            // Clearing before the request makes the page come out as 1 and blanks the list while
            // the refresh loads.
            mDatasEntities.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Pages hold 10 entries and are numbered from 1. With 0 entries held the page is 1, and
        // with 20 it is 3. With 15 entries it is 2, so page 2 is fetched again and appended.
        int page = mDatasEntities.size() / 10 + 1;
        execute(ServiceApi.getFeedbackList(mCaseID, page), new BaseSubscriber<CaseFeedBackListModel>() {
            @Override
            public void onNext(CaseFeedBackListModel model) {
                super.onNext(model);
                // Clearing again on arrival drops any entries a load-more added between the
                // refresh request and its response.
                if (isRefresh) mDatasEntities.clear();
                mDatasEntities.addAll(model.datas);
                mAdapter.notifyDataSetChanged();
                // A short page ends paging. A full page of exactly 10 re-enables load-more, even
                // if the next page turns out to be empty.
                if (model.datas.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }
}
