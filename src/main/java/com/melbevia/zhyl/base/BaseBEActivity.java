/*
 * Hosts a bottom-navigation screen whose pages are fragments supplied by the subclass. onCreate
 * inflates activity_base_bg, binds the views, then initView fills the pager and attaches a page
 * listener. The Home and Me tabs move the pager to pages 0 and 1, and the page listener writes the
 * new position back into the tabs' selected state. The add button is handed to EventUtils only
 * when WEApplication holds a user entity. Each menu entry goes through EventUtils and then hides
 * the add-menu overlay.
 */
package com.melbevia.zhyl.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.EventUtils;
import com.melbevia.zhyl.app.widget.NoAnimationViewPager;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;

import java.util.List;

public abstract class BaseBEActivity extends NormalActivity {
    
    
    /*-----------------------------------专有--------------------------------*/
    @BindView(R.id.vpMain) NoAnimationViewPager mVpMain;
    @BindView(R.id.tvMainHome) TextView mTvMainHome;
    @BindView(R.id.tvMainAdd) TextView mTvMainAdd;
    @BindView(R.id.tvMainMe) TextView mTvMainMe;
    @BindView(R.id.layoutNav) LinearLayout mLayoutNav;
    @BindView(R.id.tvMainCircle) TextView mTvMainCircle;
    @BindView(R.id.tvMainRepair) TextView mTvMainRepair;
    @BindView(R.id.tvMainBuy) TextView mTvMainBuy;
    @BindView(R.id.layoutOne) LinearLayout mLayoutOne;
    @BindView(R.id.tvMainSell) TextView mTvMainSell;
    @BindView(R.id.tvMainSend) TextView mTvMainSend;
    @BindView(R.id.ivMainClose) ImageView mIvMainClose;
    @BindView(R.id.layoutMainAddMenu) RelativeLayout mLayoutMainAddMenu;
    @BindView(R.id.titleView) TitleView mTitleView;
    private MyFragmentPagerAdapter mAdapter;
    
    /*-----------------------------------基类--------------------------------*/
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_bg);
        // Binding must come after setContentView and before initView; otherwise the @BindView
        // fields are still null when initView uses them.
        ButterKnife.bind(this);
        initView();
    }
    
    private void initView() {
        setTitleView(mTitleView);
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        mAdapter.bindData(getFragments());
        // onPageSelected keeps the selected state of mTvMainHome and mTvMainMe in step with the
        // visible page.
        mVpMain.setOnPageChangeListener(new ViewPagerChangeListener());
        mVpMain.setAdapter(mAdapter);
        // Keeps up to two pages on each side of the current one alive, so moving between nearby
        // pages does not rebuild their fragments.
        mVpMain.setOffscreenPageLimit(2);
        // ViewPager does not call onPageSelected for the starting page when the adapter is set, so
        // Home is marked selected here by hand.
        mTvMainHome.setSelected(true);
    }
    
    @OnClick({R.id.tvMainAdd})
    public void showAddMenu() {
        // With no user entity the tap does nothing; EventUtils receives mTvMainSend rather than
        // the tapped add button.
        if (WEApplication.getUserEntity() != null) {
            EventUtils.mainMenuClick(this, mTvMainSend);
        }
    }
    
    /*-----------------------------------父类定义--------------------------------*/
    public abstract void setTitleView(TitleView titleView);
    
    /**
     * List order fixes page indices, and onClick relies on it: Home maps to page 0 and Me to page
     * 1.
     */
    public abstract List<Fragment> getFragments();
    
    @OnClick(R.id.ivMainClose)
    public void hideAddMenu() {
        mLayoutMainAddMenu.setVisibility(View.GONE);
    }
    
    @OnClick({R.id.tvMainCircle, R.id.tvMainRepair, R.id.tvMainBuy, R.id.tvMainSell, R.id.tvMainSend})
    public void onViewClicked(View view) {
        // The menu action runs first, and only then is the overlay hidden.
        EventUtils.mainMenuClick(this, view);
        hideAddMenu();

    }
    
    @OnClick({R.id.tvMainHome, R.id.tvMainMe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMainHome:
                // When the page actually changes, setCurrentItem triggers onPageSelected, which
                // updates the tab highlight.
                mVpMain.setCurrentItem(0);
                break;
            case R.id.tvMainMe:
                mVpMain.setCurrentItem(1);
                break;

        }
    }
    
    
    class ViewPagerChangeListener implements ViewPager.OnPageChangeListener {
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }
        
        @Override
        public void onPageSelected(int position) {
            // Each tab is selected only on its own page, so position 2 or higher clears both tabs.
            mTvMainHome.setSelected(position == 0);
            mTvMainMe.setSelected(position == 1);
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
