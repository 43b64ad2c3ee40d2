/*
 * Links a WeChat account, passed in through the intent, to a phone-number login. The user asks for
 * an SMS code and then taps bind. After the phone and code pass validation, the presenter logs in.
 * Its loginSuccess callback makes the presenter bind the WeChat profile to that user, and
 * bindingSuccess then opens the main screen and closes this one.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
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
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.EditTextCheckUtils;
import com.melbevia.zhyl.mvp.common.view.MainActivity;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;
import com.melbevia.zhyl.mvp.user.model.model.WeChatLoginModel;
import com.melbevia.zhyl.mvp.user.presenter.BindingUserPreseter;
import com.melbevia.zhyl.mvp.user.view.I.IBindingUserView;

import me.jessyan.art.base.BaseActivity;

import org.json.JSONObject;

public class BindingUserActivity extends BaseActivity<BindingUserPreseter> implements IBindingUserView{


  @BindView(R.id.etPhone) EditText mEtPhone;
  @BindView(R.id.etMsgCode) EditText mEtMsgCode;
  @BindView(R.id.tvGetMsgCode) TextView mTvGetMsgCode;
  @BindView(R.id.layoutMsgCode) LinearLayout mLayoutMsgCode;

  /**
   * Read in initData from the "WeChatLoginModel" extra. If that extra is missing, this stays null
   * and a successful login does not go on to the binding step.
   */
  private WeChatLoginModel mWeChatLoginModel;//传过来的

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initData() {
    mWeChatLoginModel = (WeChatLoginModel) getIntent().getSerializableExtra("WeChatLoginModel");
  }

  @Override
  protected BindingUserPreseter getPresenter() {
    return new BindingUserPreseter(((WEApplication) getApplication()).getAppComponent(),this);
  }

  @Override
  protected int initView() {
    return R.layout.activity_binding_user;
  }

  @OnClick(R.id.tvGetMsgCode)
  public void onViewClicked() {
    if (EditTextCheckUtils.checkPhone(mEtPhone)) {
      // Passes the code button itself to the presenter together with the phone text. Nothing is
      // sent if the phone check fails.
      mPresenter.getLoginCode(mEtPhone.getText().toString(), mTvGetMsgCode);
    }
  }

  @OnClick(R.id.tvBinding)
  public void binding() {
    // The phone is checked before the code, so an invalid phone stops the flow before the
    // empty-code toast can appear.
    if (!EditTextCheckUtils.checkPhone(mEtPhone)) return;

    String msgCode = mEtMsgCode.getText().toString();
    if (StringUtils.isEmpty(msgCode)) {
      ToastUtils.showShortToast("请输入验证码");
      return;
    }

    mPresenter.login(mEtPhone.getText().toString(), msgCode);
  }

  @Override
  public void loginSuccess(UserModel userModel,String accessToken) {
    // Binds using the phone from the server's user model rather than the typed text, along with
    // the WeChat profile fields.
    if (mWeChatLoginModel != null)
      mPresenter.binding(userModel.phone, mWeChatLoginModel.nickName, mWeChatLoginModel.openid
          , mWeChatLoginModel.unionid, mWeChatLoginModel.headImage);
  }

  @Override
  public void bindingSuccess(JSONObject jsonObject) {
    // Finishes after starting MainActivity, so pressing back does not return to this form.
    startActivity(new Intent(this, MainActivity.class));
    this.finish();
  }
}
