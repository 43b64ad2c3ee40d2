/*
 * Hosts the four main pages. onCreate wires the tab and add-menu buttons, then passes itself to a
 * MainPresenter, which supplies the pager adapter through initViewPager. A tab tap moves the
 * pager, and each page change recolours the tabs, so the tabs and pages stay in step whichever
 * side moves. The add menu opens only for a logged-in user, and it closes after the close button
 * or any entry.
 */
package com.melbevia.zhyl.mvp.common.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.EventUtils;
import com.melbevia.zhyl.mvp.common.adapter.MyFragmentPagerAdapter;
import com.melbevia.zhyl.mvp.common.presenter.MainPresenter;
import com.melbevia.zhyl.mvp.common.view.I.IMainView;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

/**
 * Start screen: the four pages MainPresenter builds (home, circles, IM, me), a bottom bar that
 * switches them and the add menu of the bar's middle button.
 */
public class MainActivity extends NormalActivity implements IMainView, View.OnClickListener {
    /**
     * The order matches page positions: index i is page i. selectTab and the tab branch of onClick
     * both rely on this.
     */
    private static final int[] TAB_IDS = {R.id.tvMainHome, R.id.tvMainGroup, R.id.tvMainIm, R.id.tvMainMe};
    /**
     * The add button, the close button and the five menu entries, all handled in onClick.
     */
    private static final int[] MENU_IDS = {R.id.tvMainAdd, R.id.ivMainClose, R.id.tvMainCircle, R.id.tvMainRepair,
            R.id.tvMainBuy, R.id.tvMainSell, R.id.tvMainSend};
    private ViewPager mVpMain;
    private View mLayoutMainAddMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mVpMain = findViewById(R.id.vpMain);
        mLayoutMainAddMenu = findViewById(R.id.layoutMainAddMenu);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : MENU_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Runs last, once mVpMain is set, because initViewPager uses it.
        new MainPresenter(this, ((WEApplication) getApplication()).getAppComponent()).initViewPager(getSupportFragmentManager());
    }

    @Override
    public void initViewPager(MyFragmentPagerAdapter adapter) {
        // All four pages stay alive; a page loads its data when it becomes the visible one.
        mVpMain.setOffscreenPageLimit(3);
        mVpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        mVpMain.setAdapter(adapter);
        // onPageSelected does not fire for the first page shown, so its tab is marked here.
        selectTab(0);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void handleMessage(Message message) {
    }

    /**
     * Selects only the tab at position and gives it the primary colour; all others turn grey. A
     * position outside 0 to 3 leaves every tab grey.
     */
    private void selectTab(int position) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            TextView tab = findViewById(TAB_IDS[i]);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(this, i == position ? R.color.colorPrimary : R.color.colorTextGrey));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMainAdd:
                // Posting needs a user.
                if (WEApplication.getUserEntity() == null) {
                    ToastUtils.showShortToast("请先登录");
                    UiUtils.startActivity(NewLoginActivity.class);
                } else {
                    mLayoutMainAddMenu.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivMainClose:
                mLayoutMainAddMenu.setVisibility(View.GONE);
                break;
            case R.id.tvMainCircle:
            case R.id.tvMainRepair:
            case R.id.tvMainBuy:
            case R.id.tvMainSell:
            case R.id.tvMainSend:
                // Passes the tapped entry on, then hides the menu so it is closed when the user
                // returns.
                EventUtils.mainMenuClick(this, view);
                mLayoutMainAddMenu.setVisibility(View.GONE);
                break;
            default:
                // A tab jumps to its page without animation. If the page changes, the page
                // listener then updates the tabs.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == view.getId()) {
                        mVpMain.setCurrentItem(i, false);
                    }
                }
        }
    }
}
