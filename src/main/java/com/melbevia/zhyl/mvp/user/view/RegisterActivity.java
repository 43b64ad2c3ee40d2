/*
 * A phone registration form whose mode is an int taken from the Intent, with a presenter deciding
 * what each mode looks like. `initData` hands the mode to the presenter, which calls back through
 * the view methods here to set the title, button text, hints and the code-button countdown. The
 * register click first checks locally that both passwords match and the agreement is ticked, then
 * passes the mode, phone, password and code to the presenter. `onSucceed` closes the screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.presenter.RegisterPreseter;
import com.melbevia.zhyl.mvp.user.view.I.IRegisterView;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.UiUtils;

public class RegisterActivity extends BaseActivity<RegisterPreseter>  implements IRegisterView {

    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etCheckNumber)
    EditText mEtCheckNumber;
    @BindView(R.id.tvGetCheckNumber)
    TextView mTvGetCheckNumber;
    @BindView(R.id.etPassword)
    EditText mEtPassword;
    @BindView(R.id.etRePassword)
    EditText mEtRePassword;
    @BindView(R.id.tvAgreementTag)
    TextView mTvAgreementTag;
    @BindView(R.id.tvAgreement)
    TextView mTvAgreement;
    @BindView(R.id.layoutAgreement)
    LinearLayout mLayoutAgreement;
    @BindView(R.id.tvRegister)
    TextView mTvRegister;
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    @BindView(R.id.title)
    TitleView mTitle;
    /**
     * Holds -1 until `initData` reads the extra; -1 is also what a missing extra yields.
     */
    private int mType = -1;

    @Override
    protected int initView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        mType = getIntentDataType();
        mPresenter.setTitle(mType);
        // The agreement starts ticked, so the check in `onClick` passes unless the user untoggles
        // it.
        mTvAgreementTag.setSelected(true);
    }

    @Override
    protected RegisterPreseter getPresenter() {
        // Requires the Application object to be a `WEApplication`; the presenter receives the app
        // component and this activity as its view.
        return new RegisterPreseter(((WEApplication)getApplication()).getAppComponent(),this);
    }

    @Override
    public int getIntentDataType() {
        return getIntent().getIntExtra("intenttypekey",-1);
    }

    @Override
    public void setTitle(String s) {
        mTitle.setTitle(s);
    }

    @Override
    public void setBtnStr(String s) {
        mTvRegister.setText(s);
    }

    @Override
    public void setEtPasswordHint(String s) {
        mEtPassword.setHint(s);
    }

    @Override
    public void setEtRePasswordHint(String s) {
        mEtRePassword.setHint(s);
    }

    @Override
    public void setGetCheckNumberTimeText(String s) {
        mTvGetCheckNumber.setText(s);
    }

    @Override
    public void setGetCheckNumberTextViewEnabled(boolean b) {
        mTvGetCheckNumber.setEnabled(b);
    }

    @Override
    public void onSucceed() {
        finish();
    }

    /**
     * Hiding the agreement row leaves its tag selected from `initData`, so the agreement check on
     * register still passes while the row is hidden.
     */
    @Override
    public void gongLayoutAgreement() {
        mLayoutAgreement.setVisibility(View.GONE);
    }

    @OnClick({R.id.tvGetCheckNumber, R.id.tvRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGetCheckNumber:
                // The phone text goes to the presenter exactly as typed; no local check is made
                // here.
                mPresenter.getCheckNumber(mEtPhone.getText().toString());
                break;
            case R.id.tvRegister:
                // This is an exact string comparison, so two empty fields count as matching and
                // pass this check.
                if (!mEtPassword.getText().toString().equals(mEtRePassword.getText().toString())){
                    showMessage("两次密码不一致");
                    return;
                }
                if (!mTvAgreementTag.isSelected()){
                    showMessage("请接受用户协议");
                    return;
                }

                // The mode read in `initData` picks the presenter's path; the last argument is
                // always an empty string here.
                mPresenter.register(mType,mEtPhone.getText().toString(),mEtPassword.getText().toString(),mEtCheckNumber.getText().toString(),"");
                break;
        }
    }


    @OnClick(R.id.tvAgreement)
    public void onMTvAgreementClicked() {
        UiUtils.startActivity(this,AgreementActivity.class);
    }

    @OnClick(R.id.layoutAgreement)
    public void onMLayoutAgreementClicked() {
        // The tag's selected state serves as the agreement checkbox, and each click on the row
        // flips it.
        mTvAgreementTag.setSelected(!mTvAgreementTag.isSelected());
    }
}
