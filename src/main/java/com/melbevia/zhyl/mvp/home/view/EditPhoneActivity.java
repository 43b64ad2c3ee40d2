/*
 * Lets a logged-in user change the account phone number. initData shows the stored number masked.
 * The get-code button sends the typed new number to ServiceApi.getRegisterMsg. Submit sends the
 * new number, code and password to ServiceApi.updatePhone. On success, submit writes the new
 * number into the shared user object, posts an "updateUser" event and closes the screen.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.os.Bundle;
import android.widget.EditText;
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
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class EditPhoneActivity extends NormalActivity {

    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.etCheckNumber)
    EditText mEtCheckNumber;
    @BindView(R.id.tvGetCheckNumber)
    TextView mTvGetCheckNumber;
    @BindView(R.id.etPassword)
    EditText mEtPassword;
    @BindView(R.id.etNewPhone)
    EditText mEtNewPhone;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    private UserModel mUserEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_phone);
        // Binding must come before initData, which writes to mTvPhone.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Assumes a logged-in user whose phone is not null; otherwise the StringBuilder
        // construction throws a NullPointerException.
        mUserEntity = WEApplication.getUserEntity();
        StringBuilder sb = new StringBuilder(mUserEntity.phone);
        // Replaces indices 3 to 6 with four asterisks, e.g. 13812345678 becomes 138****5678. A
        // number shorter than 3 characters makes replace throw; one of 3 to 6 characters is masked
        // up to its end.
        String phone = sb.replace(3, 7, "****").toString();
        mTvPhone.setText(phone);
    }

    @OnClick(R.id.tvGetCheckNumber)
    public void onMTvGetCheckNumberClicked() {
        // The code is requested for the number typed into the new-phone field, not for the stored
        // number.
        execute(ServiceApi.getRegisterMsg(mEtNewPhone.getText().toString()), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                super.onNext(jsonObject);
                // The countdown starts only after a successful response.
                CountDownRxUtils.textViewCountDown(mTvGetCheckNumber, 60, "获取验证码");
            }
        });

    }

    @OnClick(R.id.tvSubmit)
    public void onMTvSubmitClicked() {
        execute(ServiceApi.updatePhone(mEtNewPhone.getText().toString(),mEtCheckNumber.getText().toString(),mEtPassword.getText().toString()),
                new BaseSubscriber() {
                    @Override
                    public void onNext(Object obj) {
                        super.onNext(obj);
                        // Updating the shared user object lets other screens that read
                        // WEApplication.getUserEntity() see the new number without reloading.
                        WEApplication.getUserEntity().phone = mEtNewPhone.getText().toString();
                        EventBus.getDefault().post(new MsgUser(), "updateUser");
                        finish();
                    }
                });
    }
}
