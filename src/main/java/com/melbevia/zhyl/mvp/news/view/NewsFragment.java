/*
 * Shows a tab strip above a swipeable pager of four list pages, each a CommonListFragment created
 * with its own type code. onCreateView binds the views, builds the pager adapter, then fills the
 * page list and tells the adapter to refresh. Tapping an item in any page opens NewsDetailActivity
 * with that item's id.
 */
package com.melbevia.zhyl.mvp.news.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;
import com.melbevia.zhyl.mvp.common.view.CommonListFragment;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.news.model.entity.ItemNewsEntity;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;
import me.yokeyword.fragmentation.SupportFragment;

public class NewsFragment extends SupportFragment {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles. Index i labels the page added i-th in initData, so adding or removing a tab
     * means changing both places together.
     */
    private String[] mTitls = {"全部", "业内咨询", "学术会", "招标公告"};
    private MyFragmentPagerAdapter mAdapterViewPager;


    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        // Binding must come first, because initView dereferences the bound tab layout and pager.
        ButterKnife.bind(this, view);
        // initView must run before initData, whose notifyDataSetChanged call would throw a
        // NullPointerException on a null adapter.
        initView();
        initData();
        return view;
    }

    /**
     * 设置viewpager
     */
    private void initView() {

        mAdapterViewPager = new MyFragmentPagerAdapter(getChildFragmentManager());
        mAdapterViewPager.bindData(mFragments, mTitls);
        mViewPager.setAdapter(mAdapterViewPager);
        // With four titles the limit is 4, so every page stays created instead of being destroyed
        // when swiped out of view.
        mViewPager.setOffscreenPageLimit(mTitls.length);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void initData() {
        // The fragment instance and this list outlive the view, so onCreateView can run again.
        // Clearing first keeps the list at four pages rather than growing to eight.
        mFragments.clear();
        mFragments.add(configFragment(20000));
        mFragments.add(configFragment(20001));
        mFragments.add(configFragment(20002));
        mFragments.add(configFragment(20003));

        mAdapterViewPager.notifyDataSetChanged();
    }

    private CommonListFragment configFragment(int type) {
        CommonListFragment fragment = CommonListFragment.newInstance(type);
        fragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            @Override
            public void itemClick(Object object) {
                // The listener assumes every clicked object is an ItemNewsEntity; any other type
                // makes this cast throw ClassCastException.
                String newsId = ((ItemNewsEntity) object).getId();
                Intent intent = new Intent(NewsFragment.this.getContext(), NewsDetailActivity.class);
                intent.putExtra("ubdeda", newsId);
                UiUtils.startActivity(intent);
            }
        });
        return fragment;
    }
}
