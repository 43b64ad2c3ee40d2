/*
 * Shows a frozen-funds amount passed in the Intent, above a paged list of its log entries. Tapping
 * an entry opens MoneyLogDetailActivity in freeze mode. getData loads pages of 10 from
 * ServiceApi.getFreezeMoneyLogList into mDatas, which backs the adapter. Reaching the end of the
 * list requests the next page, and a short page ends paging.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.ListDividerDecoration;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.adapter.MoneyLogAdapter;
import com.melbevia.zhyl.mvp.user.model.model.MoneyLogModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

/**
 * 冻结资金变化详情列表
 */
public class FreezeLogListActivity extends NormalActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tvMoney)
    TextView mTvMoney;
    @BindView(R.id.rvLog)
    RecyclerView mRvLog;
    /**
     * Amount from the "money" extra, formatted through MoneyUtils.cent2StringPrice for the header.
     */
    private long mMoney;
    private ArrayList<MoneyLogModel.DatasEntity> mDatas = new ArrayList<>();
    /**
     * Created at field initialisation, before onCreate, on the same mDatas that getData fills.
     */
    private MoneyLogAdapter mAdapter = new MoneyLogAdapter(mDatas);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freeze_log_list);
        ButterKnife.bind(this);
        // Falls back to 0 when the caller passes no "money" extra, so the header then shows the
        // formatted zero amount.
        mMoney = getIntent().getLongExtra("money", 0);
        initView();
        getData(true);
    }

    private void initView() {
        mTvMoney.setText("¥ " + MoneyUtils.cent2StringPrice(mMoney));
        UiUtils.configRecycleView(mRvLog, new LinearLayoutManager(this), false);
        mRvLog.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FreezeLogListActivity.this, MoneyLogDetailActivity.class);
                // The entry itself is placed in the Intent, together with the "isFrezze" flag that
                // marks this as a freeze record.
                intent.putExtra("data", mDatas.get(position));
                intent.putExtra("isFrezze", true);
                UiUtils.startActivity(intent);
            }
        });
        mRvLog.setAdapter(mAdapter);
        mRvLog.addItemDecoration(new ListDividerDecoration(this));
        // Disabling nested scrolling lets the list scroll as part of its surrounding layout.
        mRvLog.setNestedScrollingEnabled(false);
        // The layout_data_null view is shown whenever mDatas is empty, including right after a
        // refresh clears it.
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRvLog);
        // Freeze mode is switched on before any data arrives, so every row is drawn in that mode.
        mAdapter.setFreezeMode(true);
        mAdapter.setEnableLoadMore(true);
    }

    private void getData(boolean isRefresh) {
        if (isRefresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The page is size / 10 + 1. After a refresh that is page 1, and with 10 rows held it is
        // page 2.
        execute(ServiceApi.getFreezeMoneyLogList(mDatas.size() / 10 + 1),
                new BaseSubscriber<MoneyLogModel>() {
                    @Override
                    public void onNext(MoneyLogModel moneyLogModel) {
                        super.onNext(moneyLogModel);
                        mDatas.addAll(moneyLogModel.datas);
                        // Fewer than 10 rows means the last page, so loadMoreEnd stops further
                        // requests. A full page lets the next scroll fetch more.
                        if (moneyLogModel.datas.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // The rows already loaded are kept, and loadMoreFail marks the footer so
                        // loading can be tried again.
                        mAdapter.loadMoreFail();
                    }
                }, false);
    }



}
