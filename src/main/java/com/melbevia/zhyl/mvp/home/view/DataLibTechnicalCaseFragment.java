/*
 * Shows a banner image and a paged list of info items that can be filtered by genre and brand.
 * onCreateView binds the views and builds the list and the filter; onActivityCreated then loads
 * the first page and the banner. A filter change or a refresh clears the list and increases
 * mListGeneration. Each request captures that counter, so replies sent before the latest refresh
 * are ignored. Scrolling to the end asks for the next page, based on how many items are already
 * shown. Tapping an item opens InfoDetailsActivity, and tapping the view bound to rlPics opens
 * TechnicalCaseListActivity.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalFragment;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.mvp.home.adapter.ItemTitleContentCountBarAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;
import com.melbevia.zhyl.mvp.home.model.model.CaseImageModel;
import com.melbevia.zhyl.mvp.home.model.model.InfoListModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

public class DataLibTechnicalCaseFragment extends NormalFragment {
    @BindView(R.id.ivImg)
    SimpleDraweeView mIvImg;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created in initRV and shared with mAdapter; on refresh it is cleared in place, so the
     * adapter keeps the same list.
     */
    private ArrayList<ItemImgTitleContentCountBarEntity> mEntitys;
    private ItemTitleContentCountBarAdapter mAdapter;
    /**
     * Filter ids from the spinner; they are null until the first selection and are sent as they
     * are with every list request.
     */
    private String mGenre1Id;
    private String mGenre2Id;
    private String mBrandId;
    /**
     * Counts refreshes; a reply is used only if no refresh has happened since its request was
     * sent.
     */
    private int mListGeneration;

    public static DataLibTechnicalCaseFragment newInstance() {
        Bundle args = new Bundle();
        DataLibTechnicalCaseFragment fragment = new DataLibTechnicalCaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_lib_technical_case, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView must run before onActivityCreated, because initData there uses mEntitys and
        // mAdapter, which initRV creates.
        initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initView() {
        initRV();
        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_GENRE_BRAND);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String genre1Name, String genreName2, String genre1Id, String genre2Id, String brandId) {
                // A change replaces all three ids at once and then reloads from the first page.
                mGenre1Id = genre1Id;
                mGenre2Id = genre2Id;
                mBrandId = brandId;
                requestListData(true);
            }
        });
    }

    private void initData() {
        // The list and banner requests are sent independently; neither waits for the other.
        requestListData(true);
        requestBannerData();
    }

    private void requestBannerData() {
        execute(ServiceApi.getCaseImage(), new BaseSubscriber<CaseImageModel>() {
            @Override
            public void onNext(CaseImageModel caseImageModel) {
                super.onNext(caseImageModel);
                ImageUtils.loadImage(mIvImg, caseImageModel.pic);
            }
        });
    }

    private void requestListData(boolean isRefresh) {
        if (isRefresh) {
            mEntitys.clear();
            // Load-more is turned back on because an earlier short page may have switched it off.
            mAdapter.setEnableLoadMore(true);
            mAdapter.notifyDataSetChanged();
            // Increasing the counter makes any reply still on its way for the old list be ignored.
            mListGeneration++;
        }
        final int generation = mListGeneration;
        // The page number comes from the number of items held, assuming 10 per page: 0 items
        // requests page 1, and 20 items request page 3.
        execute(ServiceApi.getInfoListModel(0, (mEntitys.size() / 10) + 1, mGenre1Id, mGenre2Id, mBrandId), new BaseSubscriber<InfoListModel>() {
            @Override
            public void onNext(InfoListModel infoListModel) {
                super.onNext(infoListModel);
                // A response for a filter that has since been replaced is dropped.
                if (generation != mListGeneration) {
                    return;
                }
                mEntitys.addAll(infoListModel.datas);
                mAdapter.loadMoreComplete();
                // A page shorter than 10 marks the end; for example, 7 items after 20 leaves 27
                // shown and stops load-more until the next refresh.
                if (infoListModel.datas.size() < 10) {
                    mAdapter.loadMoreEnd();
                    mAdapter.setEnableLoadMore(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initRV() {

        mEntitys = new ArrayList<>();
        mAdapter = new ItemTitleContentCountBarAdapter(mEntitys);
        UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getContext()), false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.layout_data_null, null));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), InfoDetailsActivity.class);
                // The item is read from mEntitys by position, the same list the adapter shows.
                intent.putExtra("ubdeda", mEntitys.get(position).infoId);
                UiUtils.startActivity(intent);
            }
        });
        mAdapter.setEnableLoadMore(true);
        // Reaching the end of the list requests the next page without clearing it, under the
        // current generation.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestListData(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.rlPics)
    public void onViewClicked() {
        UiUtils.startActivity(getActivity(), TechnicalCaseListActivity.class);
    }
}
