/*
 * Shows one money log entry passed in the launching intent and chooses a layout by the entry's
 * type. Type 2 fills the deal layout, and every other type fills the freeze layout. The freeze
 * layout shows either freezeMoney or money, depending on the isFrezze extra. Amounts are cents
 * formatted by MoneyUtils, with a plus sign added when positive.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.mvp.user.model.model.MoneyLogModel;

public class MoneyLogDetailActivity extends NormalActivity {

    /**
     * Read from the "data" extra in getIntentData; setData dereferences it, so onCreate must call
     * getIntentData first.
     */
    private MoneyLogModel.DatasEntity mModel;
    /**
     * Read from the "isFrezze" extra and false when absent; only setFreezeData uses it.
     */
    private boolean mIsFrezze;
    @BindView(R.id.titleTv)
    TextView mTitleTv;
    @BindView(R.id.moneyTv)
    TextView mMoneyTv;
    @BindView(R.id.timeTitleTv)
    TextView mTimeTitleTv;
    @BindView(R.id.timeTv)
    TextView mTimeTv;
    @BindView(R.id.timeLayout)
    LinearLayout mTimeLayout;
    @BindView(R.id.typeTitleTv)
    TextView mTypeTitleTv;
    @BindView(R.id.typeTv)
    TextView mTypeTv;
    @BindView(R.id.typeLayout)
    LinearLayout mTypeLayout;
    @BindView(R.id.transferTitleTv)
    TextView mTransferTitleTv;
    @BindView(R.id.transferTv)
    TextView mTransferTv;
    @BindView(R.id.transferLayout)
    LinearLayout mTransferLayout;
    @BindView(R.id.remarkTitleTv)
    TextView mRemarkTitleTv;
    @BindView(R.id.remarkTv)
    TextView mRemarkTv;
    @BindView(R.id.remarkLayout)
    LinearLayout mRemarkLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_log_detail);
        ButterKnife.bind(this);
        getIntentData();
        setData();
    }

    private void setData() {
        // Only type 2 takes the deal layout; 1, 3 and any unlisted type fall to setFreezeData.
        switch (mModel.type) {
            case 1:
                setFreezeData();
                break;
            case 2:
                setDealData();
                break;
            case 3:
                setFreezeData();
                break;

            default:
                setFreezeData();
                break;
        }
    }

    private void setCasePayData() {

    }

    private void setFreezeData() {
        mTitleTv.setText(mModel.statusStr);
        // Picks the frozen amount when the screen was launched with isFrezze true. A positive
        // amount gets a leading plus, while zero and negative amounts are passed to
        // cent2StringPrice with nothing added.
        long money = mIsFrezze ? mModel.freezeMoney : mModel.money;
        if (money > 0) {
            mMoneyTv.setText("+" + MoneyUtils.cent2StringPrice(money));
        } else {
            mMoneyTv.setText(MoneyUtils.cent2StringPrice(money));
        }
        // The labels read "payment time", "type" and "order number"; the order number row shows
        // relationCode.
        mTimeTitleTv.setText("支付时间：");
        mTimeTv.setText(mModel.createDate);
        mTypeTitleTv.setText("类型：");
        mTypeTv.setText(mModel.typeStr);
        mTransferTitleTv.setText("订单号：");
        mTransferTv.setText(mModel.relationCode);
        // The remark row is made visible only for status 3 and is never hidden here, so other
        // statuses keep the layout's own visibility.
        if (mModel.status == 3) {
            mRemarkLayout.setVisibility(View.VISIBLE);
            mRemarkTv.setText(mModel.remark);

        }
    }

    private void setDealData() {
        mTitleTv.setText(mModel.statusStr);
        if (mModel.money > 0) {
            mMoneyTv.setText("+" + MoneyUtils.cent2StringPrice(mModel.money));
        } else {
            mMoneyTv.setText(MoneyUtils.cent2StringPrice(mModel.money));
        }
        mTimeTitleTv.setText("时间：");
        mTimeTv.setText(mModel.createDate);
        mTypeTitleTv.setText("类型：");
        mTypeTv.setText(mModel.typeStr);
        // Deal entries show no order number row and use the plain "time" label; the remark row is
        // left as the layout sets it.
        mTransferLayout.setVisibility(View.GONE);
    }

    private void getIntentData() {
        // A missing extra yields null, and setData then throws a NullPointerException on
        // mModel.type.
        mModel = (MoneyLogModel.DatasEntity) getIntent().getSerializableExtra("data");
        mIsFrezze = getIntent().getBooleanExtra("isFrezze", false);
    }
}
