/*
 * Feeds a base view-pager activity with two device-list fragments, built with types 1 and 2, plus
 * a screen title and matching tab titles.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.v4.app.Fragment;

import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class BuyAndrSellListActivity extends BaseViewPagerActivity {
    @Override
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(DeviceListFragment.newInstance(1));
        fragments.add(DeviceListFragment.newInstance(2));
        return fragments;
    }

    @Override
    public void setTitleView(TitleView titleView) {
        titleView.setTitle("配件供求");
    }

    @Override
    public List<String> getTitles() {
        // Titles match the fragments by index: the first tab is for parts wanted (type 1) and the
        // second for parts for sale (type 2).
        List<String> titles = new ArrayList<>();
        titles.add("配件求购");
        titles.add("配件出售");
        return titles;
    }
}
