/*
 * Shows the paged list of entries under one technical case and lets the user subscribe to or
 * unsubscribe from that case from the title bar. The case id, title and initial subscription flag
 * arrive as extras, read before initView because initView needs the title and flag. initView
 * creates mDatas and mAdapter before getData(true) loads page one. Paging, refresh and load-more
 * follow a page size of 10, and tapping an entry opens InfoDetailsActivity with its infoId.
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
import com.melbevia.zhyl.mvp.home.adapter.ItemTitleContentCountBarAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;
import com.melbevia.zhyl.mvp.home.model.model.InfoListModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import rx.Observable;

public class TechnicalDetailsListActivity extends NormalActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private ArrayList<ItemImgTitleContentCountBarEntity> mDatas;
    private ItemTitleContentCountBarAdapter mAdapter;

    @BindView(R.id.titleView)
    TitleView mTitleView;

    private String mId;
    private String mTitle;
    /**
     * Current subscription state. It picks the request in rssOrCancel and the title-bar text, and
     * is flipped only after a request succeeds.
     */
    private boolean mRssStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        getData(true);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("ubdeda");
        mTitle = intent.getStringExtra("title");
        // A missing rssStatus extra counts as not subscribed.
        mRssStatus = intent.getBooleanExtra("rssStatus", false);
    }

    private void getData(boolean isRefresh) {
        // Clearing first makes the page computed below start again at 1.
        if (isRefresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }

        // pages hold 10 items and are numbered from 1
        int curPage = mDatas.size() / 10 + 1;
        Observable<InfoListModel> listObservable = ServiceApi.getTechnologyCaseDetailList(curPage, mId);
        execute(listObservable, new BaseSubscriber<InfoListModel>() {
            @Override
            public void onNext(InfoListModel infoListModel) {
                super.onNext(infoListModel);
                // Entries are appended with no mapping step, since the response entries already
                // have the adapter's item type.
                mDatas.addAll(infoListModel.datas);
                mAdapter.loadMoreComplete();
                // Fewer than 10 entries ends load-more; a full page keeps it active for the next
                // page.
                if (infoListModel.datas.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Nothing is appended on failure, so a later load-more asks for the same page.
                mAdapter.loadMoreFail();
            }
        });

    }

    private void initView() {
        mTitleView.setTitle(mTitle);
        setTitleRightText();
        mTitleView.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rssOrCancel();
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        setLayoutRefresh(mRefreshLayout);

        mDatas = new ArrayList<>();
        mAdapter = new ItemTitleContentCountBarAdapter(mDatas);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(TechnicalDetailsListActivity.this, InfoDetailsActivity.class);
                intent.putExtra("ubdeda", mDatas.get(position).infoId);
                UiUtils.startActivity(intent);
            }
        });

        // The adapter shows this layout while mDatas holds no entries, such as for a case with no
        // details.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRecyclerView);
        mAdapter.setEnableLoadMore(true);
    }

    private void rssOrCancel() {
        Observable<?> resultObservable;
        // When not subscribed, this sends the subscribe request for mId; when subscribed, it sends
        // the cancel request.
        if (!mRssStatus) {
            resultObservable = ServiceApi.rssTechnology(mId);
        } else {
            resultObservable = ServiceApi.cancelRss(mId);
        }
        execute(resultObservable, new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // Flipping only in onNext leaves the flag and label unchanged when the request
                // fails, so the next tap repeats the same request.
                mRssStatus = !mRssStatus;
                setTitleRightText();
            }
        });
    }

    /**
     * The right-side text shows the action a tap will take: cancel when subscribed, subscribe
     * otherwise.
     */
    private void setTitleRightText() {
        if (mRssStatus) {
            mTitleView.setRightTv("取消订阅");
        } else {
            mTitleView.setRightTv("订阅");
        }
    }
}
