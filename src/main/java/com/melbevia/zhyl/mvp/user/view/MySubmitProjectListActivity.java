/*
 * Shows what the user has submitted as five scrollable tabs, each backed by a CommonListFragment
 * that loads one data type. onCreate sets the layout, registers on the EventBus, binds views,
 * builds the pager adapter over an empty fragment list and then fills the list. Tapping a list
 * item opens the detail screen for that item's case id. An accept-project event reloads every tab,
 * and onDestroy releases the bindings and the EventBus registration.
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

public class MySubmitProjectListActivity extends NormalActivity{
    @BindView(R.id.title)
    TitleView mTitle;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private Unbinder mBind;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The tab count comes from this array, so it must match the number of fragments initData adds,
     * in the same order.
     */
    private String[] mTitls = {"全部", "设备维修", "求购配件", "配件出售", "派单维修"};
    private MyFragmentPagerAdapter mAdapterViewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_create);
        // Registering here pairs with the unregister in onDestroy; without it getMsg is never
        // called.
        EventBus.getDefault().register(this);
        mBind = ButterKnife.bind(this);
        mTitle.setTitle("我提交的");
        initVP();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBind.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化界面视图
     */
    private void initVP() {
        // The adapter is bound to the same list object that initData fills later, so adding
        // fragments only needs a notify and no rebinding.
        mAdapterViewPager = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mAdapterViewPager.bindData(mFragments, mTitls);
        mViewPager.setAdapter(mAdapterViewPager);
        // Using the tab count keeps all five pages alive, so each list keeps its loaded data while
        // the user switches tabs.
        mViewPager.setOffscreenPageLimit(mTitls.length);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The five data type codes line up with the titles above by position, so reordering one
        // means reordering the other.
        mFragments.add(createFragment(1004));
        mFragments.add(createFragment(1002));
        mFragments.add(createFragment(100));
        mFragments.add(createFragment(1001));
        mFragments.add(createFragment(1003));

        // Needed because the fragments were added after the adapter was set; without it the pager
        // would keep showing no pages.
        mAdapterViewPager.notifyDataSetChanged();
    }

    /**
     * Each fragment gets the same click listener, so every tab opens the same detail screen.
     */
    private CommonListFragment createFragment(int dataType) {
        CommonListFragment commonListFragment = CommonListFragment.newInstance(dataType);
        commonListFragment.setItemClickListener(new ICommonListView.ItemClickListener() {
            @Override
            public void itemClick(Object obj) {
                Intent intent = new Intent(MySubmitProjectListActivity.this, MySubmitProjectDetailsActivity.class);
                // The cast assumes every item the list passes here is an
                // ItemUserImgsTextLocationEntity, and the case id is sent under the key ubdeda.
                intent.putExtra("ubdeda", (((ItemUserImgsTextLocationEntity) obj).getCaseId()));
                UiUtils.startActivity(intent);
            }
        });
        return commonListFragment;
    }

    /**
     * Runs on the main thread for events posted with this tag, since it touches fragments.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ACCEPT_PROJECT")
    public void getMsg(MsgDevice event) {
        // Refreshes every tab, not only the visible one, because the accepted project may show up
        // in several lists.
        for (Fragment fragment : mFragments) {
            ((CommonListFragment) fragment).onRefresh();
        }
    }
}
