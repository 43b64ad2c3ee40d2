/*
 * Presenter contract for a paged list whose type and location, brand and genre filters are set
 * separately from the data request.
 */
package com.melbevia.zhyl.mvp.home.presenter.I;

import me.jessyan.art.mvp.IPresenter;

public interface IDeviceListPresenter extends IPresenter {
    void initRecycleView();

    void requestListData(int k);

    void setType(int type);

    void setLocationFilter(String province, String city);

    void setBrandFilter(String s);

    void setGenreFilter(String s);

}
