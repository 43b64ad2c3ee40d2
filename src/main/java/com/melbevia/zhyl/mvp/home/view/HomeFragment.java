/*
 * Home screen fragment that shows a pull-to-refresh list with a header, a go-to-top button and a
 * city label. initData asks the presenter to set up the list and load the banner, then requests
 * coarse location permission. If the user grants it, the fragment takes one low-power AMap fix,
 * and the result fills the label and the application-wide province and city. The IHomeView
 * callbacks receive the adapter and build the header pieces. A city picked in the picker arrives
 * on the event bus under TAG_SELECT_CITY and reaches the presenter through setCity.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zaaach.citypicker.model.MsgEventBus;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.mvp.home.hoder.HomeBannerImageHolderView;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;
import com.melbevia.zhyl.mvp.home.presenter.HomePresenter;
import com.melbevia.zhyl.mvp.home.view.I.IHomeView;
import com.melbevia.zhyl.mvp.home.widge.HomeFuntionView;
import com.melbevia.zhyl.mvp.home.widge.HomeScrollIconView;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;

import java.util.ArrayList;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rvList)
    RecyclerView     mRvList;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.fabGoTop)
    FloatingActionButton mFabGoTop;
    /**
     * The banner and location label live inside the header built by buildBanber, so they stay null
     * until that method has run.
     */
    private ConvenientBanner mBanner;
    private TextView mTvLocation;
    /**
     * Sent to the city picker as the "eventbus_tag" extra and matched by getCity's subscriber, so
     * the picker's result comes back to this fragment.
     */
    private static final String TAG_SELECT_CITY = "home_select_city";
    Unbinder unbinder;
    /**
     * The single active location client: locationCity replaces it and onDestroyView destroys it.
     */
    private AMapLocationClient mLocationClient;

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, null, false);
    }

    @Override
    protected void initData() {
        DebugUtils.printELog("initData");
        // Runs again whenever an "updateUser" event arrives, because getMsg calls initData. Each
        // user update therefore redoes list setup, the permission request and the banner load.
        mPresenter.initRecycleView();
        mFabGoTop.hide();
        // 定位
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(aBoolean -> {
                    // Location runs only when permission is granted; if it is denied, the label is
                    // left as it is.
                    if (aBoolean) {
                        locationCity();
                    }
                });
        mPresenter.requestBanner();
    }

    private void locationCity() {
        // Destroys any earlier client first, so a repeated initData does not leave an older client
        // still running.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext().getApplicationContext());
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation o) {
                String address = o.getCity();
                String pro = o.getProvince();
                DebugUtils.printELog("当前城市:" + pro+"   "+address);
                // setCity("") clears the presenter's city filter and sets the label to "全部", and
                // the next line overwrites the label with the located city. The presenter filter
                // therefore stays empty while the label shows the located city name.
                setCity("");//先清空
                mTvLocation.setText(address);
                WEApplication.setProvince(pro);
                WEApplication.setCity(address);
            }
        });
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    protected HomePresenter getPresenter() {
        // The presenter receives the app's dependency component and this fragment as its view.
        return new HomePresenter(((WEApplication) getActivity().getApplication()).getAppComponent(), this);
    }

    @Override
    public void initRecycleView(BaseQuickAdapter baseQuickAdapter) {
        mLayoutRefresh.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        UiUtils.configRecycleView(mRvList,linearLayoutManager,false);
        mRvList.setAdapter(baseQuickAdapter);
        // Taps go through ListItemCilckListener, which casts each item to
        // ItemUserImgsTextLocationEntity, so the adapter must hold items of that type.
        mRvList.addOnItemTouchListener(new ListItemCilckListener());
        mRvList.setBackgroundColor(Color.WHITE);
        UiUtils.setRVScrollFab(mRvList,linearLayoutManager,mFabGoTop);
    }

    @Override
    public View buildBanber(ArrayList<HomeBannerEntity> homeBannerEntities) {
        // Every call inflates a new header and reassigns mBanner and mTvLocation. notifyBanner and
        // location updates then act on the most recently built header.
        View view = View.inflate(getContext(), R.layout.item_home_banner, null);
        mBanner = view.findViewById(R.id.banner);
        // 开始自动翻页
        mBanner.startTurning(2000);
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public HomeBannerImageHolderView createHolder() {
                return new HomeBannerImageHolderView();
            }
        }, homeBannerEntities)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeBannerEntity bannerEntity = homeBannerEntities.get(position);
            }
        });
        mTvLocation = view.findViewById(R.id.tvLocation);
        mTvLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the tag makes the picker's chosen city come back through getCity.
                Intent intent = new Intent(getContext(), AllCityPickerActivity.class);
                intent.putExtra("eventbus_tag", TAG_SELECT_CITY);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.ivSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchWholeSiteCategoryActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public View buildFuntion() {
        return new HomeFuntionView(getContext());
    }
    @Override
    public View buildOutfit() {
        return new HomeScrollIconView(getContext());
    }
    @Override
    public void notifyBanner() {
        // Requires buildBanber to have run first, since mBanner is only assigned there.
        mBanner.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ItemUserImgsTextLocationEntity o) {
        Intent intent = new Intent(getContext(), DeviceDetailsActivity.class);
        intent.putExtra("intenttypekey", o.getType());
        // "ubdeda" is the same extra key that HospitalDetailsActivity reads its id from.
        intent.putExtra("ubdeda", o.getId());
        UiUtils.startActivity(intent);
    }

    @Override
    public void showHideFab(boolean isShow) {
        if (isShow){
            mFabGoTop.show();
        }else {
            mFabGoTop.hide();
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
    public void handleMessage(Message message) {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads both the banner and the list, starting the list from 0.
        mPresenter.requestBanner();
        mPresenter.requestListData(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            // Nulling the client after destroying it stops a later locationCity from destroying it
            // a second time.
            mLocationClient = null;
        }
        unbinder.unbind();
    }

    public class ListItemCilckListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            // Takes the tapped row's item from the adapter by position and hands it to
            // onItemClick.
            ItemUserImgsTextLocationEntity itemImgTitleLeftRightTextEntity = (ItemUserImgsTextLocationEntity) baseQuickAdapter.getItem(i);
            HomeFragment.this.onItemClick(itemImgTitleLeftRightTextEntity);
        }
    }
    @Subscriber(mode = ThreadMode.MAIN,tag = TAG_SELECT_CITY)
    private void getCity(MsgEventBus msgCity) {
        // An empty name becomes "", which shows "全部" and clears the filter. Any other name gets
        // the "市" suffix, so a name X becomes "X市".
        setCity(TextUtils.isEmpty(msgCity.getCity().getName())
                ? "" : msgCity.getCity().getName()+"市");
    }

    @Subscriber(mode = ThreadMode.MAIN,tag = "updateUser")
    public void getMsg(MsgUser msgUser) {
        initData();
    }

    private void setCity(String city) {
        // The label shows "全部" for null or empty input, but the presenter gets the raw string,
        // including "".
        mTvLocation.setText(TextUtils.isEmpty(city) ? "全部" : city);
        mPresenter.setCity(city);
    }
}
