/*
 * Shows the user's devices as a paged list with pull-to-refresh, and opens a detail screen for a
 * tapped device or an add screen from the title bar. Pages are fetched through
 * ServiceApi.getMyDeviceList into mDatas, which backs the adapter. A swipe refresh or an
 * "updateDevice" event reloads from the first page, while scrolling to the end appends the next
 * page. The page number comes from how many rows are already held, so mDatas should only change
 * through getDeviceListData.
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
import com.melbevia.zhyl.mvp.user.adapter.DeviceAdapter;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.DeviceListModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DeviceManageActivity extends NormalActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_list_norefresh);
        ButterKnife.bind(this);
        // initView must run before initData, because getDeviceListData calls mAdapter, and
        // initListView is what creates it.
        initView();
        initData();
        // Registration here is paired with the unregister in onDestroy, so getMsg only receives
        // events while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        getDeviceListData(true);
    }

    private void initView() {
        initTitle();
        initListView();
    }

    /**
     * Rows currently shown. The adapter is built on this list and notified after every change, and
     * its size sets the next page number.
     */
    private ArrayList<DeviceListModel.DatasEntity> mDatas = new ArrayList<>();
    private DeviceAdapter mAdapter;

    private void initListView() {
        mLayoutRefresh.setOnRefreshListener(this);
        setLayoutRefresh(mLayoutRefresh);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(this));
        mAdapter = new DeviceAdapter(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDeviceListData(false);
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mDatas directly, so the list and the adapter rows
                // must stay in the same order.
                goDeviceDetail(mDatas.get(position));
            }
        });
    }


    private void goDeviceDetail(DeviceListModel.DatasEntity datasEntity) {
        Intent intent = new Intent(this, DeviceDetailManageActivity.class);
        // Only the device id is handed over, under the key "ubdeda", which the detail screen must
        // read with that same key.
        intent.putExtra("ubdeda", datasEntity.getDeviceId());
        UiUtils.startActivity(intent);
    }


    /**
     * With isRefresh true, the rows are dropped and loading restarts at page 1. With false, the
     * next page is appended after the rows already held.
     */
    private void getDeviceListData(final boolean isRefresh) {
        if (isRefresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The page is size / 10 + 1, assuming pages of 10 rows. An empty list asks for page 1, 10
        // rows ask for page 2 and 20 rows ask for page 3.
        execute(ServiceApi.getMyDeviceList(mDatas.size() / 10 + 1), new BaseSubscriber<DeviceListModel>() {
            @Override
            public void onNext(DeviceListModel deviceListModel) {
                super.onNext(deviceListModel);
                mDatas.addAll(deviceListModel.getDatas());
                // A short page marks the end. For example, 7 rows call loadMoreEnd, so scrolling
                // stops requesting. A full 10 calls loadMoreComplete, so the next scroll loads
                // again.
                if (deviceListModel.getDatas().size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the rows already held stay as they are, and loadMoreFail lets the
                // adapter offer a retry.
                mAdapter.loadMoreFail();
            }

        });
    }

    private void initTitle() {
        mTitle.setTitle("设备管理");
        mTitle.setRightTv("添加设备");
        mTitle.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goAddDevice();
            }
        });
    }

    private void goAddDevice() {
        UiUtils.startActivity(this, AddDeviceActivity.class);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes through initData and so always reloads from page 1.
        initData();
    }


    /**
     * Runs on the main thread for any event posted with the tag "updateDevice". The payload is
     * ignored and the list reloads from page 1.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateDevice")
    public void getMsg(MsgDevice msgDevice) {
        getDeviceListData(true);
    }

}
