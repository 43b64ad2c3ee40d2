/*
 * Base tabbed screen: onCreate inflates base_view_pager, binds views, builds the pager from the
 * subclass's fragments and titles, and links the TabLayout to it. It then picks the opening page
 * by matching the "viewPagerType" intent extra against the titles. An extra add layout is shown
 * only when showAddLayout is overridden to return true, and it gets a click listener only if
 * getAddLayoutClickListener returns one.
 */
package com.melbevia.zhyl.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;

import java.util.List;

public abstract class BaseViewPagerActivity extends NormalActivity {
    
    
    @BindView(R.id.titleView) TitleView mTitleView;
    @BindView(R.id.tabLayout) TabLayout mTabLayout;
    @BindView(R.id.viewPager) public ViewPager mViewPager;
    @BindView(R.id.layoutAdd) RelativeLayout mLayoutAdd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_view_pager);
        ButterKnife.bind(this);
        initView();
        setIndexPage();
    }
    
    /**
     * 设置默认显示界面
     */
    private void setIndexPage() {
        // A missing extra gives null, and equals(null) is false, so the pager stays on page 0; for
        // titles ["A","B"] and extra "B", page 1 is selected.
        String viewPagerType = getIntent().getStringExtra("viewPagerType");
        for (int i = 0; i < getTitles().size(); i++) {
            // The loop does not stop at a match, so with repeated titles the last matching index
            // is the one shown.
            if (getTitles().get(i).equals(viewPagerType)) {
                mViewPager.setCurrentItem(i);
            }
        }
        
    }
    
    /*-----------------------------------父类定义--------------------------------*/
    public abstract void setTitleView(TitleView titleView);
    
    public abstract List<Fragment> getFragments();
    
    public abstract List<String> getTitles();
    
    /*-----------------------------------私有--------------------------------*/
    
    private void initView() {
        setTitleView(mTitleView);
        List<Fragment> fragments = getFragments();
        List<String> titles = getTitles();
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        // Fragments and titles pair by index, so both lists must be in the same order.
        adapter.bindData(fragments, titles);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, so every page is kept alive; with 3 fragments the limit
        // is 3.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // The tabs are built from the adapter's page titles, so the adapter must be set before
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        if (showAddLayout()) {
            mLayoutAdd.setVisibility(View.VISIBLE);
            if (getAddLayoutClickListener() != null) {
                mLayoutAdd.setOnClickListener(getAddLayoutClickListener());
            }
        }
        
    }
    
    /**
     * Lets subclasses replace the MODE_FIXED set in initView once the view has been built.
     */
    public void setTabMode(int tabMode) {
        mTabLayout.setTabMode(tabMode);
    }
    
    /**
     * 是否展示增加布局
     *
     * @return boolean
     */
    protected boolean showAddLayout() {
        return false;
    }
    
    protected View.OnClickListener getAddLayoutClickListener() {
        return null;
    }
    
    
}
