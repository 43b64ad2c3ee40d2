/*
 * Activity form of the device list, driven by a DeviceListPresenter. The screen reads its type
 * from the launching intent, hands it to the presenter, and asks the presenter to set up and load
 * the list. This class supplies the RecyclerView setup, the title, the refresh spinner and
 * navigation. Filter changes from the MutipleSprinner and pull-to-refresh both end in
 * requestListData(0), after the presenter's filter setters have run.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;
import com.melbevia.zhyl.mvp.home.presenter.DeviceListPresenter;

import me.jessyan.art.utils.UiUtils;

public class DeviceListListActivity extends BaseDropMenuView implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;
    @BindView(R.id.activity_device_list)
    CoordinatorLayout mActivityDeviceList;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.fabGoTop)
    FloatingActionButton mFabGoTop;
    @BindView(R.id.layoutAdd)
    RelativeLayout mLayoutAdd;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    /**
     * Holds the presenter built in getPresenter; the rest of this class calls it through
     * mPresenter.
     */
    private DeviceListPresenter mDeviceListPresenter;
    private int mType;

    @Override
    protected void initData() {
        getIntentData();
        // getIntentData must run first because it is what sets mType; otherwise setType would get
        // the field's default of 0.
        mPresenter.setType(mType);
        mPresenter.initRecycleView();
        // 0 is passed for the first load, for a refresh and for a filter change alike.
        mPresenter.requestListData(0);

        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_ALL);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String province, String city, String genre, String subGenre, String brand) {
                // Province and city go to the presenter unchanged, including 全部; unlike
                // DeviceListFragment, no value is mapped to null here.
                mPresenter.setLocationFilter(province, city);
                String genreName;
                // Same rule as DeviceListFragment: an empty genre falls back to subGenre.
                if (StringUtils.isEmpty(genre)) {
                    genreName = subGenre;
                } else {
                    genreName = genre;
                }
                mPresenter.setGenreFilter(genreName);
                mPresenter.setBrandFilter(brand);
                // The reload comes after all three setters, so the request carries the whole new
                // selection.
                mPresenter.requestListData(0);
            }
        });
    }

    @Override
    protected DeviceListPresenter getPresenter() {
        // Built from the application's component and this view; the field keeps the same instance
        // that is returned.
        mDeviceListPresenter = new DeviceListPresenter(((WEApplication) getApplication()).getAppComponent(), this);
        return mDeviceListPresenter;
    }

    @Override
    public void getIntentData() {
        // -1 when the extra is missing.
        mType = getIntent().getIntExtra("intenttypekey", -1);
    }

    @Override
    public void setTitle(String title) {
        mTitleView.setTitle(title);
    }

    @Override
    public void initRecyclerView(BaseQuickAdapter listAdapter) {
        // Attaches whatever adapter it is given, with an empty-data layout, then wires refresh,
        // row clicks and the go-top button.
        listAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        UiUtils.configRecycleView(mRvList, layoutManager);
        mLayoutRefresh.setOnRefreshListener(this);
        mRvList.setHasFixedSize(false);
        mRvList.setAdapter(listAdapter);
        mRvList.addOnItemTouchListener(new ListItemCilckListener());
        // Type 3 hides the add area.
        if (mType == 3) {
            mLayoutAdd.setVisibility(View.GONE);
        }
        UiUtils.setRVScrollFab(mRvList, layoutManager, mFabGoTop);
        mRvList.setFocusableInTouchMode(false);
    }

    public void onClickCreate(View view) {
        Intent intent = new Intent(this, CreateDeviceActivity.class);
        intent.putExtra("intenttypekey", mType);
        startActivity(intent);
    }

    public void onClickScrollTop(View view) {
        // Jumps straight to the first row, without animation.
        mRvList.scrollToPosition(0);
    }

    @Override
    public void onRefresh() {
        mPresenter.requestListData(0);
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading only toggle the SwipeRefreshLayout spinner.
        mLayoutRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mLayoutRefresh.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind on an activity searches its window's decor view, so the content view
        // must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int initView() {
        // Layout id handed to the base class.
        return R.layout.activity_device_list;
    }

    public class ListItemCilckListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            // Opens DeviceDetailsActivity with the item's type under "intenttypekey" and its id
            // under "ubdeda", the same extras the fragment sends.
            ItemUserImgsTextLocationEntity item = (ItemUserImgsTextLocationEntity) adapter.getItem(position);
            Intent intent = new Intent(DeviceListListActivity.this, DeviceDetailsActivity.class);
            intent.putExtra("intenttypekey", item.getType());
            intent.putExtra("ubdeda", item.getId());
            UiUtils.startActivity(intent);
        }
    }

}
