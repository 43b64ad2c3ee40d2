/*
 * Shows one of four authentication forms in layoutContent, selected by four radio buttons.
 * Position i in mFragments pairs with position i in mRadioButtons, and checking a button shows the
 * fragment at the same index while unchecking the others. The three Firmt fragments get types 3, 4
 * and 5, matching the memberType cases used for preselection: memberType 3 checks
 * mRadioButtons[1], whose fragment was built with 3.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.NormalFragment;
import com.melbevia.zhyl.app.WEApplication;

/**
 * description： 实名认证 - 合作版
 */

public class AuthIdentityByPublicActivity extends NormalActivity {
    @BindView(R.id.rbMaintainer)
    RadioButton mRbMaintainer;
    @BindView(R.id.rbHospital)
    RadioButton mRbHospital;
    @BindView(R.id.rbDealer)
    RadioButton mRbDealer;
    @BindView(R.id.rbFirmt)
    RadioButton mRbFirmt;

    @BindView(R.id.layoutContent)
    FrameLayout mLayoutContent;

    private boolean mIsEdit;

    /**
     * The fragments and buttons at the same index belong together; the listener relies on this
     * pairing.
     */
    NormalFragment[] mFragments = new NormalFragment[4];

    RadioButton[] mRadioButtons = new RadioButton[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_identity_by_public);
        ButterKnife.bind(this);
        getIntentData();
        // initData runs before initView because initView reads both arrays.
        initData();
        initView();
    }

    private void getIntentData() {

        mIsEdit = getIntent().getBooleanExtra("isEdit",false);
    }

    private void initData() {

        // Each fragment receives the same isEdit flag from the intent.
        mFragments[0] = AuthIdentityHospitalFragment.Companion.newInstance(mIsEdit);
        mFragments[1] = AuthIdentityFirmtFragment.Companion.newInstance(mIsEdit,3);
        mFragments[2] = AuthIdentityFirmtFragment.Companion.newInstance(mIsEdit,4);
        mFragments[3] = AuthIdentityFirmtFragment.Companion.newInstance(mIsEdit,5);

        mRadioButtons[0] = mRbHospital;
        mRadioButtons[1] = mRbFirmt;
        mRadioButtons[2] = mRbMaintainer;
        mRadioButtons[3] = mRbDealer;
    }

    private void initView() {
        // All four fragments are loaded into the container before any button is checked.
        loadMultipleRootFragment(R.id.layoutContent,0,mFragments);

        for (RadioButton radioButton:mRadioButtons){

            radioButton.setOnCheckedChangeListener(new OnTypeChangeListener());
        }

        // memberType 2 or any unlisted value selects the first button. For example, memberType 5
        // checks mRadioButtons[3], whose fragment was built with 5.
        switch (WEApplication.getUserEntity().memberType){
            case 2:
                mRadioButtons[0].setChecked(true);
                break;
            case 3:
                mRadioButtons[1].setChecked(true);
                break;
            case 4:
                mRadioButtons[2].setChecked(true);
                break;
            case 5:
                mRadioButtons[3].setChecked(true);
                break;
            default:
                mRadioButtons[0].setChecked(true);
                break;
        }
    }

    /**
     * 身份类型变更监听。切换界面
     */
    class OnTypeChangeListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // The setChecked(false) calls below fire this listener again with isChecked false,
            // which is ignored here, so no loop occurs.
            if (isChecked){
                for (int i=0;i<mRadioButtons.length;i++){
                    // Buttons are matched by view id, so each button needs a distinct id.
                    if (mRadioButtons[i].getId() == compoundButton.getId()){

                        showHideFragment(mFragments[i]);
                    }else {
                        mRadioButtons[i].setChecked(false);
                    }
                }
            }
        }
    }
}
