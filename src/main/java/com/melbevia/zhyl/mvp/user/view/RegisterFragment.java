/*
 * A phone and SMS-code sign-up form whose behaviour depends on an int argument. A value of 1 shows
 * two identity choices, and any other value shows four choices kept mutually exclusive in
 * `initView`. On submit, a value of 0 opens a name-entry screen with the phone, code and chosen
 * type; any other value registers directly on the server and then opens the subscription screen.
 * Requesting a code starts a 60-second countdown on the button once the server answers.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalFragment;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.CountDownRxUtils;
import com.melbevia.zhyl.app.utils.EditTextCheckUtils;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;

public class RegisterFragment extends NormalFragment {
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etMsgCode)
    EditText mEtMsgCode;
    @BindView(R.id.tvGetMsgCode)
    TextView mTvGetMsgCode;
    @BindView(R.id.rbPriceYes)
    RadioButton mRbPriceYes;

    @BindView(R.id.rbPriceNo)
    RadioButton mRbPriceNo;
    @BindView(R.id.layoutPriceType)
    LinearLayout mLayoutPriceType;
    @BindView(R.id.rbPublic1)
    RadioButton mRbPublic1;
    @BindView(R.id.rbPublic2)
    RadioButton mRbPublic2;
    @BindView(R.id.rbPublic3)
    RadioButton mRbPublic3;
    @BindView(R.id.rbPublic4)
    RadioButton mRbPublic4;
    @BindView(R.id.layoutPublicType)
    LinearLayout mLayoutPublicType;
    @BindView(R.id.tvRegister)
    TextView mTvRegister;
    @BindView(R.id.tvAgreementTag)
    TextView mTvAgreementTag;
    @BindView(R.id.tvAgreement)
    TextView mTvAgreement;
    @BindView(R.id.layoutAgreement)
    LinearLayout mLayoutAgreement;
    @BindView(R.id.activity_login)
    LinearLayout mActivityLogin;
    /**
     * Kept so `onDestroyView` can release the bindings made in `onCreateView`.
     */
    Unbinder unbinder;

    /**
     * The value is stored under the key that `getIntentData` reads back; a missing argument reads
     * as 0.
     */
    public static RegisterFragment newInstance(int isPrice) {
        Bundle bundle = new Bundle();
        bundle.putInt("intenttypekey", isPrice);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = View.inflate(getContext(), R.layout.fragment_register,null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read before `initView` because `initView` branches on `mIsPrice`.
        getIntentData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Compared against 1 when choosing which identity buttons to show, and against 0 when choosing
     * what submit does.
     */
    private int mIsPrice;
    private void getIntentData(){
      mIsPrice = getArguments().getInt("intenttypekey",0);
    }



    @OnClick(R.id.tvGetMsgCode)
    public void onMTvGetMsgCodeClicked() {
        // No request is sent when the phone check returns false.
        if (!EditTextCheckUtils.checkPhone(mEtPhone)) return;
        execute(ServiceApi.getRegisterMsg(mEtPhone.getText().toString()), new BaseSubscriber(){
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The countdown starts only after a successful response, and runs for 60 seconds
                // before restoring the button label.
                CountDownRxUtils.textViewCountDown(mTvGetMsgCode,60,"获取验证码");

            }
        });
    }

    @OnClick(R.id.tvRegister)
    public void onMTvRegisterClicked() {
        String phone = mEtPhone.getText().toString();
        String msgCode = mEtMsgCode.getText().toString();
        // The type is read before validation but is only used once every check has passed.
        int type = getRegisterType();

        if (!EditTextCheckUtils.checkPhone(mEtPhone)) return;
        if (StringUtils.isEmpty(msgCode)){
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if(!mTvAgreementTag.isSelected()){
            ToastUtils.showShortToast("请接受用户协议");
            return;
        }
        // -1 means no identity button is checked.
        if (type == -1){
            ToastUtils.showShortToast("选择身份");
            return;
        }

        // In mode 0 no request is made here; the phone, code and type go to the next screen under
        // the keys "phone", "msgCode" and "memberType".
        if (mIsPrice == 0){
            Intent intent = new Intent(getContext(),RegisterSetNameActivity.class);
            intent.putExtra("phone",phone);
            intent.putExtra("msgCode",msgCode);
            intent.putExtra("memberType",type);
            UiUtils.startActivity(intent);
        }else {//收费注册
            // The generated name is a fixed prefix followed by the current time in milliseconds,
            // so each attempt gets a different name.
            long time = TimeUtils.getNowTimeMills();
            execute(getCommonRepository().
                    registerNoPass(phone, msgCode, "匠医工"+time,type),
                    new BaseSubscriber<JSONObject>() {
                        @Override
                        public void onNext(JSONObject jsonObject) {
                            super.onNext(jsonObject);
                            ToastUtils.showShortToast("注册成功");
                            UiUtils.startActivity(SubscribeActivity.class);
                            // The host activity is closed after the subscription screen is
                            // started, so Back does not return to this form.
                            getActivity().finish();
                        }
                    }
            );
        }


    }

    /**
     * In mode 1, "yes" maps to 1 and "no" maps to 0; otherwise buttons 1 to 4 map to 2 to 5. The
     * buttons are tested in order and the first checked one wins; if none is checked the result is
     * -1.
     */
    private int getRegisterType(){
        if (mIsPrice == 1){//收费
            if (mRbPriceYes.isChecked()) return 1;
            if (mRbPriceNo.isChecked()) return 0;
        }else {
            if (mRbPublic1.isChecked()) return 2;
            if (mRbPublic2.isChecked()) return 3;
            if (mRbPublic3.isChecked()) return 4;
            if (mRbPublic4.isChecked()) return 5;
        }

        return -1;
    }

    @OnClick(R.id.tvAgreement)
    public void onMTvAgreementClicked() {
        UiUtils.startActivity(getActivity(),AgreementActivity.class);
    }

    @OnClick(R.id.layoutAgreement)
    public void onViewClicked() {
        mTvAgreementTag.setSelected(!mTvAgreementTag.isSelected());
    }


    private void initView() {

        if (mIsPrice == 1){
            mLayoutPriceType.setVisibility(View.VISIBLE);
            mLayoutPublicType.setVisibility(View.GONE);
        }else {
            mLayoutPriceType.setVisibility(View.GONE);
            mLayoutPublicType.setVisibility(View.VISIBLE);
            //模拟RadioGroup
            final RadioButton[] rbs = {mRbPublic1,mRbPublic2,mRbPublic3,mRbPublic4};
            for (final RadioButton rb : rbs){
                rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton selectRb, boolean isChecked) {
                        if (isChecked){
                            for (RadioButton rButton : rbs){
                                // Buttons are matched by view id, which works only because the
                                // four ids are distinct.
                                if (!(rButton.getId() == selectRb.getId())){
                                    rButton.setChecked(false);
                                }
                            }
                        }
                    }
                });
            }
        }


    }
}
