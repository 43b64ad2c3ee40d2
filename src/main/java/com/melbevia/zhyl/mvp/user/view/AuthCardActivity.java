/*
 * Runs the bank-card entry screen, where the user fills in card details and a photo and then
 * submits them. On creation it fetches the bank list into the spinner. Then, unless the user's
 * accountStatus is 3, it fetches the stored account and pre-fills every field and the spinner
 * selection from it. Tapping the photo opens a picker, and the chosen image is uploaded and its
 * URL kept in mImgUrl. Submit runs checkData, then addCard, which posts the form and on success
 * moves to SubmitStatusActivity. The location fields, mImgUrl, mCardItemModel and mCardAuthModel
 * are shared between the pre-fill, the pickers and the submit path.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.CityPickerDialog;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.user.model.body.AddCardBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.CardAuthModel;
import com.melbevia.zhyl.mvp.user.model.model.CardItemModel;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;

public class AuthCardActivity extends NormalActivity {

    @BindView(R.id.etYhZhihang)
    EditText mEtYhZhihang;
    @BindView(R.id.etCardNumber)
    EditText mEtCardNumber;
    @BindView(R.id.IvIdCard1)
    SimpleDraweeView mIvIdCard1;
    @BindView(R.id.ivDeleteCard1)
    ImageView mIvDeleteCard1;
    @BindView(R.id.activity_auth_identity)
    LinearLayout mActivityAuthIdentity;
    @BindView(R.id.spSelectYH)
    Spinner mSpSelectYH;
    @BindView(R.id.tvYhLocation)
    TextView mTvYhLocation;
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etUserCard)
    EditText mEtUserCard;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    /**
     * onActivityResult checks only resultCode, not this request code.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO_CARD1 = 1;
    /**
     * Passed to the photo picker as the directory it uses for photos taken with the camera.
     */
    private File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");
    /**
     * URL of the uploaded image. It is set by the upload, by the pre-fill or emptied by the delete
     * button, and checkData rejects the empty string.
     */
    private String mImgUrl = "";
    private CityPickerDialog mCityPickerDialog;
    /**
     * The location parts are set together, either by the city picker or by the pre-fill. checkData
     * only requires mCity.
     */
    private String mProvince;
    private String mCity;
    private String mCounty;
    /**
     * The bank chosen in the spinner, written by its selection listener. It stays null until a
     * selection is reported, and addCard reads its bankId.
     */
    private CardItemModel mCardItemModel;
    /**
     * Non-null only after the stored account was fetched. Its nullness becomes the first argument
     * of ServiceApi.addCard.
     */
    private CardAuthModel mCardAuthModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_card);
        ButterKnife.bind(this);
        // Runs after bind because the network callbacks write into the bound views.
        initData();
    }

    private void initData() {
        mCityPickerDialog = new CityPickerDialog(AuthCardActivity.this);
        UserModel userEntity = WEApplication.getUserEntity();
        // The account fetch is nested inside this callback, so the spinner already has its adapter
        // and list when the pre-fill calls setSelection.
        execute(ServiceApi.getCardList(), new BaseSubscriber<List<CardItemModel>>() {
            @Override
            public void onNext(List<CardItemModel> cardItemModels) {
                super.onNext(cardItemModels);
                initSprinner(cardItemModels);
                // With accountStatus 3 nothing is pre-filled, mCardAuthModel stays null, and the
                // form starts empty.
                if (userEntity.accountStatus != 3){
                    Observable<CardAuthModel> account = ServiceApi.getAccount();
                    execute(account, new BaseSubscriber<CardAuthModel>() {
                        @Override
                        public void onNext(CardAuthModel cardAuthModel) {
                            super.onNext(cardAuthModel);
                            mEtName.setText(cardAuthModel.bankUser);
                            mEtUserCard.setText(cardAuthModel.bankUserCard);
                            mCardAuthModel = cardAuthModel;
                            mProvince = cardAuthModel.bankcardProvince;
                            mCity = cardAuthModel.bankcardCity;
                            mCounty = cardAuthModel.bankcardArea;
                            // The parts are joined without separators, e.g. "A" + "B" + "C" shows
                            // "ABC".
                            mTvYhLocation.setText(mProvince+mCity+mCounty);
                            mEtYhZhihang.setText(cardAuthModel.bankcardAddress);
                            mEtCardNumber.setText(cardAuthModel.bankAccount);
                            mImgUrl = cardAuthModel.bankcardFrontImg;
                            mIvIdCard1.setImageURI(cardAuthModel.bankcardFrontImg);
                            // Shown because a stored image URL now counts as uploaded.
                            mIvDeleteCard1.setVisibility(View.VISIBLE);
                            // Picks the spinner index whose bankId equals the account's, compared
                            // with ==. If several match, the last one wins, and the selection
                            // listener then updates mCardItemModel.
                            for (int i = 0; i < cardItemModels.size(); i++) {
                                if (cardItemModels.get(i).bankId == cardAuthModel.bankId){
                                    mSpSelectYH.setSelection(i);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Names are added in list order, so a spinner position indexes the same element of
     * cardItemModels.
     */
    private void initSprinner(List<CardItemModel> cardItemModels) {
        //数据
        List<String> data_list = new ArrayList<String>();
        for (CardItemModel cardItemModel : cardItemModels) {
            data_list.add(cardItemModel.bankName);
        }
        //适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(AuthCardActivity.this, android.R.layout.simple_spinner_item, data_list);
        //加载适配器
        mSpSelectYH.setAdapter(arr_adapter);
        // A Spinner also reports its initial selection, so a non-empty list normally sets
        // mCardItemModel to position 0 without user input.
        mSpSelectYH.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mCardItemModel = cardItemModels.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.IvIdCard1, R.id.tvSubmit, R.id.ivDeleteCard1, R.id.tvYhLocation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.IvIdCard1:
                // Opens the picker allowing one image with nothing preselected. The result arrives
                // in onActivityResult.
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, takePhotoDir, 1, null, true), REQUEST_CODE_CHOOSE_PHOTO_CARD1);
                break;
            // Hides the delete button and clears both the preview and mImgUrl, so submission fails
            // until a new image is uploaded.
            case R.id.ivDeleteCard1:
                mIvDeleteCard1.setVisibility(View.GONE);
                mIvIdCard1.setImageURI("");
                mImgUrl = "";
                break;
            case R.id.tvSubmit:
                // addCard runs only when every check passes, which guarantees mCardItemModel is
                // non-null there.
                if (checkData()){
                    addCard();
                }
                break;
            case R.id.tvYhLocation:
                showLocationWindow();
                break;
        }
    }

    private void showLocationWindow() {
        // Each pick overwrites all three parts and the displayed text.
        mCityPickerDialog.showPickerView(new CityPickerDialog.CitySelectListener() {
            @Override
            public void select(String provinceString, String cityString, String districtString) {
                mProvince = provinceString;
                mCity = cityString;
                mCounty=districtString;
                mTvYhLocation.setText(mProvince+mCity+mCounty);
            }
        });
    }


    /**
     * Builds the body from the current field text, the selected bank's bankId, the three location
     * parts and the uploaded image URL.
     */
    private void addCard() {
        AddCardBody addCardBody = new AddCardBody(mEtName.getText().toString(),
                mEtUserCard.getText().toString(),
                mCardItemModel.bankId,
                mProvince,
                mCity,mCounty,mEtYhZhihang.getText().toString(),
                mEtCardNumber.getText().toString(),
                mImgUrl);
        // The flag is true when no stored account was loaded.
        execute(ServiceApi.addCard(mCardAuthModel == null,addCardBody), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                super.onNext(jsonObject);
                goSubmitSucceedActivity();
                // Tells subscribers of the "updateUser" tag to refresh user data.
                EventBus.getDefault().post(new MsgUser(), "updateUser");
            }
        });
    }

    /**
     * Shows a toast, opens the status screen and posts a sticky MsgStatus(102), then closes this
     * screen. Because the event is sticky, a subscriber registering later still receives it.
     */
    private void goSubmitSucceedActivity() {
        ToastUtils.showShortToast("提交银行卡信息成功");
        UiUtils.startActivity(new Intent(this,SubmitStatusActivity.class));
        EventBus.getDefault().postSticky(new MsgStatus(102));
        finish();
    }

    /**
     * Checks run in order: card number, image URL, bank, city, then the mEtYhZhihang text. The
     * first failure shows its toast and returns false. Name and mEtUserCard are not checked.
     */
    private boolean checkData() {
        if (mEtCardNumber.getText().length() < 1) {
            ToastUtils.showShortToast("请输入银行卡号");
            return false;
        }
        if (StringUtils.isEmpty(mImgUrl)) {
            ToastUtils.showShortToast("请上传身份证证件照片");
            return false;
        }
        if (mCardItemModel == null) {
            ToastUtils.showShortToast("请选择银行");
            return false;
        }
        if (StringUtils.isEmpty(mCity)) {
            ToastUtils.showShortToast("请选择开户地址");
            return false;
        }
        if (StringUtils.isEmpty(mEtYhZhihang.getText().toString())) {
            ToastUtils.showShortToast("请输入支行地址");
            return false;
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected path is uploaded. The first upload result's imgUrl replaces
        // mImgUrl and the preview, and the delete button is shown.
        if (resultCode == RESULT_OK) {
            List<String> imgPaths = BGAPhotoPickerActivity.getSelectedImages(data);
            execute(UploadImgRxUtils.getUploadImgListObservable(AuthCardActivity.this, imgPaths.get(0)), new BaseSubscriber<List<UploadModel>>() {
                @Override
                public void onNext(List<UploadModel> uploadModels) {
                    String imgUrl = uploadModels.get(0).getData().getImgUrl();
                    mImgUrl = imgUrl;
                    mIvIdCard1.setImageURI(imgUrl);
                    mIvDeleteCard1.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
