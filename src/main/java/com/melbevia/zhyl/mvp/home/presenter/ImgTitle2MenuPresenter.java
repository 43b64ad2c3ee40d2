/*
 * Serves one list screen for several directory categories. setType picks the view title and the
 * endpoint path kept in mUrl. requestListData then pages through that endpoint with
 * CommonRepository.getOutfitList, filtered by province and city. setType has to run before the
 * first request, because until then mUrl is null and is sent as it is. initRecycleView must also
 * come first, since it creates the list and adapter that each request fills, and load-more calls
 * requestListData(1).
 */
package com.melbevia.zhyl.mvp.home.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.adapter.ItemTitleAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleEntity;
import com.melbevia.zhyl.mvp.home.presenter.I.IDeviceListPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ImgTitle2MenuPresenter extends BasePresenter implements IDeviceListPresenter {
    /**
     * Backing list owned by the adapter; it is filled and cleared in place.
     */
    private ArrayList<ItemImgTitleEntity> mEntities;
    private String mProvince;
    private String mCity;
    private String mGenre;
    private String mBrand;
    private ItemTitleAdapter mAdapter;
    private IDeviceListView mView;
    /**
     * Endpoint path chosen by setType and read on every request, so changing the type and then
     * reloading with 0 switches the data source.
     */
    private String mUrl;
    private final RxErrorHandler mRxErrorHandler;
    private final CommonRepository mCommonRepository;
    private int mType;

    public ImgTitle2MenuPresenter(AppComponent appComponent, IDeviceListView view) {
        this.mView = view;
        this.mRxErrorHandler = appComponent.rxErrorHandler();
        this.mCommonRepository = appComponent.repositoryManager().createRepository(CommonRepository.class);
    }

    @Override
    public void initRecycleView() {
        mEntities = new ArrayList<>();
        mAdapter = new ItemTitleAdapter(mEntities);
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
            // Turns load-more back on, since a short page from a previous load may have disabled
            // it.
            mAdapter.setEnableLoadMore(true);
        } else {
            // The page comes from the current row count at ten per page: 10 rows gives page 2, and
            // 19 rows still gives page 2.
            page = 1 + mEntities.size() / 10;
        }
        addSubscrebe(mCommonRepository.getOutfitList(mUrl, page, mProvince, mCity)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<List<ItemImgTitleEntity>>(mRxErrorHandler) {
                    @Override
                    public void onNext(List<ItemImgTitleEntity> itemImgTitleEntities) {
                        // A page shorter than ten rows is treated as the last, which stops further
                        // load-more calls.
                        if (itemImgTitleEntities.size() < 10) {
                            mAdapter.setEnableLoadMore(false);
                        }
                        mEntities.addAll(itemImgTitleEntities);
                        // Clears the adapter's pending load-more state before the refresh.
                        mAdapter.loadMoreComplete();
                        mAdapter.notifyDataSetChanged();

                    }
                }));
    }

    @Override
    public void setType(int type) {
        // The raw type is kept even when it matches no case below.
        this.mType = type;
        // Each case sets the title shown by the view and the path passed to getOutfitList. A type
        // outside these cases leaves both unchanged.
        switch (mType) {
            case 102:
                mView.setTitle("工程师");
                mUrl = "/docapi/engine/getEngineList";

                break;
            case 11:
                mView.setTitle("经销商");
                mUrl = "/docapi/dealer/getDealerList";
                break;
            case 12:
                mView.setTitle("高校");
                mUrl = "/docapi/university/getUniversityList";
                break;
            case 13:
                mView.setTitle("科研机构");
                mUrl = "/docapi/researchOrg/getResearchOrgList";

                break;
            case 14:
                mView.setTitle("生产厂家");
                mUrl = "/docapi/factory/getFactoryList";

                break;
            case 15:
                mView.setTitle("政府部门");
                mUrl = "/docapi/govDep/getGovDepList";

                break;
            case 16:
                mView.setTitle("协会");
                mUrl = "/docapi/association/getAssociationList";

                break;
            case 17:
                mView.setTitle("法律咨询");
                mUrl = "/docapi/lawConsultation/getLawConsultationList";
                break;
            case 18:
                mView.setTitle("认证机构");
                mUrl = "/docapi/authOrg/getAuthOrgList";

                break;
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            requestListData(1);
        }
    }

    @Override
    public void setLocationFilter(String province, String city) {
        // "全部" is stored as null so it removes that filter from the request.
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

    }
}
