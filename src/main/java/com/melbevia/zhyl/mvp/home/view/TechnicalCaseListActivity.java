/*
 * Shows a pull-to-refresh, paged list of technical cases and opens the detail list of a tapped
 * case. onCreate binds views, then initView creates the list and adapter, then getData(true) loads
 * page one. getData must run after initView because it uses mDatas and mAdapter. Each response is
 * mapped into adapter items and appended to mDatas. The page size of 10 sets the next page number
 * and ends load-more when a page comes back short.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.melbevia.zhyl.mvp.home.adapter.ItemTitleContentAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentEntity;
import com.melbevia.zhyl.mvp.home.model.model.TechnicalCaseListModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * 技术案例
 */

public class TechnicalCaseListActivity extends NormalActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Holds every loaded item in display order; its size drives the next page number, and the
     * click handler indexes it by position.
     */
    private ArrayList<ItemImgTitleContentEntity> mDatas;
    private ItemTitleContentAdapter mAdapter;

    @BindView(R.id.titleView)
    TitleView mTitleView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        initView();
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // Refresh empties the list first, so the page computed below is 1.
        if (isRefresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // pages hold 10 items and are numbered from 1
        int curPage = mDatas.size() / 10 + 1;
        Observable<List<ItemImgTitleContentEntity>> listObservable = ServiceApi.getTechnologyCaseList(curPage).map(new Func1<TechnicalCaseListModel, List<ItemImgTitleContentEntity>>() {
            @Override
            public List<ItemImgTitleContentEntity> call(TechnicalCaseListModel infoListModel) {
                ArrayList<ItemImgTitleContentEntity> result = new ArrayList<>();
                // Each server entry becomes one item. rssStatus is copied separately because the
                // constructor takes only id, title, image and content.
                for (TechnicalCaseListModel.DatasEntity datasEntity : infoListModel.datas) {
                    ItemImgTitleContentEntity data = new ItemImgTitleContentEntity(datasEntity.caseId, datasEntity.title, datasEntity.image, datasEntity.content);
                    data.rssStatus = datasEntity.rssStatus;
                    result.add(data);
                }
                return result;
            }
        });
        execute(listObservable, new BaseSubscriber<List<ItemImgTitleContentEntity>>() {
            @Override
            public void onNext(List<ItemImgTitleContentEntity> infoListModel) {
                super.onNext(infoListModel);
                mDatas.addAll(infoListModel);
                mAdapter.loadMoreComplete();
                // A page with fewer than 10 items means there are no more pages, so load-more is
                // turned off; a full page lets the next scroll request the following page.
                // Example: 10 returned items keep loading, 7 end it.
                if (infoListModel.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The failed page is not appended, so a retry computes the same page number.
                mAdapter.loadMoreFail();
            }
        });

    }

    private void initView() {
        mTitleView.setTitle("技术案例专题");
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        setLayoutRefresh(mRefreshLayout);

        mDatas = new ArrayList<>();
        mAdapter = new ItemTitleContentAdapter(mDatas);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TechnicalCaseListActivity.this, TechnicalDetailsListActivity.class);
                intent.putExtra("ubdeda", mDatas.get(position).getId());
                intent.putExtra("title", mDatas.get(position).getTitle());
                // The detail screen takes the subscription state as a boolean, true only when
                // rssStatus is 1.
                intent.putExtra("rssStatus", mDatas.get(position).rssStatus == 1);
                UiUtils.startActivity(intent);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the existing items and appends the next page.
                getData(false);
            }
        }, mRecyclerView);
        mAdapter.setEnableLoadMore(true);
    }
}
