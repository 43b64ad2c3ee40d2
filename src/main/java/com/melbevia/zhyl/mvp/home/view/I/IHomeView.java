/*
 * View contract for a home feed: it attaches the feed adapter, builds the function, banner and
 * outfit header views on request, toggles a floating button, refreshes the banner and handles item
 * clicks.
 */
package com.melbevia.zhyl.mvp.home.view.I;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;

public interface IHomeView extends IView {

    void initRecycleView(BaseQuickAdapter adapter);

    View buildFuntion();

    View buildBanber(ArrayList<HomeBannerEntity> banners);

    View buildOutfit();

    void showHideFab(boolean show);

    void notifyBanner();

    void onItemClick(ItemUserImgsTextLocationEntity entity);
}
