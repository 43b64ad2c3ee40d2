/*
 * Shows the wallet balance header and a paged list of money log entries. onCreate binds the views,
 * configures the list and then calls initData, which fetches the balance sums. Only when those
 * sums arrive is the header inflated and the first log page requested. getData appends pages of
 * ten entries: swipe-to-refresh restarts from page one, and load-more asks for the next page. Taps
 * open a log entry's detail, the frozen-money log, card binding, or the withdrawal flow after
 * account checks.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.manage.AuthManage;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.ListDividerDecoration;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.adapter.MoneyLogAdapter;
import com.melbevia.zhyl.mvp.user.model.model.MoneyLogModel;
import com.melbevia.zhyl.mvp.user.model.model.MoneySumModel;

import java.io.Serializable;
import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

/**
 * 钱包主页
 */
public class WalletActivity extends NormalActivity {

    @BindView(R.id.rvLog)
    RecyclerView mRvLog;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tvDeal)
    TextView mTvDeal;
    /**
     * Backing list shared with mAdapter by reference, so every change here must be followed by a
     * notify call to show up.
     */
    private ArrayList<MoneyLogModel.DatasEntity> mDatas = new ArrayList<>();
    private MoneyLogAdapter mAdapter = new MoneyLogAdapter(mDatas);
    /**
     * Frozen amount from the last sum fetch, kept so goFreezeLog can pass it on.
     */
    private long mFreezeSumMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        execute(ServiceApi.getSumMoney(), new BaseSubscriber<MoneySumModel>() {
            @Override
            public void onNext(MoneySumModel model) {
                super.onNext(model);
                setHederView(model);
                // The first page is requested only after the header is in place, so a failed sum
                // fetch leaves the log list unloaded.
                getData(true);
            }
        });
    }

    private void setHederView(MoneySumModel model) {
        View view = View.inflate(this, R.layout.view_wallet_top, null);
        TextView tvSumMoney = view.findViewById(R.id.tvSumMoney);
        tvSumMoney.setText(MoneyUtils.cent2StringPrice(model.availableSumMoney));

        mFreezeSumMoney = model.freezeSumMoney;
        TextView tvFreezeMoney = view.findViewById(R.id.tvFreezeMoney);
        tvFreezeMoney.setText(String.format("待回款金额：%s", MoneyUtils.cent2StringPrice(mFreezeSumMoney)));
        tvFreezeMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goFreezeLog();
            }
        });
        // The header is added once per successful sum fetch, and that fetch runs once per
        // onCreate.
        mAdapter.addHeaderView(view);
        mRvLog.smoothScrollToPosition(0);
    }

    private void initView() {
        mTitleView.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindCard();
            }
        });
        setLayoutRefresh(mRefreshLayout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        UiUtils.configRecycleView(mRvLog, new LinearLayoutManager(this), false);

        mRvLog.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(WalletActivity.this, MoneyLogDetailActivity.class);
                // The clicked entry is passed as a Serializable extra under 'data'; the cast
                // requires DatasEntity to implement Serializable.
                intent.putExtra("data", (Serializable) mDatas.get(position));
                UiUtils.startActivity(intent);
            }
        });

        mRvLog.setNestedScrollingEnabled(false);
        mRvLog.setAdapter(mAdapter);
        mRvLog.addItemDecoration(new ListDividerDecoration(this));
        mAdapter.setEmptyView(View.inflate(this, R.layout.layout_data_null, null));
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRvLog);
        mAdapter.setEnableLoadMore(true);
        // Keeps the balance header visible above the empty view when there are no log entries.
        mAdapter.setHeaderAndEmpty(true);
    }

    private void bindCard() {
        AuthManage.goBinCard(this);
    }


    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh empties the list first, so the page computation below restarts at page 1.
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The page number is derived from the entries already loaded, at ten per page: 0 entries
        // gives page 1 and 20 gives page 3, while a partial 15 gives 15/10+1 = 2 again.
        execute(ServiceApi.getMoneyLogList(mDatas.size() / 10 + 1), new BaseSubscriber<MoneyLogModel>() {
            @Override
            public void onNext(MoneyLogModel model) {
                super.onNext(model);
                mDatas.addAll(model.datas);
                mAdapter.notifyDataSetChanged();
                // A page shorter than ten means there is nothing more to fetch, so load-more is
                // ended; a full page keeps it enabled.
                if (model.datas.size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                if (isRefresh) {
                    mRvLog.smoothScrollToPosition(0);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Marks the load-more footer as failed; mDatas is unchanged, so the next attempt
                // requests the same page.
                mAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 提现
     */
    @OnClick({R.id.tvDeal})
    public void onViewClicked() {
        // Withdrawal requires both real-name authentication and accountStatus 1 on the stored user
        // entity; each failure shows its own toast and stops there.
        if (!WEApplication.getUserEntity().isAuthSucceed()) {
            ToastUtils.showShortToast("未通过实名认证");
        } else if (WEApplication.getUserEntity().accountStatus != 1) {
            ToastUtils.showShortToast("未绑定银行卡");
        } else {
            Intent intent = new Intent(this, AuthPhoneActivity.class);
            // Opens phone verification with intenttypekey 20008 instead of going straight to a
            // withdrawal screen.
            intent.putExtra("intenttypekey", 20008);
            UiUtils.startActivity(intent);
        }
    }

    public void goFreezeLog() {
        Intent intent = new Intent(this, FreezeLogListActivity2.class);
        // Passed as a long extra under 'money'.
        intent.putExtra("money", mFreezeSumMoney);
        UiUtils.startActivity(intent);
    }

}
