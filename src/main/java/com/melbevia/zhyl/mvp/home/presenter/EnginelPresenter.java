/*
 * Drives a paged list screen: initRecycleView creates the row list and adapter and hands the
 * adapter to the view. requestListData then fetches pages from CommonRepository.getEnginelList and
 * appends them to that same list. The filter setters only store values, which take effect on the
 * next requestListData call; that call reads province, city and mGenre. The adapter's load-more
 * callback calls requestListData(1), so scrolling to the end fetches the next page.
 * initRecycleView must run before any request, since the list and adapter are created there.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.adapter.EngineAdapter;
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

public class EnginelPresenter extends BasePresenter implements IDeviceListPresenter {
    /**
     * Backing list shared with the adapter; rows are cleared and added in place, so the adapter
     * keeps seeing the same instance.
     */
    private ArrayList<ItemImgTitleLeftRightTextEntity> mHospitalEntities;
    private int mType = 99;
    private int mLevel = 0;
    private String mGenre, mBrand,mLocation;
    private String province = "";
    private String city = "";
    private String county = "";
    private EngineAdapter mAdapter;
    private IDeviceListView mView;
    private final RxErrorHandler mRxErrorHandler;
    private final CommonRepository mCommonRepository;


    public EnginelPresenter(AppComponent appComponent, IDeviceListView view) {
        this.mView = view;
        this.mRxErrorHandler = appComponent.rxErrorHandler();
        this.mCommonRepository = appComponent.repositoryManager().createRepository(CommonRepository.class);
    }

    @Override
    public void initRecycleView() {
        mHospitalEntities = new ArrayList<>();
        mAdapter = new EngineAdapter(mHospitalEntities);
        mAdapter.setOnLoadMoreListener(new LoadMoreListener());
        mAdapter.setEnableLoadMore(true);

        mView.initRecyclerView(mAdapter);
    }

    @Override
    public void requestListData(int firstTime) {
        // Any nonzero firstTime means append the next page. The page number comes from the rows
        // already held, at ten rows per page: 0 rows gives page 1, 20 rows gives page 3, and 25
        // rows also gives page 3 by integer division.
        int page = 1;
        if (0 == firstTime) {
            mHospitalEntities.clear();
            mAdapter.notifyDataSetChanged();
            // Load-more is switched back on for a fresh load because an earlier short page may
            // have turned it off.
            mAdapter.setEnableLoadMore(true);
        } else {
            page = 1 + mHospitalEntities.size() / 10;
        }
        addSubscrebe(mCommonRepository.getEnginelList(page,province,city,mGenre)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<List<ItemImgTitleLeftRightTextEntity>>(mRxErrorHandler) {
                    @Override
                    public void onNext(List<ItemImgTitleLeftRightTextEntity> itemImgTitleLeftRightTextEntities) {
                        // A page with fewer than ten rows, including an empty one, is taken as the
                        // last page, so load-more is switched off.
                        if (itemImgTitleLeftRightTextEntities.size() < 10) {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mHospitalEntities.addAll(itemImgTitleLeftRightTextEntities);
                        // loadMoreComplete ends the adapter's pending load-more state so a later
                        // scroll to the end can trigger another request.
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
        // A value of "全部" is stored as null, so it clears that filter instead of being sent as a
        // value.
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
