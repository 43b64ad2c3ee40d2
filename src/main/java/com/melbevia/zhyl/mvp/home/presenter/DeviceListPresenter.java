/*
 * Drives a paged list of records filtered by type, province, city, genre and brand. The setters
 * only store the filters in fields. requestListData reads them when it builds each query, so a
 * changed filter takes effect on the next request. initRecycleView must run first because
 * requestListData uses mDeviceEntities and mAdapter. Tapping an item's child view opens
 * DeviceDetailsActivity for that item.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.adapter.ItemUserImgsTextLocationAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;
import com.melbevia.zhyl.mvp.home.presenter.I.IDeviceListPresenter;
import com.melbevia.zhyl.mvp.home.view.DeviceDetailsActivity;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.art.utils.UiUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DeviceListPresenter extends BasePresenter implements IDeviceListPresenter {
    private IDeviceListView mView;
    private ArrayList<ItemUserImgsTextLocationEntity> mDeviceEntities;
    private ItemUserImgsTextLocationAdapter mAdapter;
    private int mType;
    private CommonRepository mModel;
    /**
     * province and city are null when the user picks the "all" option. The genre and brand ids are
     * passed exactly as set.
     */
    private String province, city, mGenreId, mBrandId;
    private final CommonRepository mCommonRepository;
    private final RxErrorHandler mRxErrorHandler;

    public DeviceListPresenter(AppComponent appComponent, IDeviceListView view) {
        mView = view;
        this.mRxErrorHandler = appComponent.rxErrorHandler();
        mCommonRepository = appComponent.repositoryManager().createRepository(CommonRepository.class);
        mModel = appComponent.repositoryManager().createRepository(CommonRepository.class);
    }

    @Override
    public void onStart() {
    }

    /**
     * Calls requestListData with page 1. Only page 0 clears the list, so load-more results are
     * appended to the existing entries.
     */
    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            requestListData(1);
        }
    }

    @Override
    public void initRecycleView() {
        mDeviceEntities = new ArrayList<>();
        mAdapter = new ItemUserImgsTextLocationAdapter(mDeviceEntities);
        mAdapter.setOnLoadMoreListener(new LoadMoreListener());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entity is read through the adapter, which is backed by mDeviceEntities.
                ItemUserImgsTextLocationEntity entity = mAdapter.getItem(position);
                Intent intent = new Intent(WEApplication.getContext(), DeviceDetailsActivity.class);
                // The item's type and id travel to the detail screen under these literal extra
                // keys.
                intent.putExtra("intenttypekey", entity.getType());
                intent.putExtra("ubdeda", entity.getId());
                UiUtils.startActivity(intent);
            }
        });
        mView.initRecyclerView(mAdapter);
    }

    @Override
    public void requestListData( int page) {
        // Page 0 empties the list at once, before the request is sent. The fifth query argument is
        // always an empty string.
        if(page == 0){
            mDeviceEntities.clear();
            mAdapter.notifyDataSetChanged();
        }
        addSubscrebe(mModel.getHomeList(mType, page, province, city, "", mBrandId, mGenreId)
                .compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<List<ItemUserImgsTextLocationEntity>>(mRxErrorHandler) {
                    @Override
                    public void onNext(List<ItemUserImgsTextLocationEntity> old) {
                        // Each response is appended to the adapter's backing list.
                        mDeviceEntities.addAll(old);
                        // A response with fewer than 10 items is treated as the last page. For
                        // example, 7 items calls loadMoreEnd, while exactly 10 calls
                        // loadMoreComplete so another page can be requested.
                        if (old.size() < 10) {
                            mAdapter.loadMoreEnd();
                            DebugUtils.printELog("关闭加载更多");
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        DebugUtils.printELog( "加载成功"+mAdapter.getItemCount());
                    }
                }));
    }

    @Override
    public void setType(int type) {
        mType = type;
        // Only types 0 to 3 set a title. Any other value leaves the title unchanged, but it is
        // still stored and used in the next query.
        switch (mType) {
            case 0:
                mView.setTitle("设备维修");
                break;
            case 1:
                mView.setTitle("求购配件");
                break;
            case 2:
                mView.setTitle("配件出售");
                break;
            case 3:
                mView.setTitle("派单维修");
                break;
        }
    }

    @Override
    public void setLocationFilter(String province, String city) {
        // The literal "全部" is mapped to null for either field before the values are stored.
        if("全部".equals(province)){
            province = null;
        }
        if("全部".equals(city)){
            city = null;
        }
        this.province = province;
        this.city = city;
    }

    @Override
    public void setGenreFilter(String id) {
        this.mGenreId = id;
    }

    @Override
    public void setBrandFilter(String id) {
        this.mBrandId = id;
    }
}
