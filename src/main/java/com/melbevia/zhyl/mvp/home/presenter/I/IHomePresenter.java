/*
 * Presenter contract for a home screen with a city-scoped list and a banner.
 */
package com.melbevia.zhyl.mvp.home.presenter.I;

import me.jessyan.art.mvp.IPresenter;

public interface IHomePresenter extends IPresenter {
    void initRecycleView();

    void requestListData(int k);

    void setCity(String city);

    void requestBanner();
}
