/*
 * A screen with an auto-turning image banner and two lists, a hot list and a training list, inside
 * one pull-to-refresh container. initData has the TrainPresenter set up both lists and the banner.
 * The ITrainView callbacks below receive the adapters and the banner data. Every refresh, whether
 * on first show or on a pull, requests the banner and both lists together. The spinner is driven
 * through showLoading and hideLoading.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.hoder.HomeBannerImageHolderView;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;
import com.melbevia.zhyl.mvp.home.presenter.TrainPresenter;
import com.melbevia.zhyl.mvp.home.view.I.ITrainView;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

public class TrainActivity extends BaseActivity<TrainPresenter> implements ITrainView
        , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tvHotNext)
    TextView mTvHotNext;
    @BindView(R.id.rvHot)
    RecyclerView mRvHot;
    @BindView(R.id.tvTrainNext)
    TextView mTvTrainNext;
    @BindView(R.id.rvTrain)
    RecyclerView mRvTrain;
    @BindView(R.id.layoutRefresh)
    SwipeRefreshLayout mLayoutRefresh;
    /**
     * Returns a layout resource id rather than a view, leaving the inflating to the base class.
     */
    @Override
    protected int initView() {
        return R.layout.activity_train;
    }

    @Override
    protected void initData() {
        mPresenter.initHotRV();
        mPresenter.initTrainRV();
        mPresenter.initBanner();
        // Posting delays the first load until the refresh layout runs queued work on the UI
        // thread, after the set-up calls above.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    protected TrainPresenter getPresenter() {
        return new TrainPresenter(this);
    }


    @Override
    public void initBanner(ArrayList<HomeBannerEntity> list) {
        // Auto-turning is started at one page every 2000 milliseconds before the pages are set;
        // the pages come from the list passed in.
        mBanner.startTurning(2000);
        mBanner.setPages(new CBViewHolderCreator() {
            // Each banner page gets its own new HomeBannerImageHolderView.
            @Override
            public HomeBannerImageHolderView createHolder() {
                return new HomeBannerImageHolderView();
            }
        }, list)//设置点的布局
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})//设置指示器居中
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void notifyBanner() {
        // Redraws the banner from its page data, for use after the list given to setPages has
        // changed.
        mBanner.notifyDataSetChanged();
    }

    @Override
    public void initHotVR(BaseQuickAdapter adapter) {
        UiUtils.configRecycleView(mRvHot, new LinearLayoutManager(this));
        // With nested scrolling off, this list does not scroll on its own but moves with its
        // scrolling parent.
        mRvHot.setNestedScrollingEnabled(false);
        mRvHot.setAdapter(adapter);
    }

    @Override
    public void initTrainVR(BaseQuickAdapter adapter) {
        UiUtils.configRecycleView(mRvTrain, new LinearLayoutManager(this));
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setAdapter(adapter);
    }

    @Override
    public void initTitle() {
        mTitleView.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button on the right of the title only shows a toast with fixed text.
                showMessage("点了搜索");
            }
        });
    }

    @Override
    public void initRefreshLayout() {
        // A pull gesture calls onRefresh, which reloads the same three sources as the first load.
        mLayoutRefresh.setOnRefreshListener(this);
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
        refresh();
    }

    /**
     * 下拉刷新
     */
    private void refresh() {
        // refresh does not call showLoading; on a pull, the refresh layout already shows its own
        // spinner.
        mPresenter.requestBanner();
        mPresenter.requestHotListData();
        mPresenter.requestTrainListData();
    }
}
