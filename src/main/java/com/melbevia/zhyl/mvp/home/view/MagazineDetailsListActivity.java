/*
 * Shows a paged list of entries for one magazine issue and opens InfoDetailsActivity for a tapped
 * entry. The issue id and the screen title arrive as intent extras. getData fetches pages of ten
 * through ServiceApi and appends them to mDatas, the same list the adapter shows. A swipe reloads
 * from the first page, and reaching the end of the list asks for the next page until a short page
 * arrives.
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

public class MagazineDetailsListActivity extends NormalActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    private ArrayList<ItemImgTitleContentCountBarEntity> mDatas;
    private ItemTitleContentCountBarAdapter mAdapter;
    private String mId;
    private String mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        // The order matters: initView needs mTitle from the extras, and getData needs mDatas and
        // mAdapter, which only initView creates.
        getIntentData();
        initView();
        getData(true);
    }

    private void getIntentData() {
        // The id is read under "ubdeda", the key that MagazineListActivity writes.
        mId = getIntent().getStringExtra("ubdeda");
        mTitle = getIntent().getStringExtra("title");
    }

    private void getData(boolean refresh) {
        // A refresh empties the list first, so the page number below starts again at 1.
        if (refresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Pages hold ten items and are numbered from 1. With 0 items loaded this asks for page 1,
        // and with 20 items it asks for page 3.
        int pageNum = mDatas.size() / 10 + 1;
        execute(
                ServiceApi.getMagazingDetailList(
                        pageNum,
                        mId
                ),
                new BaseSubscriber<InfoListModel>() {
                    @Override
                    public void onNext(InfoListModel magaListModel) {
                        super.onNext(magaListModel);
                        mDatas.addAll(magaListModel.datas);
                        mAdapter.loadMoreComplete();
                        // A page shorter than ten means the server has no more items, so
                        // loadMoreEnd stops further load-more requests. For example, 7 items on
                        // page 2 end paging with 17 items in total.
                        if (magaListModel.datas.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Marks the load-more footer as failed and leaves the items already loaded
                        // in place.
                        mAdapter.loadMoreFail();
                    }
                }
        );
    }

    private void initView() {
        mTitleView.setTitle(mTitle);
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
                // The position indexes mDatas directly, which works because it is the same list
                // the adapter displays.
                Intent intent = new Intent(MagazineDetailsListActivity.this, InfoDetailsActivity.class);
                intent.putExtra(
                        "ubdeda",
                        mDatas.get(position).infoId
                );
                UiUtils.startActivity(intent);
            }
        });
        // The adapter shows this view whenever mDatas is empty, including just after a refresh has
        // cleared it.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        // Passing mRecyclerView lets the adapter call getData(false) when the list is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRecyclerView);
        mAdapter.setEnableLoadMore(true);
    }
}
