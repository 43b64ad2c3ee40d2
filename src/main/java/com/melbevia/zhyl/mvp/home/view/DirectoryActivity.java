/*
 * Tabbed directory screen: a ViewPager with one fragment per entry of mTitls, linked to a
 * scrollable TabLayout. It can open on the tab named by the "viewPagerType" extra. initView builds
 * the pager adapter over the still-empty fragment list, and initData then fills that list and
 * selects the tab.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.StringUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 名录
 */
public class DirectoryActivity extends NormalActivity {
    /**
     * Tab titles. The index of each title must match the index of its fragment in initData, and
     * the extra is compared against these strings.
     */
    public static String[] mTitls = new String[]{"工程师", "医院", "第三方", "经销商", "厂家", "高校", "科研机构", "政府部门", "协会", "法律咨询", "认证机构"};
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.titleView)
    TitleView mTitleView;

    private MyFragmentPagerAdapter mAdapterViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String mVpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_view_pager);
        ButterKnife.bind(this);
        mVpType = getIntent().getStringExtra("viewPagerType");
        // initView must come first: initData calls notifyDataSetChanged on the adapter that
        // initView creates.
        initView();
        initData();
    }

    private void initData() {
        mFragments.add(new EnginelFragment());
        mFragments.add(new HospitalFragment());
        mFragments.add(new ThirdFragment());
        // Tabs 0 to 2 get fixed fragments; each remaining tab gets a list fragment with its own
        // type code.
        mFragments.add(ImgTitle2MenuListListFragment.newInstance(11));
        mFragments.add(ImgTitle2MenuListListFragment.newInstance(14));
        mFragments.add(ImgTitle2MenuListListFragment.newInstance(12));
        mFragments.add(ImgTitle2MenuListListFragment.newInstance(13));
        mFragments.add(ImgTitle2MenuListListFragment.newInstance(15));
        mFragments.add(ImgTitle2MenuListListFragment.newInstance(16));
        mFragments.add(ImgTitle2MenuListListFragment.newInstance(17));
        mFragments.add(ImgTitle2MenuListListFragment.newInstance(18));
        mAdapterViewPager.notifyDataSetChanged();

        // The match is exact: "医院" selects index 1, and a value with no match leaves the pager on
        // tab 0.
        if (!StringUtils.isEmpty(mVpType))
        {
            for (int i = 0; i < mTitls.length; i++) {
                if(mVpType.equals(mTitls[i]))
                {
                    mViewPager.setCurrentItem(i);
                }
            }
        }
    }

    private void initView() {

        mTitleView.setTitle("名录");
        mAdapterViewPager = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mAdapterViewPager.bindData(mFragments, mTitls);
        mViewPager.setAdapter(mAdapterViewPager);
        // A limit of 11 keeps all pages alive, so switching tabs does not recreate their
        // fragments.
        mViewPager.setOffscreenPageLimit(mTitls.length);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
