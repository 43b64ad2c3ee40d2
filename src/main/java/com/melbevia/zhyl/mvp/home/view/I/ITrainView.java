/*
 * View contract that sets up a banner from HomeBannerEntity items, a refresh layout, a title and
 * two lists whose adapters are passed in, and refreshes the banner on request.
 */
package com.melbevia.zhyl.mvp.home.view.I;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.HomeBannerEntity;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;

public interface ITrainView extends IView {

    void notifyBanner();

    void initBanner(ArrayList<HomeBannerEntity> list);

    void initRefreshLayout();

    void initHotVR(BaseQuickAdapter adapter);
    void initTitle();
    void initTrainVR(BaseQuickAdapter adapter);
}
