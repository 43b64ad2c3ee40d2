/*
 * Changes the account password. It checks the three fields locally, then sends the old and new
 * passwords as MD5Utils.str2Md5 hashes through ServiceApi.editPassword. On success it posts a
 * MsgLogin with ACTION_NO_LOGIN on the default bus, shows a short toast and closes.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MD5Utils;
import com.melbevia.zhyl.mvp.common.model.message.MsgLogin;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class EditPasswordActivity extends NormalActivity {

    @BindView(R.id.etOldPassword)
    EditText mEtOldPassword;
    @BindView(R.id.etNewPassword)
    EditText mEtNewPassword;
    @BindView(R.id.etReNewPassword)
    EditText mEtReNewPassword;
    @BindView(R.id.tvReturn)
    TextView mTvSubmit;
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
    }



    @OnClick(R.id.tvReturn)
    public void onViewClicked() {
        String oldPs = mEtOldPassword.getText().toString();
        String newPs = mEtNewPassword.getText().toString();
        String reNewPs = mEtReNewPassword.getText().toString();
        // The request is sent only when the old password is non-empty and the new one is non-empty
        // and matches the repeat. For example, new "abc" with repeat "abd" only shows the error
        // toast and sends nothing.
        if (StringUtils.isEmpty(newPs) || !newPs.equals(reNewPs) || StringUtils.isEmpty(oldPs)) {
            ToastUtils.showShortToast("输入的数据有误");
        } else {
            // Both values are hashed before the call, so the request carries str2Md5 output rather
            // than the typed text.
            execute(ServiceApi.editPassword(MD5Utils.str2Md5(oldPs), MD5Utils.str2Md5(newPs)), new BaseSubscriber<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    super.onNext(jsonObject);
                    // Posted without a tag, so only subscribers to untagged MsgLogin events
                    // receive it. Posting happens before finish, while the activity still exists.
                    EventBus.getDefault().post(new MsgLogin(MsgLogin.ACTION_NO_LOGIN));
                    ToastUtils.showShortToast("修改成功");
                    EditPasswordActivity.this.finish();
                }
            });
        }
    }
}
