/*
 * Shows the result of an identity check for the signed-in user, filled from a server record.
 * onCreate inflates the layout, binds the views, then initData requests one of two records
 * depending on whether the user entity reports private. Each reply goes to the matching setData
 * overload, which fills in the name and region and then either the masked ID number and categories
 * or the organisation fields. The re-auth link opens the matching identity form in edit mode and
 * closes this page.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConvertUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.mvp.user.model.model.AuthByPrivateModel;
import com.melbevia.zhyl.mvp.user.model.model.AuthByPublicModel;

import me.jessyan.art.utils.UiUtils;

/**
 * 1、非私有域登录的成功信息展示页面
 * 2、私有域登录的成功信息展示页面
 */
public class AuthIdentitySuccssdActivity extends NormalActivity {


    @BindView(R.id.ivStatus)
    ImageView mIvStatus;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvCardNumber)
    TextView mTvCardNumber;
    @BindView(R.id.layoutGenre)
    FlowLayout mLayoutGenre;

    @BindView(R.id.tvCity)
    TextView mTvCity;

    @BindView(R.id.tvReAuth)
    TextView mTvReAuth;
    @BindView(R.id.tvNameTag)
    TextView mTvNameTag;
    @BindView(R.id.good_tv_tag)
    TextView        good_tv_tag;
    /**
     * 私人展示身份证号码布局
     */
    @BindView(R.id.layoutCardNumber)
    LinearLayout mLayoutCardNumber;
    /**
     * 公共展示地址布局
     */
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.layoutAddress)
    LinearLayout mLayoutAddress;

    /**
     * 公立益展示类型
     */
    @BindView(R.id.tvHospitalType)
    TextView mTvHospitalType;

    @BindView(R.id.layoutHospitalType)
    LinearLayout mLayoutHospitalType;
    /**
     * 公立益展示等级
     */
    @BindView(R.id.tvHospitalLevel)
    TextView mTvHospitalLevel;

    @BindView(R.id.layoutHospitalLevel)
    LinearLayout mLayoutHospitalLevel;
    /**
     * 经营展示类型布局
     */
    @BindView(R.id.layoutGenreShow)
    LinearLayout mLayoutGenreShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_identity_succssd);
        // Binding must follow setContentView, since the views are looked up under the window's
        // decor view; initData comes last because its replies write into the bound fields.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {

        // The same flag picks the edit form in onViewClicked, so the record fetched here and the
        // form reopened there are always of one kind.
        if (WEApplication.getUserEntity().isPrivate()) {
            execute(ServiceApi.getAuth(), new BaseSubscriber<AuthByPrivateModel>() {
                @Override
                public void onNext(AuthByPrivateModel authByPrivateModel) {
                    super.onNext(authByPrivateModel);
                    setData(authByPrivateModel);
                }
            });
        } else {
            execute(ServiceApi.getAuthByPublic(), new BaseSubscriber<AuthByPublicModel>() {
                @Override
                public void onNext(AuthByPublicModel authByPublicModel) {
                    super.onNext(authByPublicModel);
                    setData(authByPublicModel);
                }

            });

        }
    }

    private void setData(AuthByPrivateModel authByPrivateModel) {
        mTvName.setText(authByPrivateModel.userName);
        String card = authByPrivateModel.identityCard;

        // 只保留首尾字符,中间用*遮盖
        StringBuffer sfCard = new StringBuffer(card);
        // For i from 2 up to length - 1, index i - 1 becomes '*', so indices 1 through length - 2
        // are masked: "12345" turns into "1***5". Strings of two characters or fewer are left as
        // they are, and card must be non-null because the StringBuffer constructor rejects null.
        for (int i = 0; i < sfCard.length(); i++) {
            if (i > 1&&i<sfCard.length()) {
                sfCard.replace(i - 1, i, "*");
            }
        }
        mTvCardNumber.setText(sfCard);
        // Province and city are joined with no separator; a null part would appear as the text
        // null.
        mTvCity.setText(authByPrivateModel.province+authByPrivateModel.city);
        //身份是个人,隐藏服务范围
        if (authByPrivateModel.memberType == 0) {
            mLayoutGenreShow.setVisibility(View.GONE);
        } else {//身份不是个人
            for (AuthByPrivateModel.CategoryListEntity categoryListEntity : authByPrivateModel.categoryList) {
                TextView textView = createTagView(categoryListEntity.categoryName);
                mLayoutGenre.addView(textView);
            }
        }


    }

    private void setData(AuthByPublicModel authByPublicModel) {
        // Organisation records never show an ID number, so that row is hidden before either branch
        // runs.
        mLayoutCardNumber.setVisibility(View.GONE);
        // 医院
        if (authByPublicModel.memberType==2){
            mTvNameTag.setText("医院名称");
            mLayoutHospitalLevel.setVisibility(View.VISIBLE);
            mTvHospitalLevel.setText(authByPublicModel.hospitalLevelStr);
            mLayoutHospitalType.setVisibility(View.VISIBLE);
            mTvHospitalType.setText(authByPublicModel.hospitaalTypeStr);
            mLayoutGenreShow.setVisibility(View.GONE);
        }else {
            mTvNameTag.setText("企业名称");
            good_tv_tag.setText("经营范围");
            mLayoutGenreShow.setVisibility(View.VISIBLE);
            for (AuthByPublicModel.CategoryListEntity categoryListEntity : authByPublicModel.categoryList) {
                TextView textView = createTagView(categoryListEntity.categoryName);
                mLayoutGenre.addView(textView);
            }

        }

        // These fields are filled after the branch, for both kinds of organisation.
        mTvName.setText(authByPublicModel.companyName);
        mTvCity.setText(authByPublicModel.province + authByPublicModel.city);
        mTvAddress.setText(authByPublicModel.address);


    }

    /**
     * 创建标签TextView
     */
    private TextView createTagView(String content) {
        TextView textView = new TextView(this);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams
                .WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        // Margins set on LayoutParams are raw pixels, while the padding below is converted from
        // dp, so tag spacing and tag padding scale differently across screen densities.
        layoutParams.rightMargin = 15;
        layoutParams.bottomMargin = 15;
        textView.setLayoutParams(layoutParams);
        textView.setText(content);
        textView.setBackgroundResource(R.drawable.bg_common_round6_whitebg_accent_stroke_normal);
        // The one-argument setTextSize takes scaled pixels.
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        int verticalPadding = ConvertUtils.dp2px(3.5f);
        int horizontalPadding = ConvertUtils.dp2px(7.5f);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        return textView;
    }

    @OnClick(R.id.tvReAuth)
    public void onViewClicked() {
        Intent intent;
        if (WEApplication.getUserEntity().isPrivate()) {
            intent = new Intent(this, AuthIdentityByPrivateActivity.class);
        } else {
            intent = new Intent(this, AuthIdentityByPublicActivity.class);
        }
        // The opened form receives isEdit set to true; this page then finishes and leaves the back
        // stack.
        intent.putExtra("isEdit", true);
        UiUtils.startActivity(intent);
        finish();

    }
}
