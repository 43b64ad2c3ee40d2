/*
 * Shows a list of fragments as pager pages, with optional tab titles. bindData stores the caller's
 * lists by reference, so later edits to them reach getItem, getCount and getPageTitle. Until
 * bindData runs, the pager has no pages.
 */
package com.melbevia.zhyl.mvp.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages over the caller's fragment list, kept by reference so fragments added later show after
 * notifyDataSetChanged. Titles, if given, are the tab texts by position.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Starts empty, so getCount is 0 before any bindData call.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles;

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void bindData(List<Fragment> fragments) {
        mFragments = fragments;
    }

    /**
     * Arrays.asList gives a fixed-size view over the array, so the titles follow later changes to
     * that array.
     */
    public void bindData(List<Fragment> fragments, String[] titles) {
        bindData(fragments, Arrays.asList(titles));
    }

    public void bindData(List<Fragment> fragments, List<String> titles) {
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, or more pages than titles, the tab text is null. For example, three
        // pages and two titles leave the third tab blank.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
