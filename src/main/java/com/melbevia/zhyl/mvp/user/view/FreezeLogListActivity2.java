/*
 * Shows the frozen-funds amount and its paged log on top of BaseListActivity, by filling in that
 * class's hooks. These cover the Intent data, a header view with the amount, the adapter, the
 * title, item clicks and page loading. Data lives in mDatas, shared with the adapter, and is
 * fetched 10 rows per page from ServiceApi.getFreezeMoneyLogList.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.base.BaseListActivity;
import com.melbevia.zhyl.mvp.user.adapter.MoneyLogAdapter;
import com.melbevia.zhyl.mvp.user.model.model.MoneyLogModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

/**
 * 冻结资金变化详情列表
 */
public class FreezeLogListActivity2 extends BaseListActivity {

    private long mMoney;
    private ArrayList<MoneyLogModel.DatasEntity> mDatas = new ArrayList<>();
    private MoneyLogAdapter mAdapter = new MoneyLogAdapter(mDatas);

    @Override
    public void getIntentData() {
        super.getIntentData();
        // If this runs after getHeaderViews, the header shows 0, because mMoney is read there.
        mMoney = getIntent().getLongExtra("money", 0);
    }

    @Override
    public ArrayList<View> getHeaderViews() {
        // The header is a separate inflated view that holds only the formatted amount from mMoney.
        View topView = View.inflate(this, R.layout.view_freeze_top, null);
        TextView tvMoney = topView.findViewById(R.id.tvMoney);
        tvMoney.setText("¥ " + MoneyUtils.cent2StringPrice(mMoney));

        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(topView);
        return arrayList;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intent intent = new Intent(FreezeLogListActivity2.this, MoneyLogDetailActivity.class);
        // Passes the tapped entry and the "isFrezze" flag to the detail screen. The position is
        // used directly as an index into mDatas.
        intent.putExtra("data", mDatas.get(position));
        intent.putExtra("isFrezze", true);
        UiUtils.startActivity(intent);
    }

    @Override
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
        }
        // Same paging rule as the list: the page is size / 10 + 1, so 0 rows ask for page 1 and 10
        // rows ask for page 2.
        execute(ServiceApi.getFreezeMoneyLogList(mDatas.size() / 10 + 1),
                new BaseSubscriber<MoneyLogModel>() {
                    @Override
                    public void onNext(MoneyLogModel moneyLogModel) {
                        super.onNext(moneyLogModel);
                        mDatas.addAll(moneyLogModel.datas);
                        mAdapter.notifyDataSetChanged();
                        // A page of fewer than 10 rows ends load-more, while a full page allows
                        // the next request.
                        if (moneyLogModel.datas.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed page leaves earlier rows in place and lets the adapter offer a
                        // retry.
                        mAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Freeze mode is set on every call, before the adapter is handed to the base class.
        mAdapter.setFreezeMode(true);
        return mAdapter;
    }

    @Override
    public void setTitleView(TitleView titleView) {
        // Only the title text is set here.
        titleView.setTitle("钱包");
    }

}
