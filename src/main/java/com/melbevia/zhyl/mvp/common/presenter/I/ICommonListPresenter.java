/*
 * Contract for a presenter that sets up a list, loads its data with a refresh flag, and exposes
 * the list's adapter.
 */
package com.melbevia.zhyl.mvp.common.presenter.I;

import com.chad.library.adapter.base.BaseQuickAdapter;

import me.jessyan.art.mvp.IPresenter;

public interface ICommonListPresenter extends IPresenter {
    void requestListData(boolean pullToRefresh);

    void initRV();

    BaseQuickAdapter getAdapter();

}
