/*
 * Every tap first checks login: a logged-out user gets a toast and NewLoginActivity. Otherwise the
 * password row opens EditPasswordActivity, and the logout row posts MsgLogin.ACTION_NO_LOGIN on
 * the simple EventBus and closes the screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.model.message.MsgLogin;

import org.simple.eventbus.EventBus;

import me.jessyan.art.utils.UiUtils;

/**
 * Settings: change password and log out. Logging out posts MsgLogin, whose subscriber drops the
 * user and opens the login screen.
 */
public class SettingActivity extends NormalActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TitleView) findViewById(R.id.titleView)).setTitle("设置");
        findViewById(R.id.tvEditPassword).setOnClickListener(this);
        View logout = findViewById(R.id.tvLogout);
        logout.setOnClickListener(this);
        // Login is read once here, so the logout row only appears for a user logged in when the
        // screen opened.
        logout.setVisibility(WEApplication.isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Checked again on each tap, since the state may have changed after onCreate.
        if (!WEApplication.isLogin()) {
            ToastUtils.showShortToast("请先登录");
            UiUtils.startActivity(NewLoginActivity.class);
        } else if (view.getId() == R.id.tvEditPassword) {
            UiUtils.startActivity(this, EditPasswordActivity.class);
        } else {
            // Only the two rows use this listener, so every other tap is the logout row.
            EventBus.getDefault().post(new MsgLogin(MsgLogin.ACTION_NO_LOGIN));
            finish();
        }
    }
}
