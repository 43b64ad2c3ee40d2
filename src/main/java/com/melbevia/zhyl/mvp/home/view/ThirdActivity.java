/*
 * Lists repair parties with a city filter, pull-to-refresh and login-gated details, acting as the
 * view for ThirdListPresenter. initRecyclerView attaches whatever adapter it is given. The first
 * load, swipe refresh and filter changes all call requestListData(0) on the presenter, while
 * showLoading and hideLoading drive the refresh spinner. Tapping an item opens
 * ThirdDetailsActivity only for a logged-in user.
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
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleRbTextEntity;
import com.melbevia.zhyl.mvp.home.presenter.ThirdListPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.UiUtils;

public class ThirdActivity extends BaseActivity<ThirdListPresenter> implements IDeviceListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    @Override
    protected int initView() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        getIntentData();
        mPresenter.initRecycleView();
        // Posting to the refresh layout runs the spinner and first load from the view's message
        // queue after initData returns, rather than during setup.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
                mPresenter.requestListData(0);
            }
        });
        setTitle("维修方");
        // SHOW_CITY mode is requested on the filter. Only province and city from its callback are
        // used here; genre, sub-genre and brand are ignored.
        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_CITY);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String province, String city, String genre, String subGenre, String brand) {
                // The location is handed to the presenter before the reload is requested.
                mPresenter.setLocationFilter(province, city);
                mPresenter.requestListData(0);
            }
        });
    }

    @Override
    protected ThirdListPresenter getPresenter() {
        // Builds the presenter from the application's component with this activity as its view.
        // The cast requires the application to be a WEApplication.
        return new ThirdListPresenter(((WEApplication) getApplication()).getAppComponent(), this);
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void setTitle(String titleStr) {
        mTitleView.setTitle(titleStr);
    }

    @Override
    public void initRecyclerView(BaseQuickAdapter adapter) {
        UiUtils.configRecycleView(mRvList, new LinearLayoutManager(this));
        mLayoutRefresh.setOnRefreshListener(this);
        mRvList.setHasFixedSize(false);
        mRvList.setAdapter(adapter);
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
    public void onRefresh() {
        // Swipe-down reloads with the same 0 argument as the first load and filter changes.
        mPresenter.requestListData(0);
    }


    /**
     * This is an inner class so it can build intents with ThirdActivity.this.
     */
    public class ListItemCilckListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // With no logged-in user, the tap shows a "please log in" toast, opens the login
            // screen and returns without opening details.
            if (WEApplication.getUserEntity() == null) {
                ToastUtils.showShortToast("请先登录");
                UiUtils.startActivity(NewLoginActivity.class);
                return;
            }
            // The cast requires the adapter's items to be ItemImgTitleRbTextEntity. The item's id
            // goes to the detail screen as the "ubdeda" extra.
            ItemImgTitleRbTextEntity item = (ItemImgTitleRbTextEntity) adapter.getItem(position);
            Intent intent = new Intent(ThirdActivity.this, ThirdDetailsActivity.class);
            intent.putExtra("ubdeda", item.getId());
            UiUtils.startActivity(intent);

        }
    }
}
