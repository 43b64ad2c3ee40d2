/*
 * Logs a user in from a fragment that runs in one of two modes chosen at creation: phone plus SMS
 * code, or phone plus password. A login tap checks the phone and then the code or password before
 * passing them to LoginPreseter, and passwords are sent as an MD5 hash. WeChat login sends an
 * authorization request and then waits on the EventBus for a result event. While isWaitingWxLogin
 * is set, the code from a success event goes to the presenter to fetch an access token. The
 * resulting model is kept and forwarded to BindingUserActivity when bindingUser is called.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.EditTextCheckUtils;
import com.melbevia.zhyl.app.utils.MD5Utils;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.user.model.event.Event;
import com.melbevia.zhyl.mvp.user.model.event.EventMessage;
import com.melbevia.zhyl.mvp.user.model.model.WeChatLoginModel;
import com.melbevia.zhyl.mvp.user.presenter.LoginPreseter;
import com.melbevia.zhyl.mvp.user.view.I.ILoginView;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 */
public class LoginFragment extends BaseFragment<LoginPreseter> implements ILoginView {


    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etPassword)
    EditText mEtPassword;
    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.tvFindPassword)
    TextView mTvFindPassword;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the
     * bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.etMsgCode)
    EditText mEtMsgCode;
    @BindView(R.id.tvGetMsgCode)
    TextView mTvGetMsgCode;
    @BindView(R.id.layoutMsgCode)
    LinearLayout mLayoutMsgCode;
    @BindView(R.id.layoutPassword)
    LinearLayout mLayoutPassword;
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    @BindView(R.id.tvRegister)
    TextView mTvRegister;
    // True while a WeChat login started from this fragment waits for its result
    private boolean isWaitingWxLogin = false;
    /**
     * Set by getAccessTokenSuccess and attached to the binding screen's intent when present.
     */
    private WeChatLoginModel mWeChatLoginModel;

    /**
     * The mode travels in the arguments bundle, so initData reads it back from there rather than
     * from a constructor.
     */
    public static LoginFragment newInstance(boolean msgCodeModel) {
        Bundle args = new Bundle();
        args.putBoolean("msgCodeModel", msgCodeModel);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True for SMS-code login and false for password login.
     */
    private boolean mMsgCodeModel;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return View.inflate(getContext(), R.layout.fragment_login, null);
    }

    @Override
    protected void initData() {
        // Precondition: the fragment was created through newInstance, which supplies this
        // argument.
        mMsgCodeModel = getArguments().getBoolean("msgCodeModel");
        if (mMsgCodeModel) {
            mLayoutMsgCode.setVisibility(View.VISIBLE);
            mLayoutPassword.setVisibility(View.GONE);
            // Code mode also hides the find-password link; password mode leaves that link as the
            // layout sets it.
            mTvFindPassword.setVisibility(View.GONE);
        } else {
            mLayoutMsgCode.setVisibility(View.GONE);
            mLayoutPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected LoginPreseter getPresenter() {
        return new LoginPreseter(((WEApplication) getActivity().getApplication()).getAppComponent(), this);
    }


    @Override
    public void goMain(String token) {
        // Unlike LoginActivity, this ignores the token: the main screen opens at once and the host
        // activity finishes.
        startActivity(new Intent(getActivity(), MainActivity.class));

        getActivity().finish();
    }

    @Override
    public void goRegister() {
        UiUtils.startActivity(new Intent(getActivity(), NewRegisterActivity.class));
    }

    @Override
    public void goFindPassword() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        intent.putExtra("intenttypekey", 10001);
        UiUtils.startActivity(intent);
    }

    @Override
    public void getAccessTokenSuccess(WeChatLoginModel mWeChatLoginModel) {
        this.mWeChatLoginModel = mWeChatLoginModel;
        isWaitingWxLogin = false;

    }

    @Override
    public void bindingUser() {
        Intent intent = new Intent(getActivity(), BindingUserActivity.class);
        // Without a stored model, the binding screen opens with no WeChat extra.
        if (mWeChatLoginModel != null) {
            intent.putExtra("WeChatLoginModel", mWeChatLoginModel);
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding and EventBus registration follow the base class building the view; onDestroyView
        // undoes both.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register in onCreateView, so events stop reaching a fragment whose view
        // is gone.
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.tvLogin, R.id.tvFindPassword, R.id.tvRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                // An invalid phone stops the login before either mode's field is read.
                if (!EditTextCheckUtils.checkPhone(mEtPhone)) return;
                // Code mode sends the code as typed, while password mode sends the MD5 hash of the
                // password; each rejects an empty value with a toast first.
                if (mMsgCodeModel) {
                    String msgCode = mEtMsgCode.getText().toString();
                    if (StringUtils.isEmpty(msgCode)) {
                        ToastUtils.showShortToast("请输入验证码");
                        return;
                    }
                    mPresenter.login(mEtPhone.getText().toString(),msgCode, false);
                } else {
                    String password = mEtPassword.getText().toString();
                    if (StringUtils.isEmpty(password)) {
                        ToastUtils.showShortToast("请输入密码");
                        return;
                    }
                    mPresenter.login(mEtPhone.getText().toString(), MD5Utils.str2Md5(password), false);

                }
                break;
            case R.id.tvFindPassword:
                goFindPassword();
                break;
            case R.id.tvRegister:
                goRegister();
                break;
        }
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tvGetMsgCode)
    public void onViewClicked() {
        if (!EditTextCheckUtils.checkPhone(mEtPhone))return;
        // The presenter receives the phone and the code button itself along with the request.
        mPresenter.getLoginCode(mEtPhone.getText().toString(),mTvGetMsgCode);
    }

    /**
     * 微信登陆
     */
    @OnClick(R.id.ivWeChat)
    public void loginWx() {
        // The loading state lasts until getMsg sees a success or cancel event.
        showLoading();
        // Set before sending, so a success event that arrives later is accepted.
        isWaitingWxLogin = true;
        final SendAuth.Req req = new SendAuth.Req();
        // Requests the user-info scope in the WeChat authorization.
        req.scope = "snsapi_userinfo";
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER");
        api.sendReq(req);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(EventMessage message) {
        // Events arrive on the main thread, and a success event is acted on only while this
        // fragment is waiting, so one with no pending request here is ignored.
        if (message.getEvent().equals(Event.wxLoginSuccess)) {
            if (isWaitingWxLogin) {
                hideLoading();
                // The success event carries the authorization code as its data.
                String code = (String) message.getData();
                LogUtils.e("微信请求 getAccessToken");
                mPresenter.getAccessToken(code);
            }
        } else if (message.getEvent().equals(Event.wxLoginCancel)) {
            // A cancel hides the loading view whether or not a request was pending;
            // isWaitingWxLogin is not cleared here but in getAccessTokenSuccess.
            hideLoading();
        }
    }
}
