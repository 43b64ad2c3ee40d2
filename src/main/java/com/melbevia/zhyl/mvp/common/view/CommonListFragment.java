/*
 * Shows a reusable list whose contents are built and loaded by a CommonListPresenter, driven by a
 * type code and an optional id passed in the fragment arguments. On start it reads the type, asks
 * the presenter to set up the list, then shows the refresh spinner and requests a refreshing load.
 * initRecycleView attaches the adapter, pull-to-refresh, item taps, an empty view and a go-to-top
 * button. Taps go to an optional outside listener, and the tapped position is kept so
 * notifyDataSetChange can pass it back to the presenter.
 */
package com.melbevia.zhyl.mvp.common.view;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.presenter.CommonListPresenter;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

public class CommonListFragment extends BaseFragment<CommonListPresenter> implements ICommonListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    Unbinder unbinder;
    @BindView(R.id.fabGoTop)
    FloatingActionButton mFabGoTop;
    /**
     * -1 marks the type as not yet read from the arguments; getType replaces it on first call.
     */
    private int mType = -1;
    private String mId;
    private RxPermissions mRxPermissions;
    private ItemClickListener mListener;
    private int clickPosition;

    /**
     * Both factories store values under the same argument keys that getType and getID read back,
     * so the keys must stay in step.
     */
    public static CommonListFragment newInstance(int type, String id) {
        Bundle args = new Bundle();
        args.putInt("intenttypekey", type);
        args.putString("ubdeda", id);
        CommonListFragment fragment = new CommonListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("intenttypekey", type);
        CommonListFragment fragment = new CommonListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super has created the view, because the @BindView fields need that
        // view. The unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated with no parent, so root layout params from the XML are not applied
        // against the container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_common_list, null, false);
    }

    @Override
    protected void initData() {
        getType();
        // The type is read before the presenter sets up the list, so the presenter can query
        // getType during setup.
        mPresenter.initRV();
        // Posting defers the first load until the layout's queued work has run, so the refresh
        // spinner starts on an attached view.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
                mPresenter.requestListData(true);
            }
        });
    }

    @Override
    protected CommonListPresenter getPresenter() {
        // The presenter is built here, and RxPermissions needs the activity, so getActivity must
        // not be null at this point.
        mRxPermissions = new RxPermissions(getActivity());
        AppComponent appComponent = ((WEApplication) getActivity().getApplication()).getAppComponent();
        return new CommonListPresenter(this, appComponent, mRxPermissions);
    }

    @Override
    public void initRecycleView(BaseQuickAdapter adapter) {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        UiUtils.configRecycleView(mRvList, llm);
        mRvList.setAdapter(adapter);
        mLayoutRefresh.setOnRefreshListener(this);
        // Taps are caught as touch events on the RecyclerView and sent to itemClick with the
        // adapter's position.
        mRvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(adapter, position);
            }
        });
        // The adapter shows this layout in place of rows whenever its data list is empty.
        adapter.setEmptyView(View.inflate(getContext(), R.layout.layout_data_null, null));
        UiUtils.setRVScrollFab(mRvList, llm, mFabGoTop);
    }

    @Override
    public int getType() {
        // If the arguments hold no type, getInt returns 0, so the cached value becomes 0 rather
        // than staying -1.
        if (mType == -1) {
            mType = getArguments().getInt("intenttypekey");
        }
        return mType;
    }

    @Override
    public String getID() {
        // Unlike the type, the id is read again on every call while it is null or empty. This is
        // the case when the one-argument factory was used.
        if (StringUtils.isEmpty(mId)) {

            mId = getArguments().getString("ubdeda");
        }

        return mId;
    }


    public void setItemClickListener() {
    }

    @Override
    public void setItemClickListener(ItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void itemClick(BaseQuickAdapter adapter, int position) {
        // The position is saved only when a listener is set; without one, notifyDataSetChange
        // reuses an older position or 0.
        if (mListener != null) {
            clickPosition = position;
            Object item = adapter.getData().get(position);
            mListener.itemClick(item);
        }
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
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);

    }

    @Override
    public void onRefresh() {
        mPresenter.requestListData(true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRxPermissions = null;
    }

    @Override
    public void handleMessage(Message message) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings so the view fields no longer hold the destroyed view.
        unbinder.unbind();
    }

    /**
     * Passes the last tapped position back to the presenter, so this should follow an itemClick
     * that reached a listener.
     */
    public void notifyDataSetChange() {
        mPresenter.notifyDataSetChange(clickPosition);
    }
}
