/*
 * Verifies the signed-in user by phone before moving on to another step. The step is an int read
 * from the launching intent's intenttypekey extra; initData uses it to set the title and image,
 * and it shows the stored phone number masked. Tapping the code button requests a verification
 * code for that number and starts a countdown on the button. Submitting sends the phone, the
 * entered code and a digest of the password; on success it opens the page that matches the step,
 * then finishes.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.CountDownRxUtils;
import com.melbevia.zhyl.app.utils.MD5Utils;
import com.melbevia.zhyl.app.widget.TitleView;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;

public class AuthPhoneActivity extends NormalActivity {


    /**
     * Passed as the count to CountDownRxUtils once a code request returns a result.
     */
    private final int TIME_COUNT = 60;
    @BindView(R.id.activity_auth_phone)
    LinearLayout mActivityAuthPhone;
    @BindView(R.id.ivImg)
    ImageView mIvImg;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.tvGetCheckNumber)
    TextView mTvGetCheckNumber;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.etCheckNumber)
    EditText mEtCheckNumber;
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.etPassword)
    EditText mEtPassword;
    @BindView(R.id.tvTag)
    TextView mTvTag;


    /**
     * Set once in onCreate and -1 when the extra is absent. That value matches no case, so the
     * layout's default title and image stay, and a successful submit finishes without opening
     * another page.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_phone);
        ButterKnife.bind(this);
        // Must run before initData, which branches on mType.
        getIntentData();
        initData();
    }

    private void getIntentData(){
        mType=getIntent().getIntExtra("intenttypekey",-1);
    }

    private void initData() {
        switch (mType) {
            case 10003: // 实名认证
                mTitle.setTitle("实名认证");
                mIvImg.setImageResource(R.drawable.bg_auth_phone);
                break;
            case 10004: // 绑定银行卡
                mTitle.setTitle("绑定银行卡");
                mIvImg.setImageResource(R.drawable.bg_auth_card);
                break;
            case 20008: // 验证信息
                mTitle.setTitle("验证信息");
                mIvImg.setVisibility(View.GONE);
                mTvTag.setVisibility(View.GONE);
                break;
        }
        String phone = WEApplication.getUserEntity().phone;
        // Replaces indices 3 through 6 with four asterisks, so "13812345678" becomes
        // "138****5678". phone must be non-null and at least 3 characters long or StringBuilder
        // throws; an end index past the length is clamped.
        StringBuilder stringBuilder = new StringBuilder(phone);
        stringBuilder.replace(3, 7, "****");
        mTvPhone.setText(stringBuilder.toString());
    }

    private void getCheckNumber() {
        execute(ServiceApi.getMemberAuthMsg(WEApplication.getUserEntity().phone), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject o) {
                super.onNext(o);
                // The countdown starts only in onNext, that is after the server replies, not when
                // the button is tapped.
                CountDownRxUtils.textViewCountDown(mTvGetCheckNumber, TIME_COUNT, "获取验证码");
            }
        });
    }


    private void submitAuthPhone() {
        // The code and password are sent as typed, with the password first passed through
        // MD5Utils.str2Md5.
        execute(ServiceApi.checkUserInfo(WEApplication.getUserEntity().phone,
                mEtCheckNumber.getText().toString(), MD5Utils.str2Md5(mEtPassword.getText().toString())),
                new BaseSubscriber<JSONObject>() {

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        super.onNext(jsonObject);
                        switch (mType) {
                            case 10003:
                                goAuthIdentityActivity();
                                break;
                            case 10004:
                                goAuthCardActivity();
                                break;
                            case 20008:
                                UiUtils.startActivity(DealActivity.class);
                                break;
                        }
                        // finish runs for every step, so this page leaves the back stack once
                        // verification succeeds.
                        finish();

                    }
                });

    }

    private void goAuthIdentityActivity() {
        // Uses the same private flag that the identity result page uses to choose between the two
        // forms.
        if (WEApplication.getUserEntity().isPrivate()) {
            UiUtils.startActivity(AuthIdentityByPrivateActivity.class);
        } else {
            UiUtils.startActivity(AuthIdentityByPublicActivity.class);
        }
    }

    private void goAuthCardActivity() {
        Intent intent = new Intent(this, AuthCardActivity.class);
        UiUtils.startActivity(intent);
    }

    @OnClick({R.id.tvGetCheckNumber, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGetCheckNumber:
                getCheckNumber();
                break;
            case R.id.tvSubmit:
                submitAuthPhone();
                break;
        }
    }
}
