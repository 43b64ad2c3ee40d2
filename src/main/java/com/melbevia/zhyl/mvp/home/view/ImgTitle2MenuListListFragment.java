/*
 * Shows a pull-to-refresh list of image-and-title entries for one category code, which arrives as
 * a fragment argument, and opens a detail screen for the tapped entry. initData reads the code,
 * hands it to ImgTitle2MenuPresenter and asks the presenter for page 0. The fragment serves as the
 * presenter's view through IDeviceListView: it sets up the RecyclerView, shows or hides the
 * spinner and sets the title. A location-filter change and the swipe gesture each request page 0
 * again. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, so the
 * view fields hold views only between those two calls.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.UiUtils;

public class ImgTitle2MenuListListFragment extends BaseFragment<ImgTitle2MenuPresenter>
        implements IDeviceListView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.mFilterContentView)
    SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;
    @BindView(R.id.mutipleSprinener)
    MutipleSprinner mMutipleSprinener;
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    /**
     * Category code taken from the arguments, or -1 when the argument is absent. It picks the
     * filter mode and the detail screen that a tap opens.
     */
    private int mType;

    /**
     * Stores the category code under the same argument key that getIntentData reads, so the
     * fragment should be built through this factory.
     */
    public static ImgTitle2MenuListListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("intenttypekey", type);
        ImgTitle2MenuListListFragment imgTitle2MenuListListFragment = new ImgTitle2MenuListListFragment();
        imgTitle2MenuListListFragment.setArguments(bundle);
        return imgTitle2MenuListListFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(getContext(), R.layout.activity_list, null);
    }

    @Override
    protected void initData() {
        // The type must be read first, because setType and the filter mode below both depend on
        // mType.
        getIntentData();
        mPresenter.setType(mType);
        mPresenter.initRecycleView();
        // Posting defers the spinner and the first request until the UI thread runs the queued
        // task, after the view is attached. Page 0 is the starting page.
        mLayoutRefresh.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
                mPresenter.requestListData(0);
            }
        });
        // type 102 (member units) shows the extended filter
        if (mType == 102) {
            mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_CITY_GENRE);
        } else {
            mMutipleSprinener.setShowModel(MutipleSprinner.SHOW_CITY);
        }
        mMutipleSprinener.setOnSelectChangeListener(new MutipleSprinner.OnSelectChangeListener() {
            @Override
            public void onSelectChange(String first, String second, String third, String four, String fifty) {
                // Only the first two of the five selections reach the presenter. After any filter
                // change the list is reloaded from page 0.
                mPresenter.setLocationFilter(first, second);
                mPresenter.requestListData(0);
            }
        });
    }

    @Override
    protected ImgTitle2MenuPresenter getPresenter() {
        return new ImgTitle2MenuPresenter(((WEApplication)getActivity().getApplication()).getAppComponent(), this);
    }

    @Override
    public void handleMessage(Message message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void getIntentData() {
        // Reads the code stored by newInstance. With the default of -1 no case in the click switch
        // matches, so a tap opens nothing.
        mType = getArguments().getInt("intenttypekey", -1);
    }

    @Override
    public void setTitle(String title) {
        // The text is set and then the title bar is hidden, so the title never shows in this
        // fragment.
        mTitleView.setTitle(title);
        mTitleView.setVisibility(View.GONE);
    }

    @Override
    public void initRecyclerView(BaseQuickAdapter adapter) {
        UiUtils.configRecycleView(mRvList, new LinearLayoutManager(getContext()));
        // Registers this fragment as the swipe listener, so onRefresh reloads page 0.
        mLayoutRefresh.setOnRefreshListener(this);
        mRvList.setHasFixedSize(false);
        mRvList.setAdapter(adapter);
        // Taps are handled by ListItemCilckListener, which reads mType at the moment of the tap.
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must run on the view returned by super, so that the @BindView fields point
        // into this fragment's layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super. A second call would throw, because the binding clears its target on
        // the first call.
        unbinder.unbind();
    }

    /**
     * Opens the detail screen for the tapped entry, chosen by mType, once it has checked that a
     * user is logged in.
     */
    public class ListItemCilckListener extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            // With no logged-in user it shows a please-log-in toast and opens the login screen
            // instead of any detail screen.
            if(WEApplication.getUserEntity()==null){
                ToastUtils.showShortToast("请先登录");
                UiUtils.startActivity(NewLoginActivity.class);
                return;
            }
            Intent intent = null;
            switch (mType) {
                case 16:
                    intent = new Intent(getContext(), AssociatopmDetailsActivity.class);
                    break;
                case 102:
                    intent = new Intent(getContext(), MemberDetailsActivity.class);
                    break;
                case 13:
                    intent = new Intent(getContext(), ResearchDetailsActivity.class);
                    break;
                case 12:
                    intent = new Intent(getContext(), SchoolDetailsActivity.class);
                    break;
                case 14:
                    intent = new Intent(getContext(), FirmtDetailsActivity.class);
                    break;
                case 15:
                    intent = new Intent(getContext(), GovDetailsActivity.class);
                    break;
                case 18:
                    intent = new Intent(getContext(), ApproveDetailsActivity.class);
                    break;
                case 17:
                    intent = new Intent(getContext(), LawDetailsActivity.class);
                    break;
                case 11:
                    intent = new Intent(getContext(), DeAlerDetailsActivity.class);
                    break;
                default:
            }
            // Codes not listed above, including -1, leave intent null, and the tap is ignored.
            if (intent == null) return;
            // The entry id is passed under the key "ubdeda". The cast assumes that the adapter
            // holds ItemImgTitleEntity items.
            intent.putExtra(
                    "ubdeda",
                    ((ItemImgTitleEntity) adapter.getData().get(position)).getId()
            );
            UiUtils.startActivity(intent);
        }
    }
}
