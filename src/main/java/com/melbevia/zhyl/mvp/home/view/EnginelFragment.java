/*
 * Fragment view of an MVP list whose data and adapter come from EnginelPresenter. The presenter
 * hands back an adapter through initRecyclerView and toggles the swipe-refresh spinner via
 * showLoading and hideLoading. A load is requested with requestListData(0) in three cases: once on
 * start, on each pull-to-refresh, and after every filter change, which first pushes province, city
 * and genre into the presenter. Tapping a row opens MemberDetailsActivity for that item, or the
 * login screen when no user is logged in. Views are bound in onCreateView and released in
 * onDestroyView.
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
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleLeftRightTextEntity;
import com.melbevia.zhyl.mvp.home.presenter.EnginelPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import java.io.Serializable;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

public class EnginelFragment extends BaseFragment<EnginelPresenter> implements IDeviceListView , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so root layout parameters from the XML are not applied
        // against the container.
        return View.inflate(getContext(), R.layout.activity_list, null);
    }

    @Override
    public void getIntentData() {

    }

    @Override
    protected void initData() {
        getIntentData();
        setTitle("维修方");
        // The list is set up before any load is requested.
        mPresenter.initRecycleView();
        // Posting defers the first request until the refresh layout is attached, so the spinner
        // from showLoading can be shown.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.requestListData(0);
            }
        });
        // The listener receives five values, but only province, city and genre are used as
        // filters.
        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_CITY_GENRE);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String province, String city, String genre, String fourth, String fifth) {
                // Filters are stored before the request below, so that request already uses the
                // new selection.
                mPresenter.setLocationFilter(province, city);
                mPresenter.setGenreFilter(genre);
                mPresenter.requestListData(0);
            }
        });
    }

    @Override
    protected EnginelPresenter getPresenter() {
        // The cast requires the hosting application to be a WEApplication.
        return new EnginelPresenter(((WEApplication) getActivity().getApplication()).getAppComponent(), this);
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void showLoading() {
        mLayoutRefresh.setRefreshing(true);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onRefresh() {
        mPresenter.requestListData(0);
    }

    @Override
    public void hideLoading() {
        mLayoutRefresh.setRefreshing(false);
    }

    @Override
    public void setTitle(String info) {
        mTitleView.setTitle(info);
        // The title text is set, but the view is then hidden, so the text is never visible on this
        // screen.
        mTitleView.setVisibility(View.GONE);
    }

    @Override
    public void initRecyclerView(BaseQuickAdapter adapter) {
        // Shown by the adapter whenever its data list is empty.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.layout_data_null, null));
        UiUtils.configRecycleView(mRvList, new LinearLayoutManager(getContext()));
        // Pull-to-refresh becomes active only once the presenter has delivered an adapter here.
        mLayoutRefresh.setOnRefreshListener(this);
        mRvList.setHasFixedSize(false);
        mRvList.setAdapter(adapter);
        // Clicks are caught by an item-touch listener on the RecyclerView rather than by a
        // listener set on the adapter.
        mRvList.addOnItemTouchListener(new ListItemCilckListener());

    }

    public class ListItemCilckListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Guests are sent to log in and the item is not opened.
            if (WEApplication.getUserEntity() == null) {
                ToastUtils.showShortToast("请先登录");
                UiUtils.startActivity(NewLoginActivity.class);
                return;
            }
            // The cast assumes every adapter item is an ItemImgTitleLeftRightTextEntity; other
            // types throw ClassCastException.
            ItemImgTitleLeftRightTextEntity object = (ItemImgTitleLeftRightTextEntity) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), MemberDetailsActivity.class);
            intent.putExtra("ubdeda", object.getId());
            // The category list is passed as Serializable, so its runtime type and elements must
            // be serializable or the activity start fails.
            intent.putExtra("list", (Serializable) object.categroyBeans);
            UiUtils.startActivity(intent);
        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and nulls the bound views, so no later callback may
        // touch them.
        unbinder.unbind();
    }
}
