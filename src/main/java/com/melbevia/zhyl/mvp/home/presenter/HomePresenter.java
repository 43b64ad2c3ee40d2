/*
 * Runs the home screen. initRecycleView builds a feed adapter with three header views (banner,
 * function and outfit, in that order) and hands it to the view. requestBanner refills the banner
 * list, and requestListData loads feed rows from CommonRepository.getHomeList filtered by mCity.
 * Both lists are created once in initRecycleView and then changed in place, so it must run before
 * either request. Load-more and setCity both route through requestListData, and onDestroy drops
 * the adapter, lists and repository, so no request may be made after it.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.adapter.ItemUserImgsTextLocationAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;
import com.melbevia.zhyl.mvp.home.presenter.I.IHomePresenter;
import com.melbevia.zhyl.mvp.home.view.I.IHomeView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HomePresenter extends BasePresenter implements IHomePresenter {
    private IHomeView mView;
    private ItemUserImgsTextLocationAdapter mAdapter;
    private ArrayList<ItemUserImgsTextLocationEntity> mHomeEntities;
    /**
     * Raw list handed to buildBanber at init; requestBanner refills this same instance before
     * calling notifyBanner.
     */
    private ArrayList mBannerEntities;
    private RxErrorHandler mRxErrorHandler;
    private CommonRepository mModel;
    /**
     * City sent with every feed request; it starts as "广州市" until setCity changes it.
     */
    private String mCity="广州市";

    public HomePresenter(AppComponent appComponent, IHomeView view) {
        this.mView = view;
        this.mRxErrorHandler = appComponent.rxErrorHandler();
        this.mModel = appComponent.repositoryManager().createRepository(CommonRepository.class);

    }

    @Override
    public void onStart() {
        super.onStart();

        DebugUtils.printELog("onStart");
    }

    @Override
    public void initRecycleView() {
        mHomeEntities = new ArrayList<>();
        mBannerEntities = new ArrayList<>();
        mAdapter = new ItemUserImgsTextLocationAdapter(mHomeEntities);

        mAdapter.addHeaderView(mView.buildBanber(mBannerEntities));
        mAdapter.addHeaderView(mView.buildFuntion());
        mAdapter.addHeaderView(mView.buildOutfit());

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestListData(1);
            }
        });
        mAdapter.setShowTag(true);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used as an index into the adapter's data list, and the row found
                // there is passed to the view.
                mView.onItemClick(mAdapter.getData().get(position));
            }
        });
        mView.initRecycleView(mAdapter);
    }

    @Override
    public void requestBanner() {
        addSubscrebe(mModel.getBanners()
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<List<HomeBannerEntity>>(mRxErrorHandler) {
                    @Override
                    public void onNext(List<HomeBannerEntity> homeBannerEntities) {
                        // Clearing before adding replaces the banners rather than appending to
                        // them, so repeated calls never duplicate entries.
                        mBannerEntities.clear();
                        mBannerEntities.addAll(homeBannerEntities);
                        mView.notifyBanner();
                    }
                }));


    }

    @Override
    public void requestListData(int firstTime) {
        // A zero firstTime clears the feed first; firstTime is also forwarded unchanged as the
        // second argument of getHomeList.
        if (0 == firstTime) {
            mHomeEntities.clear();
            mAdapter.notifyDataSetChanged();
        }
        addSubscrebe(mModel.getHomeList(99, firstTime, "", mCity, "", "", "")
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<List<ItemUserImgsTextLocationEntity>>(mRxErrorHandler) {
                    @Override
                    public void onNext(List<ItemUserImgsTextLocationEntity> itemUserImgsTextLocationEntities) {
                        // The pending load-more is completed first; a page of under ten rows then
                        // calls loadMoreEnd, which stops further load-more requests.
                        mAdapter.loadMoreComplete();
                        if (itemUserImgsTextLocationEntities.size()< 10) {
                            mAdapter.loadMoreEnd();
                            DebugUtils.printELog("关闭加载更多");
                        }
                        mHomeEntities.addAll(itemUserImgsTextLocationEntities);
                        mAdapter.notifyDataSetChanged();
                        DebugUtils.printELog("加载成功"+mAdapter.getItemCount());
                    }

                }));
    }

    @Override
    public void setCity(String city) {
        this.mCity = city;
        // A city change reloads with 0, so rows for the previous city are dropped before the new
        // ones arrive.
        requestListData(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 防止内存泄露
        this.mAdapter = null;
        this.mHomeEntities = null;
        this.mBannerEntities = null;
        this.mRxErrorHandler = null;
        this.mModel = null;
    }
}
