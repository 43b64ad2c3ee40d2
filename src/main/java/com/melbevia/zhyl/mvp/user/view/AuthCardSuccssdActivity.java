/*
 * Shows the user's stored bank account. On creation it fetches the account, then displays the bank
 * name, a masked card number and the bank logo. The re-auth button opens AuthPhoneActivity with
 * the extra "intenttypekey" set to 10004.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.user.model.model.CardAuthModel;

import me.jessyan.art.utils.UiUtils;

public class AuthCardSuccssdActivity extends NormalActivity {
    @BindView(R.id.ivBg)
    SimpleDraweeView mIvBg;
    @BindView(R.id.ivLogo)
    SimpleDraweeView mIvLogo;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvCardNumber)
    TextView mTvCardNumber;
    @BindView(R.id.tvReAuth)
    TextView mTvReAuth;
    /**
     * Holds the last fetched account, stored after setData has displayed it.
     */
    private CardAuthModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_card_succssd);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        execute(ServiceApi.getAccount(), new BaseSubscriber<CardAuthModel>() {
            @Override
            public void onNext(CardAuthModel model) {
                super.onNext(model);
                setData(model);
                mModel = model;
            }
        });
    }

    private void setData(CardAuthModel model) {
        mTvName.setText(model.bankName);
        String bankAccount = model.bankAccount;
        // Only the last four digits are shown, e.g. "6222021234567890" becomes "**** **** ****
        // 7890". A number shorter than four characters is shown unchanged.
        mTvCardNumber.setText(model.bankAccount.length() >= 4 ? "**** **** **** " + bankAccount.substring(bankAccount.length() - 4) : bankAccount);
        mIvLogo.setImageURI(model.bankLogo);
    }

    @OnClick(R.id.tvReAuth)
    public void onViewClicked() {
        Intent intent = new Intent(AuthCardSuccssdActivity.this, AuthPhoneActivity.class);
        // The receiving screen reads this value under the key "intenttypekey".
        intent.putExtra("intenttypekey", 10004);
        UiUtils.startActivity(intent);
    }
}
