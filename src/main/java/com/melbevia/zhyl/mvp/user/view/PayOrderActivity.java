/*
 * Shows a payment amount taken from the launching intent and lets the user pick one of two payment
 * options by toggling the selected state of two text views. The pay button hands the amount and
 * case code to PayUtils. Results come back as EventBus events tagged payfail and paysucceed, which
 * are received only while the activity is registered. On success it posts a MsgDevice tagged
 * TAG_ACCEPT_PROJECT and closes the screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.utils.PayUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.event.MsgPay;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @Description: 支付订单页面
 */

public class PayOrderActivity extends NormalActivity {

    @BindView(R.id.tvMoney)
    TextView mTvMoney;
    @BindView(R.id.tvWePay)
    TextView mTvWePay;
    @BindView(R.id.tvAliPay)
    TextView mTvAliPay;
    @BindView(R.id.tvPay)
    TextView mTvPay;
    @BindView(R.id.titieView)
    TitleView mTitieView;

    /**
     * Read from the money extra and 0 when that extra is absent. It is passed unchanged to wePay
     * and formatted by cent2StringPrice for aliPay and the label.
     */
    private long mMoney;

    private String mCaseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        // Registration here is paired with the unregister in onDestroy, so payFail and paySucceed
        // fire only during that window.
        EventBus.getDefault().register(this);
        PayUtils.initWePay(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getIntentData() {
        mMoney = getIntent().getLongExtra("money", 0);
        mCaseCode = getIntent().getStringExtra("caseCode");
    }

    private void initView() {
        mTvMoney.setText("¥" + MoneyUtils.cent2StringPrice(mMoney));
    }

    @OnClick({R.id.tvWePay, R.id.tvAliPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWePay:
                // The selected flags are the only record of the chosen method, and onViewClicked()
                // reads them at pay time. Clearing the other flag keeps at most one option chosen.
                mTvWePay.setSelected(true);
                mTvAliPay.setSelected(false);
                break;
            case R.id.tvAliPay:
                mTvWePay.setSelected(false);
                mTvAliPay.setSelected(true);
                break;
        }
    }

    @OnClick(R.id.tvPay)
    public void onViewClicked() {
        // aliPay takes this formatted string, while wePay gets the raw long amount.
        String mPayMoney = MoneyUtils.cent2StringPrice(mMoney);
        if (mTvWePay.isSelected()) {
            PayUtils.wePay(this, mMoney, mCaseCode);
        } else if (mTvAliPay.isSelected()) {
            PayUtils.aliPay(this, mPayMoney, mCaseCode, false);
        } else {
            ToastUtils.showShortToast("请选择付款方式");
        }
    }

    @Subscriber(tag = "payfail", mode = ThreadMode.MAIN)
    public void payFail(MsgPay msgPay) {
        ToastUtils.showShortToast("支付失败");
    }

    @Subscriber(tag = "paysucceed", mode = ThreadMode.MAIN)
    public void paySucceed(MsgPay msgPay) {
        ToastUtils.showShortToast("支付成功");
        // The event is posted before finish so listeners hear of the accepted project while this
        // screen is still alive.
        EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
        finish();
    }
}
