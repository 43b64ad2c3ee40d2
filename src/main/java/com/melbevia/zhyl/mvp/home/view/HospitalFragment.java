/*
 * Shows a pull-to-refresh list of hospitals that can be filtered by province and city, and opens a
 * hospital's details only for a logged-in user. The presenter is built from the application's
 * component. It hands its adapter back through initRecyclerView and toggles the spinner through
 * showLoading and hideLoading. The fragment calls requestListData(0) in three cases: after the
 * first layout pass, on pull-to-refresh, and on every location change. ButterKnife binds the views
 * in onCreateView after the base class builds the root from initView, and they are released in
 * onDestroyView.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

public class HospitalFragment extends BaseFragment<HospitalListPresenter> implements IDeviceListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and used in onDestroyView. The two calls must pair up, because unbinding
     * twice throws.
     */
    Unbinder unbinder;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;

    @Override
    public void getIntentData() {

    }

    @Override
    protected HospitalListPresenter getPresenter() {
        // Casts the host activity's application to WEApplication, so getActivity must be non-null
        // when the presenter is created.
        return new HospitalListPresenter(((WEApplication) getActivity().getApplication()).getAppComponent(), this);
    }

    @Override
    public void initRecyclerView(BaseQuickAdapter baseQuickAdapter) {
        // The inflated empty layout replaces the list whenever the adapter holds no items.
        baseQuickAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_data_null, null));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        UiUtils.configRecycleView(mRvList, linearLayoutManager);
        mLayoutRefresh.setOnRefreshListener(this);
        mRvList.setHasFixedSize(false);
        mRvList.setAdapter(baseQuickAdapter);
        // Item taps go through a touch listener on the RecyclerView instead of a callback on the
        // adapter.
        mRvList.addOnItemTouchListener(new ListItemCilckListener());
    }

    @Override
    public void onRefresh() {
        // A refresh sends the same 0 argument as the first load, so the whole list is requested
        // again.
        mPresenter.requestListData(0);
    }

    @Override
    public void showMessage(@NonNull String message) {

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
    protected void initData() {
        getIntentData();
        mPresenter.initRecycleView();
        // Posting to the refresh layout delays the first request until that view's message queue
        // runs, which comes after it is attached. That way the loading spinner has a view to show
        // in.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestListData(0);
            }
        });
        // setTitle also hides the title view, so this text is stored but never shown.
        setTitle("医院");
        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_CITY);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String province, String city, String county, String town, String code) {
                // Only province and city are forwarded. county, town and code from the spinner are
                // dropped.
                mPresenter.setLocationFilter(province, city);
                mPresenter.requestListData(0);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view returned by the base class, which is the layout from initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return View.inflate(getContext(), R.layout.activity_list, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so view callbacks that run after this point would hit
        // null fields.
        unbinder.unbind();
    }


    @Override
    public void setTitle(String title) {
        mTitleView.setTitle(title);
        // Every call hides the title bar, so within this fragment the title never shows.
        mTitleView.setVisibility(View.GONE);
    }


    @Override
    public void handleMessage(@NonNull Message message) {

    }

    /**
     * item any click
     */
    public class ListItemCilckListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // A user who is not logged in gets a toast and the login screen instead of the details
            // page.
            if (WEApplication.getUserEntity() == null) {
                ToastUtils.showShortToast("请先登录");
                UiUtils.startActivity(NewLoginActivity.class);
                return;
            }
            // position indexes the adapter's data, and the cast assumes every item is an
            // ItemImgTitleLeftRightTextEntity.
            ItemImgTitleLeftRightTextEntity item = (ItemImgTitleLeftRightTextEntity) baseQuickAdapter.getData().get(position);
            Intent intent = new Intent(getContext(), HospitalDetailsActivity.class);
            // The item id travels under the extra key "ubdeda".
            intent.putExtra("ubdeda", item.getId());
            UiUtils.startActivity(intent);
        }
    }
}
