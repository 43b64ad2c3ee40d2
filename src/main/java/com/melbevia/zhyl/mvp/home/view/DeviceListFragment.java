/*
 * Shows a pull-to-refresh list of entries of one type, filtered by the location, genre and brand
 * chosen in a MutipleSprinner, and opens a detail or create screen when tapped. The type comes
 * from the fragment arguments. Views are bound in onCreateView; onActivityCreated then reads the
 * type, wires the adapter, list and filter listeners, and loads the first page. Refresh, filter
 * change and load-more all go through getData, which fetches from the common repository and
 * appends to mDatas. mListGeneration lets a refresh discard replies from queries started before
 * it.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalFragment;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.mvp.home.adapter.ItemUserImgsTextLocationAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

public class DeviceListFragment extends NormalFragment implements SwipeRefreshLayout.OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;

    @BindView(R.id.fabGoTop)
    FloatingActionButton mFabGoTop;

    @BindView(R.id.activity_device_list)
    CoordinatorLayout mActivityDeviceList;
    private int mType;
    /**
     * Backing list handed to mAdapter; getData clears it and appends to it, and calls
     * notifyDataSetChanged after each change.
     */
    private ArrayList<ItemUserImgsTextLocationEntity> mDatas = new ArrayList<>();
    private ItemUserImgsTextLocationAdapter mAdapter = new ItemUserImgsTextLocationAdapter(mDatas);
    /**
     * Current filters, written only by the spinner's select listener and sent with every
     * getHomeList call; a province or city of 全部 is stored as null.
     */
    private String mProvince;
    private String mCity;
    private String mGenreId;
    private String mBrandId;
    /** Bumped on every refresh so that results of earlier queries are dropped. */
    private int mListGeneration;


    /**
     * Stores the type under "intenttypekey"; getIntentData reads it back through getArguments, so
     * a fragment built without this method has no arguments and fails there.
     */
    public static DeviceListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("intenttypekey", type);
        DeviceListFragment fragment = new DeviceListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, container, false);
        // Kept so onDestroyView can clear the bound views and the create-button listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: mType must be read before getData sends it, and initView must attach the
        // load-more and click listeners before the first page arrives.
        getIntentData();
        initView();
        getData(true);
    }

    private void getIntentData() {
        // Falls back to -1 when the key is missing.
        mType = getArguments().getInt("intenttypekey", -1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * true starts over: a new generation, an emptied list and load-more switched back on. false
     * asks for more and appends to what is shown.
     */
    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mListGeneration++;
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.setEnableLoadMore(true);
        }
        // Captured so the callback can tell whether a newer refresh started while this request was
        // in flight; a load-more sent at generation 3 whose reply arrives after a pull-to-refresh
        // raised it to 4 is ignored.
        final int generation = mListGeneration;
        boolean isMore = !isRefresh;
        // The second argument is 0 for a refresh and 1 for any load-more.
        execute(getCommonRepository().getHomeList(mType,
                isMore ? 1 : 0, mProvince, mCity, "", mBrandId, mGenreId),
                new BaseSubscriber<List<ItemUserImgsTextLocationEntity>>() {
            @Override
            public void onNext(List<ItemUserImgsTextLocationEntity> list) {
                super.onNext(list);
                if (generation != mListGeneration) {
                    return;
                }
                mAdapter.loadMoreComplete();
                // A reply of fewer than 10 items is taken as the last page: with 7 items,
                // load-more is switched off after they are appended, and only the next refresh
                // turns it back on.
                if (list.size() < 10) {
                    mAdapter.setEnableLoadMore(false);
                    DebugUtils.printELog("关闭加载更多");
                }
                mDatas.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    private void initView() {
        mAdapter.setOnLoadMoreListener(new LoadMoreListener());
        mAdapter.setEnableLoadMore(true);
        // A tap on a child view inside a row opens the same detail screen as a whole-row tap, with
        // the item's type and id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ItemUserImgsTextLocationEntity item = mAdapter.getItem(position);
                Intent intent = new Intent(WEApplication.getContext(), DeviceDetailsActivity.class);
                intent.putExtra("intenttypekey", item.getType());
                intent.putExtra("ubdeda", item.getId());
                UiUtils.startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        UiUtils.configRecycleView(mRecyclerView, layoutManager);
        mLayoutRefresh.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setAdapter(mAdapter);
        // Whole-row taps reach ListItemCilckListener through the RecyclerView's touch events.
        mRecyclerView.addOnItemTouchListener(new ListItemCilckListener());
        setLayoutRefresh(mLayoutRefresh);
        UiUtils.setRVScrollFab(mRecyclerView, layoutManager, mFabGoTop);

        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_ALL);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String province, String city, String genre,
                                       String subGenre, String brand) {
                // Only the literal 全部 becomes null; any other value, null included, is passed
                // through as is.
                String provinceFilter = ("全部").equals(province) ? null : province;
                String cityFilter = ("全部").equals(city) ? null : city;
                mCity = cityFilter;
                mProvince = provinceFilter;
                // A non-empty genre wins, and subGenre is used only when genre is empty.
                if (!StringUtils.isEmpty(genre)) {
                    mGenreId = genre;
                } else {
                    // 选中了分类
                    mGenreId = subGenre;
                }
                mBrandId = brand;
                // Any filter change reloads from the start and drops the pages already shown.
                getData(true);
            }
        });

    }

    @OnClick(R.id.layoutBottomCreate)
    public void onClickCreate(View view) {
        Intent intent = new Intent(getContext(), CreateDeviceActivity.class);
        // The create screen gets this fragment's own type, not an item's.
        intent.putExtra("intenttypekey", mType);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same reset path as a filter change.
        getData(true);
    }

    private class ListItemCilckListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            ItemUserImgsTextLocationEntity item = (ItemUserImgsTextLocationEntity) adapter.getItem(position);
            Intent intent = new Intent(getContext(), DeviceDetailsActivity.class);
            intent.putExtra("intenttypekey", item.getType());
            intent.putExtra("ubdeda", item.getId());
            UiUtils.startActivity(intent);
        }
    }

    private class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

        @Override
        public void onLoadMoreRequested() {
            // The adapter calls this only while load-more is enabled; it appends without clearing.
            getData(false);
        }
    }
}
