/*
 * Loads a paged company list from ServiceApi.getCompanyList, maps each response model to its
 * getDatas list, and appends the rows to the list behind the adapter built in initRecycleView.
 * Results go to a BaseSubscriber rather than an ErrorHandleSubscriber, so errors reach that
 * subscriber instead of the RxErrorHandler held here. Province and city from setLocationFilter are
 * the only filters sent; the other setters just store values. Load-more calls requestListData(1),
 * and initRecycleView must run before any request.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.adapter.ItemTitleRbTextAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleRbTextEntity;
import com.melbevia.zhyl.mvp.home.model.model.ItemImgTitleRbTextModel;
import com.melbevia.zhyl.mvp.home.presenter.I.IDeviceListPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import rx.functions.Func1;

public class ThirdListPresenter extends BasePresenter implements IDeviceListPresenter{

    /**
     * Backing list handed to the adapter at init; it is mutated in place afterwards.
     */
    private ArrayList<ItemImgTitleRbTextEntity>  mEntities;
    private int mType;
    private String mGenre, mBrand,mLocation;
    private String mProvince;
    private String mCity;
    private ItemTitleRbTextAdapter mAdapter;
    private IDeviceListView mView;
    private final RxErrorHandler mRxErrorHandler;
    private final CommonRepository mCommonRepository;

    public ThirdListPresenter(AppComponent appComponent, IDeviceListView view) {
        this.mView = view;
        this.mRxErrorHandler = appComponent.rxErrorHandler();
        this.mCommonRepository = appComponent.repositoryManager().createRepository(CommonRepository.class);
    }

    @Override
    public void initRecycleView() {
        mEntities = new ArrayList<>();
        mAdapter = new ItemTitleRbTextAdapter(mEntities);
        mAdapter.setOnLoadMoreListener(new LoadMoreListener());
        mAdapter.setEnableLoadMore(true);

        mView.initRecyclerView(mAdapter);
    }

    @Override
    public void requestListData(int firstTime) {
        int page = 1;
        if (0 == firstTime) {
            mEntities.clear();
            mAdapter.notifyDataSetChanged();
            // Load-more is switched back on because a prior short page may have switched it off.
            mAdapter.setEnableLoadMore(true);
        } else {
            // The page number is derived from the rows held at ten per page: 0 rows gives page 1,
            // and 14 rows gives page 2.
            page = 1 + mEntities.size() / 10;
        }
        addSubscrebe(ServiceApi.getCompanyList(page, mProvince, mCity)
                .map(new Func1<ItemImgTitleRbTextModel, List<ItemImgTitleRbTextEntity>>() {
                    @Override
                    public List<ItemImgTitleRbTextEntity> call(ItemImgTitleRbTextModel itemImgTitleRbTextModel) {
                        return itemImgTitleRbTextModel.getDatas();
                    }
                })
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new BaseSubscriber<List<ItemImgTitleRbTextEntity>>(){
                    @Override
                    public void onNext(List<ItemImgTitleRbTextEntity> itemImgTitleRbTextEntities) {
                        super.onNext(itemImgTitleRbTextEntities);
                        // A null list shows a message, ends the pending load-more and stops,
                        // leaving the current rows untouched.
                        if (itemImgTitleRbTextEntities == null) {
                            mView.showMessage("没有数据");
                            mAdapter.loadMoreComplete();
                            return;
                        }
                        // Fewer than ten rows marks the final page, so load-more is disabled.
                        if (itemImgTitleRbTextEntities.size() < 10) {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mEntities.addAll(itemImgTitleRbTextEntities);
                        // Completes the pending load-more before the adapter is refreshed.
                        mAdapter.loadMoreComplete();
                        mAdapter.notifyDataSetChanged();

                    }
                }));
    }

    @Override
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void setLocationFilter(String province, String city) {
        // A value of "全部" is turned into null, which drops that filter from the request.
        if ("全部".equals(province)) {
            province = null;
        }
        if ("全部".equals(city)) {
            city = null;
        }
        this.mProvince = province;
        this.mCity = city;

    }

    @Override
    public void setGenreFilter(String genre) {
        this.mGenre = genre;
    }

    @Override
    public void setBrandFilter(String brand) {
        this.mBrand = brand;
    }

    /**
     * The adapter calls this at the list end; passing 1 makes requestListData append the next page
     * instead of reloading.
     */
    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            requestListData(1);
        }
    }

}
