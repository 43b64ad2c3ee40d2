/*
 * Lists hospitals in a pull-to-refresh RecyclerView, filtered by the province and city chosen in a
 * MutipleSprinner set to city mode. initData has the presenter set up the list, which hands its
 * adapter to initRecyclerView, and queues the first load. Each change in the filter reloads the
 * list from 0. Tapping a row requires a logged-in user: without one, the row toasts and opens
 * login. Otherwise it opens HospitalDetailsActivity with the row's id under "ubdeda".
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleLeftRightTextEntity;
import com.melbevia.zhyl.mvp.home.presenter.HospitalListPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.UiUtils;

public class HospitalActivity extends BaseActivity<HospitalListPresenter> implements IDeviceListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;

    @Override
    public void onRefresh() {
        mPresenter.requestListData(0);
    }

    @Override
    protected int initView() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        getIntentData();
        mPresenter.initRecycleView();
        // Posting to the refresh layout runs the first request from its message queue after
        // initData returns, not during setup.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestListData(0);
            }
        });
        setTitle("医院");
        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_CITY);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String province, String city, String genre, String subGenre, String brand) {
                // Only province and city feed the filter; the genre, subGenre and brand values are
                // ignored here.
                mPresenter.setLocationFilter(province,city);
                mPresenter.requestListData(0);
            }
        });
    }

    @Override
    protected HospitalListPresenter getPresenter() {
        return new HospitalListPresenter(((WEApplication) getApplication()).getAppComponent(), this);

    }

    @Override
    public void setTitle(String title) {
        mTitleView.setTitle(title);
    }

    @Override
    public void initRecyclerView(BaseQuickAdapter commonAdapter) {
        // This layout is shown in place of rows whenever the adapter has no data, for example when
        // a filter matches nothing.
        commonAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        UiUtils.configRecycleView(mRvList, new LinearLayoutManager(this));
        mLayoutRefresh.setOnRefreshListener(this);
        mRvList.setHasFixedSize(false);
        mRvList.setAdapter(commonAdapter);
        mRvList.addOnItemTouchListener(new ListItemCilckListener());
    }

    @Override
    public void showLoading() {
        mLayoutRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mLayoutRefresh.setRefreshing(false);
    }

    @Override
    public void getIntentData() {

    }

    public class ListItemCilckListener extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // With no user stored in the application, the tap stops here and the details screen is
            // not opened.
            if (WEApplication.getUserEntity() == null) {
                ToastUtils.showShortToast("请先登录");
                UiUtils.startActivity(NewLoginActivity.class);
                return;
            }
            // Items are read from the adapter's data list by position and cast, so the adapter
            // must hold ItemImgTitleLeftRightTextEntity rows.
            ItemImgTitleLeftRightTextEntity itemImgTitleLeftRightTextEntity = (ItemImgTitleLeftRightTextEntity) baseQuickAdapter.getData().get(i);
            Intent intent = new Intent(HospitalActivity.this, HospitalDetailsActivity.class);
            intent.putExtra("ubdeda", itemImgTitleLeftRightTextEntity.getId());
            UiUtils.startActivity(intent);
        }
    }
}
