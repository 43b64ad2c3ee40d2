/*
 * Tabbed screen holding five CommonListFragment lists inside a ViewPager that is linked to a
 * TabLayout. onCreateView binds the views, then initView attaches the adapter with the still-empty
 * mFragments and the titles. initData then adds the five lists and notifies the adapter. Tapping a
 * row in any list opens MyCreateDetailsActivity with that item's id.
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
import com.melbevia.zhyl.mvp.user.view.MyCreateDetailsActivity;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

public class EnterpriseHomeFragment extends NormalFragment {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapterViewPager;
    /**
     * Titles line up with fragments by index: the i-th fragment added in initData is shown under
     * the i-th title.
     */
    private String[] mTitls = new String[]{"全部", "发布中", "维修中", "已完成", "已关闭"};


    public static EnterpriseHomeFragment newInstance() {
        // The arguments bundle is empty; it only gives the fragment a non-null arguments object.
        Bundle args = new Bundle();
        EnterpriseHomeFragment fragment = new EnterpriseHomeFragment();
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
        // A limit of 5 with only five pages keeps every page alive once it is created, so
        // switching tabs does not rebuild the lists.
        mViewPager.setOffscreenPageLimit(mTitls.length);
        // Tabs are built from the adapter's page titles, so this runs after the adapter is set.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initData() {
        // Each number is passed to CommonListFragment.newInstance; the order must match mTitls.
        mFragments.add(configFragment(2222222));
        mFragments.add(configFragment(2222223));
        mFragments.add(configFragment(2222224));
        mFragments.add(configFragment(2222225));
        mFragments.add(configFragment(2222226));
        // Needed because the pages were added after the adapter was attached in initView.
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
                Intent intent = new Intent(getContext(), MyCreateDetailsActivity.class);
                // The detail screen reads the id under the key "ubdeda", the same key the other
                // list screens here use.
                intent.putExtra("ubdeda", newId);
                UiUtils.startActivity(intent);
            }
        });
        return fragment;
    }

}
