/*
 * Base screen for a pull-to-refresh RecyclerView list built on BaseQuickAdapter. onCreate sets the
 * layout, binds views, reads intent data, configures the list, and then loads the first page with
 * getData(true). Data comes only through the subclass's getData: pull-to-refresh calls it with
 * true and the adapter's load-more callback with false. A tap on a row and a tap on a child view
 * inside a row both end in onListItemClick. Subclasses can override hooks for the layout, empty
 * view, header views and paging.
 */
package com.melbevia.zhyl.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.ListDividerDecoration;
import com.melbevia.zhyl.app.widget.TitleView;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

public abstract class BaseListActivity extends NormalActivity {
    
    
    @BindView(R.id.titleView)
    protected TitleView mTitleView;
    
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout mRefreshLayout;

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An overriding layout must still contain the titleView, recyclerView and refreshLayout
        // ids, or binding fails.
        setContentView(getContentLayoutRes());
        ButterKnife.bind(this);
        // getIntentData runs before initView and initData, so overrides can use intent extras when
        // building views and making the first request.
        getIntentData();
        initView();
        initData();
    }
    
    public int getContentLayoutRes() {
        return R.layout.activity_base_list;
    }
    
    /**
     * 首次加载数据
     */
    public void initData() {
        getData(true);
    }
    
    public void getIntentData() {

    }
    
    public void initView() {
        setTitleView(mTitleView);
        setLayoutRefresh(mRefreshLayout);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this), false);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        mRecyclerView.addItemDecoration(new ListDividerDecoration(this));
        // getAdapter is called several times here and must return the same instance each time;
        // otherwise configuration and headers go to an adapter that is not attached.
        mRecyclerView.setAdapter(getAdapter());
        configAdapter(getAdapter());
        // null, the default, means no header views; each listed view is added in order.
        if (getHeaderViews() != null) {
            for (int i = 0; i < getHeaderViews().size(); i++) {
                getAdapter().addHeaderView(getHeaderViews().get(i));
            }
        }
        //条目点击事件
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps and child-view taps share one handler, so subclasses tell them apart by
                // the view passed in.
                onListItemClick(adapter, view, position);
            }
        });
        /*Button、 checkbox等可点击子控件的事件监听*/
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onListItemClick(adapter, view, position);
            }
        });
    }

    
    /**
     * 无数据时显示的布局
     */
    public View getEmptyView() {
        return View.inflate(this, R.layout.layout_data_null, null);
    }
    
    /**
     * 配置Adapter
     *
     * @param adapter
     */
    public BaseQuickAdapter configAdapter(BaseQuickAdapter adapter) {
        // getEmptyView inflates a new view on every call.
        adapter.setEmptyView(getEmptyView());
        if (isLoadMore()) {
            // The load-more callback is tied to mRecyclerView and asks for the next page with
            // getData(false), meaning append rather than replace.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData(false);
                }
            }, mRecyclerView);
        }
        // Headers stay visible while the empty view is shown.
        getAdapter().setHeaderAndEmpty(true);
        getAdapter().setFooterViewAsFlow(true);
        return adapter;
    }
    
    public boolean isLoadMore() {
        // Override to return false to turn off load-more paging entirely.
        return true;
    }
    
    public ArrayList<View> getHeaderViews() {
        return null;
    }
    
    /*-----------------------------------父类定义--------------------------------*/
    public abstract void setTitleView(TitleView titleView);
    
    /**
     * 在这里写处理条目点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    public abstract void onListItemClick(BaseQuickAdapter adapter, View view, int position);
    
    /**
     * 获取配置的adapter
     *
     * @return adapter
     */
    public abstract BaseQuickAdapter getAdapter();
    
    /**
     * 获得数据
     *
     * @param isRefresh 是否是刷新动作 (加载更多时，传入false)
     */
    public abstract void getData(boolean isRefresh);
}
