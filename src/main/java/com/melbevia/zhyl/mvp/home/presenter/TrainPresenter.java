/*
 * Fills the training screen's banner and its two lists with default-constructed entities built
 * locally, without any network request. Each init method creates a list and passes it to the view,
 * wrapped in an adapter for the two lists. The matching request method later appends to that same
 * list and refreshes the view, so init must come before request. Appending never clears, so each
 * call adds rows on top of earlier ones.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import com.melbevia.zhyl.mvp.home.adapter.ItemTitleContentCountBarAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;
import com.melbevia.zhyl.mvp.home.presenter.I.ITrainPresenter;
import com.melbevia.zhyl.mvp.home.view.I.ITrainView;

import java.util.ArrayList;

import me.jessyan.art.mvp.BasePresenter;

public class TrainPresenter extends BasePresenter implements ITrainPresenter {
    private ITrainView mView;
    private ItemTitleContentCountBarAdapter mHotAdapter;
    private ArrayList<ItemImgTitleContentCountBarEntity> mHotEntitys;
    private ItemTitleContentCountBarAdapter mTrainAdapter;
    private ArrayList<ItemImgTitleContentCountBarEntity> mTrainEntitys;
    private ArrayList<HomeBannerEntity>mBannerEntities;

    public TrainPresenter(ITrainView view){
        this.mView = view;
    }

    @Override
    public void initHotRV() {
        mHotEntitys = new ArrayList<>();
        mHotAdapter = new ItemTitleContentCountBarAdapter(mHotEntitys);

        mView.initHotVR(mHotAdapter);
    }

    @Override
    public void initTrainRV() {
        mTrainEntitys = new ArrayList<>();
        mTrainAdapter = new ItemTitleContentCountBarAdapter(mTrainEntitys);

        mView.initTrainVR(mTrainAdapter);
    }

    @Override
    public void initBanner() {
        mBannerEntities = new ArrayList<>();

        mView.initBanner(mBannerEntities);
    }

    @Override
    public void requestBanner() {
        // Each call adds three more banners; two calls leave six.
        for (int i =0; i<3;i++) {
            HomeBannerEntity homeBannerEntity = new HomeBannerEntity();

            mBannerEntities.add(homeBannerEntity);
        }
        mView.notifyBanner();

    }

    @Override
    public void requestHotListData() {
        // Adds ten rows per call; hideLoading runs before the adapter is refreshed.
        for (int i = 0; i<10;i++) {
            mHotEntitys.add(new ItemImgTitleContentCountBarEntity());
        }
        mView.hideLoading();
        mHotAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestTrainListData() {
        // Adds ten rows per call to the training list, then refreshes it after hiding the loading
        // state.
        for (int i = 0; i<10; i++) {
            mTrainEntitys.add(new ItemImgTitleContentCountBarEntity());
        }
        mView.hideLoading();
        mTrainAdapter.notifyDataSetChanged();
    }
}
