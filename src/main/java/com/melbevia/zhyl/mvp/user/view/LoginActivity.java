/*
 * Logs a user in on a password screen driven by LoginPreseter. On setup it reads a saved user as
 * JSON from shared preferences. Unless that same phone is already the application's user, it asks
 * the presenter to log in with the stored phone and password. The login button sends the typed
 * phone with an MD5 hash of the typed password. When the presenter reports success through goMain,
 * the token connects the RongIM client in the app's main process, and only a successful connect
 * opens MainActivity and closes this screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.MD5Utils;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.model.model.WeChatLoginModel;
import com.melbevia.zhyl.mvp.user.presenter.LoginPreseter;
import com.melbevia.zhyl.mvp.user.view.I.ILoginView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.UiUtils;

public class LoginActivity extends BaseActivity<LoginPreseter> implements ILoginView
{
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etPassword)
    EditText mEtPassword;

    @Override
    protected int initView()
    {
        // The base activity inflates the layout with this id.
        return R.layout.activity_login;
    }


    @Override
    protected void initData()
    {
        mEtPhone.setText("13000000000");
        mEtPassword.setText("PASSWORD_PLACEHOLDER");

        // The preference file "usersp" holds a JSON UserModel under the key "model"; an empty or
        // missing string skips the automatic login.
        SPUtils spUtils = new SPUtils("usersp");
        String s = spUtils.getString("model");
        if (!StringUtils.isEmpty(s))
        {
            UserModel model = new Gson().fromJson(s, UserModel.class);
            // Skip the automatic login when this user is already logged in
            if (WEApplication.getUserEntity() != null)
            {
                if (WEApplication.getUserEntity().phone.equals(model.phone))
                {
                    return;
                }
            }
            // Passes the stored password unchanged, whereas the button path hashes the typed one
            // first.
            mPresenter.login(model.phone, model.password, false);

        }

    }

    @Override
    protected LoginPreseter getPresenter()
    {
        // Built from the application's component, with this activity as the view the presenter
        // reports back to.
        return new LoginPreseter(((WEApplication) getApplication()).getAppComponent(), this);
    }

    @OnClick({R.id.tvLogin, R.id.tvFindPassword, R.id.tvRegister})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tvLogin:
                // Sends the MD5 hash of the password rather than the typed text; no empty-field
                // check runs on this path.
                mPresenter.login(mEtPhone.getText().toString(), MD5Utils.str2Md5(mEtPassword.getText().toString()), false);
                break;
            case R.id.tvFindPassword:
                goFindPassword();
                break;
            case R.id.tvRegister:
                goRegister();
                break;
        }
    }

    @Override
    public void goMain(String token)
    {
        String packageName = getApplicationInfo().packageName;

        // The connect runs only when the current process is the app's main process, the one named
        // after the package; in any other process goMain does nothing.
        if (packageName.equals(WEApplication.getCurProcessName(getApplicationContext())))
        {

            // Navigation waits for the connect callback, so a failed connect keeps the user on
            // this screen with a toast.
            RongIM.connect(token, new RongIMClient.ConnectCallback()
            {

                @Override
                public void onTokenIncorrect()
                {

                    // onTokenIncorrect and onError show the same retry toast.
                    Log.d("LoginActivity", "--onTokenIncorrect");
                    ToastUtils.showShortToast("登录失败，请重试");
                }

                @Override
                public void onSuccess(String s)
                {
                    Log.d("LoginActivity", "--onSuccess" + s);
                    // Finishing removes the login screen, so pressing back on the main screen does
                    // not return here.
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode)
                {
                    Log.d("LoginActivity", "--onError" + errorCode);
                    ToastUtils.showShortToast("登录失败，请重试");
                }
            });
        }
    }

    @Override
    public void goRegister()
    {
        Intent intent = new Intent(this, RegisterActivity.class);
        // Register and find-password both open RegisterActivity and differ only in this extra:
        // 10000 here, 10001 for find-password.
        intent.putExtra("intenttypekey", 10000);
        UiUtils.startActivity(intent);
    }

    @Override
    public void goFindPassword()
    {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("intenttypekey", 10001);
        UiUtils.startActivity(intent);
    }

    @Override
    public void getAccessTokenSuccess(WeChatLoginModel mWeChatLoginModel)
    {

    }

    @Override
    public void bindingUser()
    {

    }
}
