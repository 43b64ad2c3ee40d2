/*
 * Hosts a tabbed pager whose fragments come from DataLibPresenter, and opens detail screens when
 * item clicks are reported. initData reads a start index and an optional tab title from the
 * intent, then asks the presenter to build the pages. initViewPager, the IDataLibView method that
 * receives the fragments and titles, reads both of those values, so they must be stored first.
 * Clicks on the two item types open InfoDetailsActivity or MagazineListActivity.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.utils.StringUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentEntity;
import com.melbevia.zhyl.mvp.home.presenter.DataLibPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDataLibView;

import java.util.ArrayList;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

/**
 * 数据库
 */
public class DataLibActivity extends BaseActivity<DataLibPresenter> implements IDataLibView {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private MyFragmentPagerAdapter mPagerAdapter;
    /**
     * The tab index from the intent, 0 when absent; a matching mVpType overrides it.
     */
    private int mIndex;
    /**
     * An optional tab title; when it equals one of the titles, that tab is selected instead of the
     * one at mIndex.
     */
    private String mVpType;

    @Override
    protected void initData() {
        mIndex = getIntent().getIntExtra("index", 0);
        mVpType = getIntent().getStringExtra("viewPagerType");
        mPresenter.initViewPager();
    }

    @Override
    protected DataLibPresenter getPresenter() {
        return new DataLibPresenter(this);
    }


    @Override
    protected int initView() {
        return R.layout.activity_data_lib;
    }

    @Override
    public void initViewPager(ArrayList<Fragment> fragments, String[] titles) {
        mPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.bindData(fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps every page in memory once it is created, so switching tabs never rebuilds a
        // fragment.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // ViewPager clamps an index that is out of range.
        mViewPager.setCurrentItem(mIndex);
        if (!StringUtils.isEmpty(mVpType)) {
            // Every title is checked, so if two titles equal mVpType the later one wins: with
            // titles {A, B, A} and mVpType A, tab 2 is selected.
            for (int i = 0; i < titles.length; i++) {
                if (mVpType.equals(titles[i])) {
                    mViewPager.setCurrentItem(i);
                }
            }
        }
    }


    @Override
    public void itemClick(ItemImgTitleContentCountBarEntity entity) {
        Intent intent = new Intent(this, InfoDetailsActivity.class);
        intent.putExtra("ubdeda", entity.infoId);
        UiUtils.startActivity(intent);
    }

    @Override
    public void itemClick(ItemImgTitleContentEntity entity) {
        Intent intent = new Intent(this, MagazineListActivity.class);
        intent.putExtra("ubdeda", entity.getId());
        intent.putExtra("title", entity.getTitle());
        // An rssStatus of 1 is sent as true, and any other value as false.
        intent.putExtra("rssStatus", entity.rssStatus == 1);
        UiUtils.startActivity(intent);
    }

    @Override
    public void handleMessage(Message message) {

    }
}
