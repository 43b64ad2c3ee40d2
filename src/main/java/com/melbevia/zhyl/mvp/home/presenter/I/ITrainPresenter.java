/*
 * Contract pairing setup and data requests for two lists and a banner.
 */
package com.melbevia.zhyl.mvp.home.presenter.I;

public interface ITrainPresenter {

    void initTrainRV();

    void initHotRV();

    void initBanner();

    void requestTrainListData();

    void requestHotListData();

    void requestBanner();
}
