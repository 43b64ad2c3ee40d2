package com.melbevia.zhyl.mvp.common.view.I;

import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;

import me.jessyan.art.mvp.IView;

/**
 * Receives the pager adapter for the main screen's pages.
 */
public interface IMainView extends IView {
    void initViewPager(MyFragmentPagerAdapter adapter);
}
