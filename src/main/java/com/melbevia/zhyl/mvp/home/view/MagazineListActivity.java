/*
 * Lists the magazines for an id passed in the intent, lets the user subscribe to it or cancel the
 * subscription from the title bar, and opens MagazineDetailsListActivity for a tapped magazine.
 * getData fetches pages of ten and maps each server record to an ItemImgTitleContentEntity. It
 * appends the results to mDatas, the same list the adapter shows. mRssStatus starts from an intent
 * extra and is flipped only after a subscribe or cancel call returns a result, after which the
 * title-bar label is redrawn.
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

import rx.functions.Func1;

public class MagazineListActivity extends NormalActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    private ArrayList<ItemImgTitleContentEntity> mDatas;
    private ItemTitleContentAdapter mAdapter;
    private String mId;
    private String mTitle;
    /**
     * True when subscribed, and false when the extra is absent. It decides both the title-bar
     * label and which call rssOrCancel makes.
     */
    private boolean mRssStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        ButterKnife.bind(this);
        getIntentData();
        // initView must run before getData, because it creates mDatas and mAdapter.
        initView();
        getData(true);
    }

    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
        mTitle = getIntent().getStringExtra("title");
        mRssStatus = getIntent().getBooleanExtra("rssStatus", false);
    }

    private void getData(boolean refresh) {
        if (refresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Uses the same paging as the details list: pages of ten numbered from 1, so 30 loaded
        // items request page 4.
        int page = mDatas.size() / 10 + 1;
        execute(
                ServiceApi.getMagazineList(
                        page, mId
                ).map(new Func1<TechnicalCaseListModel, List<ItemImgTitleContentEntity>>() {
                    @Override
                    public List<ItemImgTitleContentEntity> call(TechnicalCaseListModel caseListModel) {
                        ArrayList<ItemImgTitleContentEntity> datas = new ArrayList<>();
                        for (TechnicalCaseListModel.DatasEntity datasEntity : caseListModel.datas) {
                            ItemImgTitleContentEntity itemImgTitleContentEntity = new ItemImgTitleContentEntity(datasEntity.magazineId, datasEntity.title, datasEntity.image, datasEntity.content);
                            itemImgTitleContentEntity.rssStatus = datasEntity.rssStatus;
                            datas.add(itemImgTitleContentEntity);
                        }
                        return datas;
                    }
                }),
                new BaseSubscriber<List<ItemImgTitleContentEntity>>() {
                    @Override
                    public void onNext(List<ItemImgTitleContentEntity> itemImgTitleContentEntities) {
                        super.onNext(itemImgTitleContentEntities);
                        mDatas.addAll(itemImgTitleContentEntities);
                        mAdapter.loadMoreComplete();
                        // Fewer than ten items marks the last page and stops load-more. A full
                        // page keeps load-more enabled.
                        if (itemImgTitleContentEntities.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the footer is set to failed; the items already loaded stay.
                        mAdapter.loadMoreFail();
                    }
                }
        );
    }

    private void initView() {
        mTitleView.setTitle(mTitle);
        // Sets the label from the starting mRssStatus before any toggle happens.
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
        mAdapter = new ItemTitleContentAdapter(mDatas);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The magazine id and its title are passed under the "ubdeda" and "title" keys
                // that MagazineDetailsListActivity reads back.
                Intent intent = new Intent(MagazineListActivity.this, MagazineDetailsListActivity.class);
                intent.putExtra(
                        "ubdeda",
                        mDatas.get(position).getId()
                );
                intent.putExtra(
                        "title",
                        mDatas.get(position).getTitle()
                );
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
    }

    private void rssOrCancel() {
        execute(
                !mRssStatus ? ServiceApi.rssMagazine(mId) : ServiceApi.cancelRss(mId),
                new BaseSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        super.onNext(object);
                        // The flag changes only here, when a result arrives, so a failed call
                        // leaves both the status and the label unchanged.
                        mRssStatus = !mRssStatus;
                        setTitleRightText();
                    }
                }
        );
    }

    private void setTitleRightText() {
        // When subscribed the label reads "cancel subscription"; otherwise it reads "subscribe to
        // journal".
        if (mRssStatus) {
            mTitleView.setRightTv("取消订阅");
        } else {
            mTitleView.setRightTv("订阅期刊");
        }
    }
}
