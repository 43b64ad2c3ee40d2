/*
 * Shows the details of one hospital. The id comes from the "ubdeda" extra sent by HospitalActivity
 * and is fetched through ServiceApi.getHospitalDetailsModel using the base class's execute. On
 * success, each field of the model is written into a bound view, mostly behind a fixed Chinese
 * label. In onCreate, the steps go layout, binding, id and then request, because onNext writes
 * straight into the bound fields.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.model.model.HospitalDetailsModel;

public class HospitalDetailsActivity extends NormalActivity{

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tvTag1)
    TextView mTvTag1;
    @BindView(R.id.tvTag2)
    TextView mTvTag2;
    @BindView(R.id.tvTag3)
    TextView mTvTag3;
    @BindView(R.id.tvTag4)
    TextView mTvTag4;
    @BindView(R.id.tvTag5)
    TextView mTvTag5;
    @BindView(R.id.tvTag6)
    TextView mTvTag6;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.tv_device_office)
    TextView mTvDeviceOffice;
    @BindView(R.id.tv_general_office)
    TextView mTvGeneralOffice;
    @BindView(R.id.tv_director)
    TextView mTvDirector;
    @BindView(R.id.tv_turnover)
    TextView mTvTurnover;
    @BindView(R.id.tvDeviceAssets)
    TextView mTvDeviceAssets;
    @BindView(R.id.tvBedNum)
    TextView mTvBedNum;
    @BindView(R.id.tvReceptionNum)
    TextView mTvReceptionNum;
    @BindView(R.id.tvLocation)
    TextView mTvLocation;
    @BindView(R.id.tv_official_website)
    TextView mTvOfficialWebsite;
    @BindView(R.id.title_view)
    TitleView mTitleView;
    @BindView(R.id.tvKeshi)
    TextView mTvKeshi;
    @BindView(R.id.tvYishi)
    TextView mTvYishi;
    /**
     * The hospital id taken from the intent; it is null if the extra was not sent, and it is
     * passed to the request unchanged.
     */
    private String mId;
    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_details);
        mBind = ButterKnife.bind(this);
        getIntentData();
        setData();
    }

    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
    }

    private void setData() {
        execute(ServiceApi.getHospitalDetailsModel(mId), new BaseSubscriber<HospitalDetailsModel>(){

            @Override
            public void onNext(HospitalDetailsModel hospitalDetailsModel) {
                super.onNext(hospitalDetailsModel);
                DebugUtils.printELog("请求成功");
                // The image address is handed to the Fresco view as a string URI.
                mIvAvatar.setImageURI(hospitalDetailsModel.getUnitImage());
                mTvTitle.setText(hospitalDetailsModel.getName());
                mTvType.setText("医院属性:" + hospitalDetailsModel.getHospitalTypeStr());
                mTvLevel.setText("医院等级:" + hospitalDetailsModel.getLevelStr());

                mTvIntro.setText(hospitalDetailsModel.getIntro());
                mTvDeviceOffice.setText("设备科:  " + hospitalDetailsModel.getDeviceOffice());
                mTvGeneralOffice.setText("总务科:  "+hospitalDetailsModel.getGeneralOffice());
                mTvDirector.setText("院长:  "+hospitalDetailsModel.getDirector());
                // String concatenation turns a null value from a getter into the text "null" after
                // the prefix, for example "年营业额:  ¥null".
                mTvTurnover.setText("年营业额:  ¥"+hospitalDetailsModel.getTurnover());
                mTvDeviceAssets.setText("设备资产:  ¥"+hospitalDetailsModel.getDeviceAssets());
                mTvBedNum.setText("床位数:  "+hospitalDetailsModel.getBedNum());
                mTvReceptionNum.setText("门诊量:  "+hospitalDetailsModel.getReceptionNum()+"人/天");

                // City and address are joined with no separator between them.
                mTvLocation.setText(hospitalDetailsModel.getCity()+
                        hospitalDetailsModel.getAddress());
                mTvOfficialWebsite.setText(hospitalDetailsModel.getOfficialWebsite());
                mTvKeshi.setText(hospitalDetailsModel.getOffices());
                mTvYishi.setText(hospitalDetailsModel.getDoctors());

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy sets every bound view field back to null.
        mBind.unbind();
    }

    @OnClick(R.id.tv_official_website)
    public void onViewClicked() {
    }
}
