/*
 * Shows one list screen for several categories, chosen by an int extra, with pull-to-refresh, a
 * province/city filter, and item taps that open a details screen matching the category. initData
 * first reads the type, then passes it to the presenter before setting up the adapter, and only
 * then posts the first load. Refresh and location changes both call requestListData(0) again.
 * Tapping an item requires a logged-in user, and the details activity is picked from the type. For
 * any type outside 11 to 18, including the default of -1, a tap does nothing.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleEntity;
import com.melbevia.zhyl.mvp.home.presenter.ImgTitle2MenuPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceListView;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.UiUtils;

public class ImgTitle2MenuListListActivity extends BaseActivity<ImgTitle2MenuPresenter> implements IDeviceListView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;

    /**
     * Category code read from the intent. The presenter gets it through setType, and the click
     * listener uses it to pick the details screen.
     */
    private int mType;

    @Override
    public void getIntentData() {
        // Falls back to -1 when the extra "intenttypekey" is absent, and -1 matches no case in the
        // click switch.
        mType = getIntent().getIntExtra("intenttypekey", -1);
    }

    @Override
    protected ImgTitle2MenuPresenter getPresenter() {
        return new ImgTitle2MenuPresenter(((WEApplication) getApplication()).getAppComponent(), this);
    }

    @Override
    public void initRecyclerView(BaseQuickAdapter baseQuickAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The list uses a vertical linear layout, and the presenter's adapter is attached just
        // below.
        UiUtils.configRecycleView(mRvList, linearLayoutManager);
        mLayoutRefresh.setOnRefreshListener(this);
        mRvList.setHasFixedSize(false);
        mRvList.setAdapter(baseQuickAdapter);
        mRvList.addOnItemTouchListener(new ListItemCilckListener());
    }

    @Override
    public void onRefresh() {
        mPresenter.requestListData(0);
    }

    @Override
    public void showLoading() {
        mLayoutRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mLayoutRefresh.setRefreshing(false);
    }

    @Override
    public void setTitle(String strTitle) {
        mTitleView.setTitle(strTitle);
    }

    @Override
    protected void initData() {
        getIntentData();
        // The type is passed to the presenter before initRecycleView and before the posted
        // request, so both run with it already set.
        mPresenter.setType(mType);
        mPresenter.initRecycleView();
        // Posting waits until the refresh layout's queue runs after attach, so the spinner started
        // here can be seen.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                // Unlike a pull-to-refresh, the first load turns the spinner on itself before
                // requesting.
                showLoading();
                mPresenter.requestListData(0);
            }
        });
        mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_CITY);
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String province, String city, String county, String town, String code) {
                // Only province and city reach the presenter, and every change reloads with 0.
                mPresenter.setLocationFilter(province, city);
                mPresenter.requestListData(0);
            }
        });
    }

    @Override
    protected int initView() {
        // The base activity gets a layout id here, the same list layout the hospital fragment
        // uses.
        return R.layout.activity_list;
    }

    /**
     * item any click
     */
    public class ListItemCilckListener extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // A logged-out user is sent to the login screen before any type check or item lookup.
            if (WEApplication.getUserEntity() == null) {
                ToastUtils.showShortToast("请先登录");
                UiUtils.startActivity(NewLoginActivity.class);
                return;
            }
            // Stays null unless mType matches one of the cases. For example, a type of 12 picks
            // SchoolDetailsActivity.
            Intent intent = null;
            switch (mType) {
                case 11:
                    intent = new Intent(ImgTitle2MenuListListActivity.this, DeAlerDetailsActivity.class);
                    break;
                case 12:
                    intent = new Intent(ImgTitle2MenuListListActivity.this, SchoolDetailsActivity.class);
                    break;
                case 13:
                    intent = new Intent(ImgTitle2MenuListListActivity.this, ResearchDetailsActivity.class);
                    break;
                case 14:
                    intent = new Intent(ImgTitle2MenuListListActivity.this, FirmtDetailsActivity.class);
                    break;
                case 15:
                    intent = new Intent(ImgTitle2MenuListListActivity.this, GovDetailsActivity.class);
                    break;
                case 16:
                    intent = new Intent(ImgTitle2MenuListListActivity.this, AssociatopmDetailsActivity.class);
                    break;
                case 17:
                    intent = new Intent(ImgTitle2MenuListListActivity.this, LawDetailsActivity.class);
                    break;
                case 18:
                    intent = new Intent(ImgTitle2MenuListListActivity.this, ApproveDetailsActivity.class);
                    break;
            }
            // An unmatched type returns here, before the item at position is read or cast.
            if (intent == null) {
                return;
            }
            // The cast assumes each adapter item is an ItemImgTitleEntity, whichever category is
            // shown.
            ItemImgTitleEntity item = (ItemImgTitleEntity) baseQuickAdapter.getData().get(position);
            // Every category passes the item id under the same extra key, "ubdeda".
            intent.putExtra("ubdeda", item.getId());
            UiUtils.startActivity(intent);
        }
    }
}
