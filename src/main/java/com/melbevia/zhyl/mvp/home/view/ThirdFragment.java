/*
 * A list screen shown in a fragment, with a title bar, a city filter, a pull-to-refresh container
 * and a list, whose work goes to a ThirdListPresenter. initData asks the presenter to set up the
 * list, loads the first page, and reloads whenever the filter changes after storing the chosen
 * province and city on the presenter. initRecyclerView accepts the adapter to show. The refresh
 * spinner serves as the loading indicator, and tapping a row opens a details screen only for a
 * logged-in user.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

public class ThirdFragment extends BaseFragment<ThirdListPresenter> implements IDeviceListView ,
        SwipeRefreshLayout.OnRefreshListener  {
    /**
     * These fields stay non-private because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(getContext(),R.layout.activity_list,null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, which is built from initView, so
        // the fields point into that inflated tree.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void getIntentData() {

    }
    @Override
    protected void initData() {
        getIntentData();
        mPresenter.initRecycleView();
        // Posting defers the spinner and the first request until the refresh layout runs queued
        // work on the UI thread, so setRefreshing is not called on a view that is not yet
        // attached.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
                mPresenter.requestListData(0);
            }
        });
        setTitle("维修方");
        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_CITY);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String province, String city, String district, String key1name, String key2name) {
                // Only province and city reach the presenter; district and the two key names are
                // dropped. The list is then requested again with 0, the same argument that
                // pull-to-refresh uses.
                mPresenter.setLocationFilter(province, city);
                mPresenter.requestListData(0);
            }
        });
    }

    @Override
    protected ThirdListPresenter getPresenter() {
        // The hosting activity must be attached and its application must be a WEApplication,
        // otherwise getActivity or the cast fails.
        return new ThirdListPresenter(((WEApplication) getActivity().getApplication()).getAppComponent(), this);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void handleMessage(Message message) {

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
        mPresenter.requestListData(0);
    }

    @Override
    public void setTitle(String title) {
        mTitleView.setTitle(title);
        // The text is set, but the bar is then hidden, so this screen shows no title.
        mTitleView.setVisibility(View.GONE);
    }

    @Override
    public void initRecyclerView(BaseQuickAdapter mAdapter) {
        UiUtils.configRecycleView(mRvList, new LinearLayoutManager(getContext()));
        // The refresh listener is registered here, so pull-to-refresh only starts working once an
        // adapter has been supplied.
        mLayoutRefresh.setOnRefreshListener(this);
        mRvList.setHasFixedSize(false);
        mRvList.setAdapter(mAdapter);
        mRvList.addOnItemTouchListener(new ListItemCilckListener());
    }

    public class ListItemCilckListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A missing user entity means nobody is logged in: a short toast is shown, the login
            // screen opens, and the row is not opened.
            if (WEApplication.getUserEntity() ==null){
                ToastUtils.showShortToast("请先登录");
                UiUtils.startActivity(NewLoginActivity.class);
                return;
            }
            // Every item in the adapter is expected to be an ItemImgTitleRbTextEntity; any other
            // type makes this cast throw.
            ItemImgTitleRbTextEntity itemCarEntity = (ItemImgTitleRbTextEntity) adapter.getItem(position);
            Intent intent = new Intent(getContext(), ThirdDetailsActivity.class);
            // The details screen has to read the id under this same extra key.
            intent.putExtra("ubdeda",itemCarEntity.getId());
            UiUtils.startActivity(intent);
        }
    }
}
