/*
 * Contract for the main screen's presenter: genre loading, building the pager from a
 * FragmentManager, and a login check.
 */
package com.melbevia.zhyl.mvp.common.presenter.I;

import android.support.v4.app.FragmentManager;

import me.jessyan.art.mvp.IPresenter;

public interface IMainPresenter extends IPresenter {

    void getGenreList();

    void initViewPager(FragmentManager fm);
    boolean checkLogin();
}
