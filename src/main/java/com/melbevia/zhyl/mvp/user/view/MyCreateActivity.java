/*
 * Shows a tabbed list of the user's own posts. Each tab is a CommonListFragment created with a
 * type code, and tapping an item opens MyCreateOrderDetailActivity with that item's id. initVP
 * hands the adapter the fragment list while it is still empty, and initData fills it afterwards,
 * so notifyDataSetChanged must follow the additions. The screen refreshes every tab when a
 * TAG_ACCEPT_PROJECT event arrives; EventBus registration in onCreate is undone in onDestroy.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;
import com.melbevia.zhyl.mvp.common.view.CommonListFragment;
import com.melbevia.zhyl.mvp.common.view.I.ICommonListView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemUserImgsTextLocationEntity;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我发布的页面
 */
public class MyCreateActivity extends NormalActivity {
    @BindView(R.id.title)
    TitleView mTitle;
    private Unbinder mBind;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapterViewPager;
    /**
     * Tab titles, in tab order. The first four fragments are always created, and a fifth only when
     * the permission check in initData passes.
     */
    private String[] mTitls = {"全部", "设备维修","求购配件","配件出售", "派单维修"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_me_create);
        mBind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mTitle.setTitle("我发布的");
        initVP();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBind.unbind();
        EventBus.getDefault().unregister(this);
    }

    private void initVP() {
        mAdapterViewPager = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mAdapterViewPager.bindData(mFragments,mTitls);
        mViewPager.setAdapter(mAdapterViewPager);
        // The limit equals the title count, so all other pages stay retained and switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(mTitls.length);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initData(){
        mFragments.add(createFragment(99));
        mFragments.add(createFragment(0));
        mFragments.add(createFragment(1));
        mFragments.add(createFragment(2));
        // The fifth tab is added only when a user entity exists and its viewFactoryBackPermission
        // equals 1; with no logged-in entity the check stops at null.
        if (WEApplication.getUserEntity()!=null&&WEApplication.getUserEntity().viewFactoryBackPermission==1){
            mFragments.add(createFragment(3));
        }
        // Required because bindData received the list before any fragment was added.
        mAdapterViewPager.notifyDataSetChanged();
    }

    private CommonListFragment createFragment(int fragmentType) {
        CommonListFragment commonListFragment = CommonListFragment.newInstance(fragmentType);
        commonListFragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            @Override
            public void itemClick(Object item) {
                // The cast assumes every list item is an ItemUserImgsTextLocationEntity; an item
                // of any other type throws ClassCastException.
                String id = ((ItemUserImgsTextLocationEntity) item).getId();
                Intent intent = new Intent(MyCreateActivity.this,MyCreateOrderDetailActivity.class);
                intent.putExtra("ubdeda",id);
                UiUtils.startActivity(intent);
            }
        });
        return commonListFragment;
    }

    /**
     * Runs on the main thread for events posted with this tag. The message contents are not read;
     * every fragment in mFragments is simply told to reload.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "TAG_ACCEPT_PROJECT")
    public void getMsg(MsgDevice msg){
        for(Fragment fragment : mFragments){
            ((CommonListFragment) fragment).onRefresh();
        }
    }
}
