/*
 * Withdrawal screen: it loads the user's linked bank account and available balance, and on submit
 * requests a transfer of the typed amount to that account. initData starts both requests
 * independently, and only the account response is stored. Submit does nothing until that response
 * has arrived. On success it closes, opens SubmitStatusActivity and posts a sticky MsgStatus,
 * which stays available to subscribers that register afterwards.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.mvp.user.model.body.DealAddBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.model.model.CardAuthModel;
import com.melbevia.zhyl.mvp.user.model.model.MoneySumModel;

import org.simple.eventbus.EventBus;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;

public class DealActivity extends NormalActivity {

    @BindView(R.id.bank_card_iv)
    ImageView mBankCardIv;
    @BindView(R.id.bank_name_tv)
    TextView mBankNameTv;
    @BindView(R.id.tvCardNumber)
    TextView mTvCardNumber;
    @BindView(R.id.etMoney)
    EditText mEtMoney;
    @BindView(R.id.tvSubmit)
    Button mTvSubmit;
    @BindView(R.id.tvMaxMoney)
    TextView mTvMaxMoney;
    /**
     * Null until getAccount delivers. Its accountId is the destination used by every submit.
     */
    private CardAuthModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The two requests do not depend on each other, and their responses may arrive in either
        // order.
        execute(ServiceApi.getAccount(), new BaseSubscriber<CardAuthModel>() {
            @Override
            public void onNext(CardAuthModel cardAuthModel) {
                mModel = cardAuthModel;
                super.onNext(cardAuthModel);
                mBankNameTv.setText(cardAuthModel.bankName);
                mTvCardNumber.setText(cardAuthModel.bankAccount);
            }

        });
        //获取总额
        execute(ServiceApi.getSumMoney(), new BaseSubscriber<MoneySumModel>() {
            @Override
            public void onNext(MoneySumModel moneySumModel) {
                super.onNext(moneySumModel);
                // The balance is formatted by MoneyUtils.cent2StringPrice before it is shown after
                // the label.
                mTvMaxMoney.setText("当前钱包余额" + MoneyUtils.cent2StringPrice(moneySumModel.availableSumMoney));
            }
        });
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
        // The typed text is turned into a long by stringMoney2Long, and that value goes into
        // DealAddBody unchanged.
        final long money = MoneyUtils.stringMoney2Long(mEtMoney.getText().toString());

        // A tap before the account response arrives is ignored with no message.
        if (mModel == null) {
            return;
        }
        DealAddBody dealAddBody = new DealAddBody(mModel.accountId, money);
        execute(ServiceApi.addDeal(dealAddBody), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject json) {
                super.onNext(json);
                ToastUtils.showShortToast("操作成功");
                // This screen is finished before the status screen starts. The sticky post
                // follows, so the status screen can still receive the event after it registers.
                finish();
                UiUtils.startActivity(SubmitStatusActivity.class);
                EventBus.getDefault().postSticky(new MsgStatus(10002));
            }
        });
    }
}
