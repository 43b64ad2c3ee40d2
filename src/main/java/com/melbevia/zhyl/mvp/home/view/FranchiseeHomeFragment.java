/*
 * Tabbed screen of five CommonListFragment lists shown in a ViewPager that is linked to a
 * TabLayout. onCreateView binds the views, then initView attaches the adapter with the still-empty
 * mFragments and the titles. initData then adds the lists and notifies the adapter. Tapping a row
 * opens NewsDetailActivity with the item's id.
 */
package com.melbevia.zhyl.mvp.home.view;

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
import com.melbevia.zhyl.app.NormalFragment;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;
import com.melbevia.zhyl.mvp.common.view.CommonListFragment;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;
import com.melbevia.zhyl.mvp.news.view.NewsDetailActivity;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

public class FranchiseeHomeFragment extends NormalFragment {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapterViewPager;
    /**
     * The i-th title labels the i-th fragment added in initData, so both arrays must stay in the
     * same order and length.
     */
    private String[] mTitls = new String[]{"待接单","已接单", "维修中", "已完成", "已关闭"};


    public static FranchiseeHomeFragment newInstance() {
        // The arguments bundle is empty; it only gives the fragment a non-null arguments object.
        Bundle args = new Bundle();
        FranchiseeHomeFragment fragment = new FranchiseeHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        mAdapterViewPager = new MyFragmentPagerAdapter(getChildFragmentManager());
        mAdapterViewPager.bindData(mFragments, mTitls);
        mViewPager.setAdapter(mAdapterViewPager);
        // A limit equal to the page count keeps all five lists alive once created, so switching
        // tabs does not reload them.
        mViewPager.setOffscreenPageLimit(mTitls.length);
        // Tabs take their labels from the adapter's page titles, so the adapter must be set first.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initData() {
        // Each number is passed to CommonListFragment.newInstance; list order decides which tab
        // shows it.
        mFragments.add(configFragment(21222221));
        mFragments.add(configFragment(12222222));
        mFragments.add(configFragment(12222223));
        mFragments.add(configFragment(12222225));
        mFragments.add(configFragment(12222226));
        // Needed because pages were added after the adapter was attached.
        mAdapterViewPager.notifyDataSetChanged();
    }

    private CommonListFragment configFragment(int id) {
        CommonListFragment fragment = CommonListFragment.newInstance(id);
        fragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            @Override
            public void itemClick(Object object) {
                // The cast assumes every list item is an ItemUserImgsTextLocationEntity; other
                // types throw ClassCastException.
                ItemUserImgsTextLocationEntity entity = (ItemUserImgsTextLocationEntity) object;
                String newId = entity.getId();
                Intent intent = new Intent(getContext(), NewsDetailActivity.class);
                // The id is passed under the key "ubdeda", matching the key used by the other list
                // screens in this package.
                intent.putExtra("ubdeda", newId);
                UiUtils.startActivity(intent);
            }
        });
        return fragment;
    }

}
