/*
 * Drives a list screen. initRV picks the row adapter from the view's type and wires up load-more
 * and child clicks. requestListData then fetches a page through source and replaces or appends
 * rows in mDatas, the same list object the adapter shows. initRV must run first, because every
 * reply and failure touches mAdapter. source maps each type to a repository or ServiceApi call,
 * turning replies into row entities where needed. Offer and order types resolve through two lookup
 * tables that are built once, when the class loads.
 */
package com.melbevia.zhyl.mvp.common.presenter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.common.model.api.Api;
import com.melbevia.zhyl.mvp.common.presenter.I.ICommonListPresenter;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.home.adapter.ItemTitleContentAdapter;
import com.melbevia.zhyl.mvp.home.adapter.ItemTitleContentCountBarAdapter;
import com.melbevia.zhyl.mvp.home.adapter.ItemUserImgsTextLocationAdapter;
import com.melbevia.zhyl.mvp.home.adapter.SprinnerAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentEntity;
import com.melbevia.zhyl.mvp.home.model.model.InfoListModel;
import com.melbevia.zhyl.mvp.home.model.model.TechnicalCaseListModel;
import com.melbevia.zhyl.mvp.news.adapter.NewsAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the list a CommonListFragment shows, chosen by the view's type (and id):
 * <ul>
 * <li>4, 9 (id = parent), 10 (id = category), 92 (id = "genre1&amp;genre2"): device categories,
 * brands and models, one unpaged list;</li>
 * <li>6: magazines; 7, 8, 19 to 22: data-library articles of that type;</li>
 * <li>20000: all news; 20001 to 20003: news of type 1 to 3;</li>
 * <li>99, 0 to 3: the user's posts of that kind (99 all);</li>
 * <li>1004, 1002, 100, 1001, 1003: the user's offers by kind of post (all, 0 to 3);</li>
 * <li>2222222 to 2222227, 21222221 and 12222222 to 12222226: dispatched orders by state.</li>
 * </ul>
 * Paged lists load Api.PAGE_SIZE rows a page; a shorter page is the last.
 */
public class CommonListPresenter extends BasePresenter implements ICommonListPresenter {
    /**
     * Kind of post (99 all) for each offer list.
     */
    private static final Map<Integer, Integer> PROJECT_TYPES = new HashMap<>();
    /**
     * Order state for each order list: 99 all, 0 awaiting, 1 accepted, 2 finished, 3 closed,
     * 4 in repair.
     */
    private static final Map<Integer, Integer> ORDER_STATES = new HashMap<>();

    static {
        // Each pair is {list type, kind of post}. For example, type 100 loads offers on kind 1.
        int[][] projects = {{1004, 99}, {1002, 0}, {100, 1}, {1001, 2}, {1003, 3}};
        for (int[] p : projects) {
            PROJECT_TYPES.put(p[0], p[1]);
        }
        // Each pair is {list type, order state}. Two types can share a state: 2222223 and 21222221
        // both give 0.
        int[][] orders = {{2222222, 99}, {2222223, 0}, {2222224, 1}, {2222225, 2}, {2222226, 3}, {2222227, 4},
                {21222221, 0}, {12222222, 1}, {12222225, 2}, {12222226, 3}, {12222223, 4}};
        for (int[] o : orders) {
            ORDER_STATES.put(o[0], o[1]);
        }
    }

    private final ICommonListView mView;
    private final CommonRepository mRepository;
    /**
     * The same list object is given to the adapter, so adding to it and notifying the adapter is
     * how new rows appear.
     */
    private final List mDatas = new ArrayList();
    private BaseQuickAdapter mAdapter;
    /**
     * False for the device lists. Load-more is then switched off, and every reply ends loading.
     */
    private boolean mPaged = true;

    public CommonListPresenter(ICommonListView view, AppComponent appComponent, RxPermissions rxPermissions) {
        mView = view;
        mRepository = appComponent.repositoryManager().createRepository(CommonRepository.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initRV() {
        int type = mView.getType();
        // Each device list comes in one reply, so these types get no paging.
        if (type == 4 || type == 9 || type == 10 || type == 92) {
            mAdapter = new SprinnerAdapter(mDatas);
            mPaged = false;
        } else if (type >= 20000 && type <= 20003) {
            mAdapter = new NewsAdapter(mDatas);
        } else if (type == 6) {
            mAdapter = new ItemTitleContentAdapter(mDatas);
        } else if (type == 7 || type == 8 || (type >= 19 && type <= 22)) {
            mAdapter = new ItemTitleContentCountBarAdapter(mDatas);
        } else {
            // Every other type uses post rows: the user's posts, offers and orders.
            mAdapter = new ItemUserImgsTextLocationAdapter(mDatas);
        }
        // Reaching the end of the list asks for the next page, which is appended to the rows
        // already held.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestListData(false);
            }
        });
        mAdapter.setEnableLoadMore(mPaged);
        // A tap on a row's pictures counts as a tap on the row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mView.itemClick(adapter, position);
            }
        });
        mView.initRecycleView(mAdapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void requestListData(final boolean pullToRefresh) {
        // A refresh restarts at page 1. Otherwise the page follows from the rows held: 20 rows
        // with a page size of 10 give 20 / 10 + 1 = 3. This relies on every earlier page being
        // full, since a short page ends load-more below.
        int page = pullToRefresh ? 1 : mDatas.size() / Api.PAGE_SIZE + 1;
        addSubscrebe(((Observable<List<?>>) source(mView.getType(), page))
                .compose(RxUtils.<List<?>>applySchedulers(mView))
                .subscribe(new BaseSubscriber<List<?>>() {
                    @Override
                    public void onNext(List<?> list) {
                        // Only a refresh replaces the rows; any other page is appended.
                        if (pullToRefresh) {
                            mDatas.clear();
                        }
                        if (list != null) {
                            mDatas.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        // A full page means more may follow. A short page, a null reply or an
                        // unpaged list ends load-more, so no further page is asked for.
                        if (mPaged && list != null && list.size() >= Api.PAGE_SIZE) {
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Marks this load as failed in the list footer. The rows already held stay
                        // as they are.
                        mAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * Builds the request for one list type. The device cases ignore page.
     */
    private Observable<? extends List<?>> source(int type, int page) {
        String id = mView.getID();
        switch (type) {
            case 4:
                return mRepository.getDeviceGenre();
            case 9:
                return mRepository.getDeviceGenre2(id);
            case 10:
                return mRepository.getDeviceBrand(id);
            case 92:
                // "a&b" gives ("a", "b") and "a" gives ("a", null). A null id is split as empty
                // text, leaving one part and a null second argument.
                String[] ids = (id == null ? "" : id).split("&");
                return mRepository.getDeviceModel(ids[0], ids.length > 1 ? ids[1] : null);
            case 6:
                // Each magazine entry becomes a cover row, and its rssStatus is copied onto that
                // row.
                return ServiceApi.getMagazineList(page, id).map(new Func1<TechnicalCaseListModel, List<ItemImgTitleContentEntity>>() {
                    @Override
                    public List<ItemImgTitleContentEntity> call(TechnicalCaseListModel model) {
                        List<ItemImgTitleContentEntity> entities = new ArrayList<>();
                        for (TechnicalCaseListModel.DatasEntity data : model.datas) {
                            ItemImgTitleContentEntity entity = new ItemImgTitleContentEntity(data.magazineId, data.title, data.image, data.content);
                            entity.rssStatus = data.rssStatus;
                            entities.add(entity);
                        }
                        return entities;
                    }
                });
            case 7:
            case 8:
            case 19:
            case 20:
            case 21:
            case 22:
                // The list type itself is passed on as the article type. The reply's datas are
                // already row entities, so they are returned unchanged.
                return ServiceApi.getInfoListModel(type, page, null, null, null).map(new Func1<InfoListModel, List<ItemImgTitleContentCountBarEntity>>() {
                    @Override
                    public List<ItemImgTitleContentCountBarEntity> call(InfoListModel model) {
                        return model.datas;
                    }
                });
            case 20000:
                return mRepository.getNewsAllList(page);
            case 20001:
            case 20002:
            case 20003:
                // Subtracting 20000 gives news types 1 to 3; for example, 20002 gives 2.
                return mRepository.getNewsList(page, type - 20000);
            case 99:
            case 0:
            case 1:
            case 2:
            case 3:
                // The type goes through unchanged, so 99 asks for all posts.
                return mRepository.getMeCreateList(type, page);
        }
        // This runs only for types the switch did not handle. The offer table is checked before
        // the order table.
        if (PROJECT_TYPES.containsKey(type)) {
            return mRepository.getMeProjectList(PROJECT_TYPES.get(type), page);
        }
        Integer state = ORDER_STATES.get(type);
        // A type in neither table still loads orders, with state 99, the full list.
        return mRepository.getMySendList(state == null ? 99 : state, page);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Redraws the row at position, e.g. after its details changed.
     */
    public void notifyDataSetChange(int position) {
        mAdapter.notifyItemChanged(position);
    }
}
