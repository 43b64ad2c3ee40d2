/*
 * Shows a pull-to-refresh, paged list of join entries fetched with ServiceApi.getJoinList, and a
 * tapped row opens DeviceDetailsActivity. onCreate binds the views, wires the listeners in
 * initView and then loads the first page. Refresh and load-more both go through getData, which
 * fills mDatas, the list mAdapter was built from. The page to request is derived from how many
 * rows mDatas already holds, so a refresh must clear the list before it asks for data.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import com.melbevia.zhyl.mvp.home.adapter.ItemUserImgsTextLocationCountDownAdapter;
import com.melbevia.zhyl.mvp.home.model.model.JoinListModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

public class NewFranchiseeActivity extends NormalActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.fabGoTop)
    FloatingActionButton mFabGoTop;

    /**
     * getData clears this list and adds to it, then notifies mAdapter, which was constructed from
     * it.
     */
    private ArrayList<JoinListModel.DatasEntity> mDatas = new ArrayList<>();
    private ItemUserImgsTextLocationCountDownAdapter mAdapter = new ItemUserImgsTextLocationCountDownAdapter(mDatas);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_franchisee);
        ButterKnife.bind(this);
        initView();
        getData(true);
    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        setLayoutRefresh(mRefreshLayout);
        //基础设置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        UiUtils.configRecycleView(mRecyclerView, linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's type and maintainId are passed to the detail screen under the
                // keys "intenttypekey" and "ubdeda".
                JoinListModel.DatasEntity data = (JoinListModel.DatasEntity) adapter.getItem(position);

                Intent intent = new Intent(NewFranchiseeActivity.this,DeviceDetailsActivity.class);
                intent.putExtra("intenttypekey",data.type);
                intent.putExtra("ubdeda",data.maintainId);
                UiUtils.startActivity(intent);
            }
        });
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRecyclerView);
        mAdapter.setEnableLoadMore(true);
        UiUtils.setRVScrollFab(mRecyclerView, linearLayoutManager, mFabGoTop);
    }

    private void getData(final boolean isRefresh) {
        // Clearing first makes mDatas.size() zero, so the request below asks for page 1.
        if (isRefresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Pages hold 10 rows, so with 20 rows loaded, 20 / 10 + 1 asks for page 3.
        execute(ServiceApi.getJoinList(mDatas.size() / 10 + 1), new BaseSubscriber<JoinListModel>() {
            @Override
            public void onNext(JoinListModel beans) {
                super.onNext(beans);
                mDatas.addAll(beans.datas);
                // A page shorter than 10 rows means there is no more data, so load-more is ended;
                // a full page leaves it ready for the next request.
                if (beans.datas.size() < 10) mAdapter.loadMoreEnd();
                else mAdapter.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Marks the load-more footer as failed; the rows already in mDatas are kept.
                mAdapter.loadMoreFail();
            }
        });

    }
}
