/*
 * Drives a paged hospital list screen: initRecycleView creates the row list and adapter and gives
 * the adapter to the view. requestListData fetches a page from CommonRepository.getHospitalList
 * and appends it to that list. Each request sends mType and mLevel, which nothing in this class
 * moves from 99 and 0, together with province, city and county. The filter setters only store
 * values for the next request, and load-more calls requestListData(1). initRecycleView must come
 * before the first request.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.adapter.ItemTitleLeftTextRightTexttAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleLeftRightTextEntity;
import com.melbevia.zhyl.mvp.home.presenter.I.IDeviceListPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HospitalListPresenter extends BasePresenter implements IDeviceListPresenter {
    private ArrayList<ItemImgTitleLeftRightTextEntity> mHospitalEntities;
    private int mType = 99;
    private int mLevel = 0;
    private String mGenre, mBrand,mLocation;
    /**
     * Location filters start as empty strings; after setLocationFilter they are null wherever "全部"
     * was chosen. county is never reassigned here.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    private ItemTitleLeftTextRightTexttAdapter mAdapter;
    private IDeviceListView mView;
    private final RxErrorHandler mRxErrorHandler;
    private final CommonRepository mCommonRepository;


    public HospitalListPresenter(AppComponent appComponent, IDeviceListView view) {
        this.mView = view;
        this.mRxErrorHandler = appComponent.rxErrorHandler();
        this.mCommonRepository = appComponent.repositoryManager().createRepository(CommonRepository.class);
    }

    @Override
    public void initRecycleView() {
        mHospitalEntities = new ArrayList<>();
        mAdapter = new ItemTitleLeftTextRightTexttAdapter(mHospitalEntities);
        mAdapter.setOnLoadMoreListener(new LoadMoreListener());
        mAdapter.setEnableLoadMore(true);

        mView.initRecyclerView(mAdapter);
    }

    @Override
    public void requestListData(int firstTime) {
        int page = 1;
        if (0 == firstTime) {
            mHospitalEntities.clear();
            mAdapter.notifyDataSetChanged();
            // Turns load-more back on, since an earlier short page may have disabled it.
            mAdapter.setEnableLoadMore(true);
        } else {
            // The next page comes from the rows held, at ten per page: with 30 rows the request
            // asks for page 4.
            page = 1 + mHospitalEntities.size() / 10;
        }
        addSubscrebe(mCommonRepository.getHospitalList(page, mType, mLevel, province, city, county)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<List<ItemImgTitleLeftRightTextEntity>>(mRxErrorHandler) {
                    @Override
                    public void onNext(List<ItemImgTitleLeftRightTextEntity> itemImgTitleLeftRightTextEntities) {
                        // Fewer than ten rows means there are no further pages, so load-more is
                        // turned off.
                        if (itemImgTitleLeftRightTextEntities.size() < 10) {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mHospitalEntities.addAll(itemImgTitleLeftRightTextEntities);
                        // Ends the pending load-more so the adapter can fire the next one.
                        mAdapter.loadMoreComplete();
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    public void setType(int type) {

    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            requestListData(1);
        }
    }

    @Override
    public void setLocationFilter(String province, String city) {
        // "全部" becomes null, which clears that filter rather than sending it.
        if ("全部".equals(province)) {
            province = null;
        }
        if ("全部".equals(city)) {
            city = null;
        }
        this.province = province;
        this.city = city;
    }

    @Override
    public void setGenreFilter(String genre) {
        this.mGenre = genre;
    }

    @Override
    public void setBrandFilter(String brand) {
        this.mBrand = brand;
    }

}
