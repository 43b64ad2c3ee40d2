/*
 * Shows a follow-up screen for one item, identified by the id in the launching intent: a row that
 * opens that item's details and a list of recommended members for it. onCreate binds the views,
 * reads the id and type code, builds the list with an empty placeholder and then requests page 1.
 * Every response fills the shared mEntities list that the adapter reads. Tapping refresh asks for
 * a page chosen from the clock, so a different batch of members can appear.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.adapter.RecommemdMemberAdapter;
import com.melbevia.zhyl.mvp.user.model.model.RecommendMemberModel;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

public class CreateOrderSucceedActivity extends NormalActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.layoutCheckCreateDetails)
    RelativeLayout mLayoutCheckCreateDetails;
    @BindView(R.id.tvRefresh)
    TextView mTvRefresh;
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.activity_submit_status)
    LinearLayout mActivitySubmitStatus;
    private String mId;
    /**
     * This backing list is shared with mAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter always sees the same object.
     */
    private ArrayList<RecommendMemberModel.DatasEntity> mEntities = new ArrayList<>();
    private RecommemdMemberAdapter mAdapter;
    /**
     * Page count from the last response; it stays 0 until the first reply, which makes a refresh
     * before then fall back to page 1.
     */
    private int mTotalPage;
    /**
     * A type code passed on unchanged to DeviceDetailsActivity; it is 0 when the intent lacks it.
     */
    private int mType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_order_succeed);
        ButterKnife.bind(this);
        // Order matters: getListData sends mId with the request and uses mAdapter, which initView
        // creates.
        getIntentData();
        initView();
        getListData(true);
    }

    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
        mType = getIntent().getIntExtra("intenttypekey", 0);
    }

    private void initView() {
        UiUtils.configRecycleView(mRvList, new LinearLayoutManager(this));
        mRvList.setNestedScrollingEnabled(false);

        mRvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CreateOrderSucceedActivity.this, MemberDetailsActivity.class);
                // Reads the tapped item from the adapter, which holds mEntities, and passes its
                // member id under the same key this screen uses for its own id.
                intent.putExtra("ubdeda", ((RecommendMemberModel.DatasEntity) adapter.getItem(position)).getMemberId());
                UiUtils.startActivity(intent);
            }
        });

        mAdapter = new RecommemdMemberAdapter(mEntities);
        // The placeholder is shown while mEntities is empty, including the gap between the clear
        // in getListData and the reply.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        mRvList.setAdapter(mAdapter);
    }


    private void getListData(boolean isRefresh) {
        // The list is emptied before the request, so a reply replaces the list instead of
        // appending to it.
        mEntities.clear();
        mAdapter.notifyDataSetChanged();
        // a refresh, or no page count yet, starts at the first page; otherwise a time-based page is picked
        int page = isRefresh || mTotalPage == 0 ? 1 : (int) (TimeUtils.getNowTimeDate().getTime() % mTotalPage) + 1;
        // Pages start at 1, so the remainder is shifted up by one. For example, with 4 pages a time of
        // 1000 ms gives 1000 % 4 = 0, sent as page 1, and 1003 ms gives page 4.
        execute(ServiceApi.getRecommendMemberList(mId, page), new GetRecommendMemberListSubscriber());
    }

    @OnClick(R.id.tvRefresh)
    public void onRefresh() {
        // Passing false picks a clock-based page instead of page 1, so repeated taps can show
        // different members once the page count is known.
        getListData(false);
    }


    @OnClick(R.id.layoutCheckCreateDetails)
    public void onViewClicked() {
        Intent intent = new Intent(this, DeviceDetailsActivity.class);
        // Passes on the same type and id this screen was opened with.
        intent.putExtra("intenttypekey", mType);
        intent.putExtra("ubdeda", mId);
        UiUtils.startActivity(intent);
    }

    /**
     * Handles one page of recommended members; it runs after getListData has already emptied
     * mEntities.
     */
    private class GetRecommendMemberListSubscriber extends BaseSubscriber<RecommendMemberModel> {
        @Override
        public void onNext(RecommendMemberModel recommendMemberModel) {
            super.onNext(recommendMemberModel);
            // Stored for the page calculation of the next refresh.
            mTotalPage = recommendMemberModel.getTotalPage();
            mEntities.addAll(recommendMemberModel.getDatas());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // Fewer than 10 items is taken as a short page; load-more is switched off, and nothing
            // in this class turns it back on.
            if (recommendMemberModel.getDatas().size()<10){
                mAdapter.setEnableLoadMore(false);
            }
        }
    }
}
