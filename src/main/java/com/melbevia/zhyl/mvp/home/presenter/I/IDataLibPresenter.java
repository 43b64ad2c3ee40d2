/*
 * Presenter contract whose only operation sets up a view pager.
 */
package com.melbevia.zhyl.mvp.home.presenter.I;

import me.jessyan.art.mvp.IPresenter;

public interface IDataLibPresenter extends IPresenter {
    void initViewPager();
}
