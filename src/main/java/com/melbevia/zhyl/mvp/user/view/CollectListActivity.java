/*
 * Shows the user's collected articles in a paged list with pull-to-refresh and load-more, and
 * opens an article on tap. onCreate inflates a title-and-list layout into the content frame. It
 * wires the adapter's load-more to getData(false) and the refresh layout to getData(true), then
 * registers on the event bus and loads page 1. getData pages through
 * MyGroupActivity.PageSubscriber, so the same ten-row rule decides when loading more stops. The
 * bus registration made in onCreate is undone in onDestroy.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.news.adapter.NewsCollectAdapter;
import com.melbevia.zhyl.mvp.news.model.entity.ItemNewsEntity;
import com.melbevia.zhyl.mvp.news.view.NewsDetailActivity;
import com.melbevia.zhyl.mvp.socialization.view.MyGroupActivity;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

/**
 * My collected articles, 10 a page; reloads when a collection changes ("collectupdate").
 */
public class CollectListActivity extends NormalActivity {
    @BindView(R.id.laoutContent)
    FrameLayout mLaoutContent;
    private NewsCollectAdapter mAdapter = new NewsCollectAdapter(new ArrayList<ItemNewsEntity>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_list);
        // Binding must come before the next line, which inflates into the bound frame.
        ButterKnife.bind(this);
        // With a root given, inflate attaches the layout to the frame and returns the frame
        // itself, so the lookups below search inside it.
        View content = View.inflate(this, R.layout.layout_title_list_norefresh, mLaoutContent);
        ((TitleView) content.findViewById(R.id.title)).setTitle("我的收藏");
        RecyclerView recyclerView = content.findViewById(R.id.recyclerView);
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The adapter shows this view when the list has no rows, such as after an empty first
        // page.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        // Passing the RecyclerView lets the adapter watch for the end of the list to trigger the
        // next page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, recyclerView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CollectListActivity.this, NewsDetailActivity.class);
                // Only the collected article's id is passed on, under the key ubdeda.
                intent.putExtra("ubdeda", mAdapter.getItem(position).getId());
                UiUtils.startActivity(intent);
            }
        });
        SwipeRefreshLayout refreshLayout = content.findViewById(R.id.layoutRefresh);
        setLayoutRefresh(refreshLayout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        EventBus.getDefault().register(this);
        getData(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "collectupdate")
    public void onCollectUpdate(MsgUser msgUser) {
        // Any collection change reloads from page 1, replacing the rows rather than appending.
        getData(true);
    }

    private void getData(boolean isRefresh) {
        int page = isRefresh ? 1 : mAdapter.getData().size() / 10 + 1;
        execute(getCommonRepository().getNewsCollectList(page), new MyGroupActivity.PageSubscriber<List<ItemNewsEntity>>(mAdapter, isRefresh) {
            @Override
            public List rows(List<ItemNewsEntity> list) {
                // The reply is already the row list, so it is handed back as is.
                return list;
            }
        });
    }
}
