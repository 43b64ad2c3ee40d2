/*
 * Collects a person's identity-verification data and submits it to the server: name, ID number,
 * two uploaded ID card images, a province and city, a radio choice, and up to five genres.
 * onCreate reads the isEdit extra, wires the radio and genre listeners, preselects a radio button
 * from the cached user's memberType, and then loads the genre list. Only after that list arrives
 * does it fetch any existing record, so saved selections are applied to a view that already has
 * its data. Image taps open a picker, and onActivityResult uploads the pick and stores the
 * returned URL in mImgUrl1 or mImgUrl2. Submit checks the input, posts a body built from the
 * fields and view state, then updates the cached user, posts events and leaves for the status
 * screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.CityPickerDialog;
import com.melbevia.zhyl.app.widget.GenreSelectView;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;
import com.melbevia.zhyl.mvp.user.model.body.SubmitAuthByPriceBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.AuthByPrivateModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * description: identity authentication - private person
 */

public class AuthIdentityByPrivateActivity extends NormalActivity {

    /**
     * onActivityResult switches on the returned request code to decide which image slot to fill,
     * so these values (1, 2 and 3) must stay distinct.
     */
    private final static int REQUEST_CODE_CHOOSE_PHOTO_CARD1 = 1;//request code: ID card image 1
    private final static int REQUEST_CODE_CHOOSE_PHOTO_CARD2 = 1 << 1;//request code: ID card image 2
    private final static int REQUEST_CODE_CHOOSE_PHOTO_CARD3 = 3;//request code: ID card image 3

    /**
     * Passed to the genre view as its selection limit, and used as the denominator in the count
     * label.
     */
    private final static int MAX_GENRE_COUNT = 5;//maximum number of selectable genres

    @BindView(R.id.etIdNumber)
    EditText mEtIdNumber;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.activity_auth_identity)
    ScrollView mActivityAuthIdentity;
    @BindView(R.id.IvIdCard2)
    SimpleDraweeView mIvIdCard2;
    @BindView(R.id.ivDeleteCard1)
    ImageView mIvDeleteCard1;
    @BindView(R.id.IvIdCard1)
    SimpleDraweeView mIvIdCard1;
    @BindView(R.id.ivDeleteCard2)
    ImageView mIvDeleteCard2;
    @BindView(R.id.layoutSelectGenre)
    RelativeLayout mLayoutSelectGenre;//genre selection

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.view_selectGenre)
    GenreSelectView mViewSelectGenre;
    @BindView(R.id.layoutSelectCity)
    RelativeLayout mLayoutSelectCity;
    @BindView(R.id.tvCity)
    TextView mTvCity;
    @BindView(R.id.rbPriceEveryman)
    RadioButton mRbPriceEveryman;
    @BindView(R.id.rbPriceEngineer)
    RadioButton mRbPriceEngineer;
    @BindView(R.id.tvGenreCount)
    TextView mTvGenreCount;


    /**
     * Created in initView and reused for every city tap.
     */
    private CityPickerDialog mCityPickerDialog;


    /**
     * Starts from the isEdit extra and becomes true once an existing record with a non-empty ID
     * number loads; submitAuth sends its negation to ServiceApi.submitAuth.
     */
    private boolean mIsEdit;

    /**
     * Set either by the city picker or by setInitData, and sent as they are: checkData does not
     * test them, so they can still be null at submit.
     */
    private String mProvince;//selected province
    private String mCity;//selected city
    /**
     * Filled from an upload response or from existing data, and reset to "" by the delete icons;
     * checkData refuses to submit while either URL is empty.
     */
    private String mImgUrl1;//uploaded image url
    private String mImgUrl2;//uploaded image url

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_identity_by_private);
        // Binding has to happen before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        // The extra is read first so that a later true from loaded data is not overwritten by it.
        getIntentData();
        initView();
        initData();
    }

    private void getIntentData() {

        mIsEdit = getIntent().getBooleanExtra("isEdit", false);
    }

    private void initView() {
        mCityPickerDialog = new CityPickerDialog(this);

        // Only checking this button hides the genre row.
        mRbPriceEngineer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) mLayoutSelectGenre.setVisibility(View.GONE);
            }
        });
        // Neither listener reacts to being unchecked, so the genre row's visibility follows
        // whichever button was checked last.
        mRbPriceEveryman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) mLayoutSelectGenre.setVisibility(View.VISIBLE);
            }
        });
        mViewSelectGenre.setMaxSelectCount(MAX_GENRE_COUNT);
        mViewSelectGenre.setSelectChangeListener(new GenreSelectView.SelectChangeListener() {
            @Override
            public void onSelect(ArrayList<String> selectGenreIdList) {

                // With two genres chosen, for example, the label reads "2/5".
                mTvGenreCount.setText(String.format("%d/%d", selectGenreIdList.size(), MAX_GENRE_COUNT));
            }
        });

        // The listeners are attached before this, so the preselection also sets the genre row's
        // visibility: memberType 0 checks the everyman button, and any other value checks the
        // engineer button.
        if (WEApplication.getUserEntity().memberType == 0) {

            mRbPriceEveryman.setChecked(true);
        } else {
            mRbPriceEngineer.setChecked(true);
        }
    }

    private void initData() {
        // The existing record is requested only inside this onNext, so setSelectData in
        // setInitData never runs before setData has given the view its genres.
        execute(ServiceApi.getGenre1(), new BaseSubscriber<List<ItemMenuDeviceEntity>>() {
            @Override
            public void onNext(List<ItemMenuDeviceEntity> datas) {
                super.onNext(datas);

                mViewSelectGenre.setData(datas);
                //already authenticated: load the existing data for editing
                if (WEApplication.getUserEntity().authStatus != 0) {

                    // Reached only when the cached authStatus is non-zero.
                    Observable<AuthByPrivateModel> authByPrivateModelObservable = ServiceApi.getAuth();
                    execute(authByPrivateModelObservable,new BaseSubscriber<AuthByPrivateModel>(){
                        @Override
                        public void onNext(AuthByPrivateModel model) {
                            super.onNext(model);

                            // Only a record with a non-empty ID number counts as existing;
                            // otherwise the form stays blank and mIsEdit keeps its intent value.
                            if (model != null && !StringUtils.isEmpty(model.identityCard)){
                                mIsEdit =true;
                                setInitData(model);
                            }
                        }
                    });
                }
            }

            // A failed genre load is passed on to BaseSubscriber; the form stays without genres
            // or existing data.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Fills the form with existing authentication data
     *
     * @param model
     */
    private void setInitData(AuthByPrivateModel model) {
        mEtName.setText(model.userName);
        mEtIdNumber.setText(model.identityCard);
        mImgUrl1 = model.idcardFrontImg;
        mImgUrl2 = model.idcardBackImg;
        mIvIdCard1.setImageURI(mImgUrl1);
        mIvIdCard2.setImageURI(mImgUrl2);
        // Both delete icons are shown, as after an upload, so the loaded images can be removed and
        // replaced.
        mIvDeleteCard1.setVisibility(View.VISIBLE);
        mIvDeleteCard2.setVisibility(View.VISIBLE);

        // The radio choice comes from the cached user's memberType, not from the loaded model.
        if (WEApplication.getUserEntity().memberType == 0) {
            mRbPriceEveryman.setChecked(true);
        } else {
            mRbPriceEngineer.setChecked(true);
        }
        mProvince = model.province;
        mCity = model.city;
        // Province and city are joined with no separator: province "A" and city "B" show as "AB".
        mTvCity.setText(mProvince + mCity);

        // Each category becomes an ItemMenuDeviceEntity with categoryId as its first and third
        // argument, and toList emits them as one list. Observing on the main thread lets
        // setSelectData touch the view safely.
        Observable.from(model.categoryList)
                .map(new Func1<AuthByPrivateModel.CategoryListEntity, ItemMenuDeviceEntity>() {
                    @Override
                    public ItemMenuDeviceEntity call(AuthByPrivateModel.CategoryListEntity categoryListEntity) {

                        return new ItemMenuDeviceEntity(categoryListEntity.categoryId,categoryListEntity.categoryName,categoryListEntity.categoryId);
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Action1<List<ItemMenuDeviceEntity>>() {
            @Override
            public void call(final List<ItemMenuDeviceEntity> datas) {

                mViewSelectGenre.setSelectData(datas);
            }
        });
    }


    /**
     * Submits the authentication
     */
    private void submitAuth() {

        // Called only after checkData has found no missing input.
        execute(createsubmitAuthObservable(mImgUrl1, mImgUrl2), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                super.onNext(jsonObject);

                goSubmitSucceedActivity();
                // Posted with the "updateUser" tag, so only subscribers to that tag receive it.
                EventBus.getDefault().post(new MsgUser(), "updateUser");
            }
        });
    }

    /**
     * Builds the authentication submit request
     *
     * @param imgUrl1
     * @param imgUrl2
     * @return
     */
    private Observable<JSONObject> createsubmitAuthObservable(String imgUrl1, String imgUrl2) {

        // Stays "" when the everyman button is checked or when no genre is selected.
        String genreIds = "";
        if (!mRbPriceEveryman.isChecked()) {

            StringBuffer genreIdsBuffer = new StringBuffer();
            for (String genreId : mViewSelectGenre.getSelectGenreIdList()) {
                genreIdsBuffer.append(genreId);
                genreIdsBuffer.append(",");
            }
            // The loop leaves a trailing comma, which is dropped here: ids 3 and 7 give "3,7," and
            // then "3,7".
            if (!StringUtils.isEmpty(genreIdsBuffer)) {
                genreIds = genreIdsBuffer.substring(0, genreIdsBuffer.length() - 1);
            }
        }
        // The fifth argument is always an empty string; the last one is 0 when the everyman button
        // is checked and 1 otherwise.
        SubmitAuthByPriceBody body = new SubmitAuthByPriceBody(imgUrl1,
                imgUrl2,
                mEtName.getText().toString(),
                mEtIdNumber.getText().toString(),
                "",
                genreIds,
                mProvince,
                mCity,
                mRbPriceEveryman.isChecked() ? 0 : 1);

        // True means a first submission and false means an edit of a loaded record.
        return ServiceApi.submitAuth(!mIsEdit, body);
    }


    /**
     * Opens the submit status screen
     */
    private void goSubmitSucceedActivity() {
        // The cached user is marked as status 1 locally, so the authStatus != 0 check in initData
        // loads the record on the next visit without a refetch of the user.
        WEApplication.getUserEntity().authStatus = 1;
        WEApplication.getUserEntity().authStatusStr = "\u5ba1\u6838\u4e2d";
        UiUtils.startActivity(new Intent(this, SubmitStatusActivity.class));
        // Posted sticky, so a subscriber that registers after this call still receives the event.
        EventBus.getDefault().postSticky(new MsgStatus(10002));
        // Finishing removes the form, so going back from the status screen does not return to it.
        finish();
    }

    /**
     * Checks the input
     *
     * @return
     */
    private boolean checkData() {
        boolean isImgError = StringUtils.isEmpty(mImgUrl1) || StringUtils.isEmpty(mImgUrl2);
        // For example, if name and ID are filled but only the front image is uploaded, isImgError
        // is true, the method returns true, and the submit is skipped.
        boolean isContentError = mEtIdNumber.getText().length() < 1 || mEtName.getText().length() < 1;

        return isContentError || isImgError;//false means no error
    }

    @OnClick({R.id.IvIdCard1, R.id.IvIdCard2})
    public void onClick2(View view) {
        Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(this, ImageUtils.getImgSavePhotoFile(), 1, null, true);
        // The request code chosen here tells onActivityResult which image slot the upload fills.
        switch (view.getId()) {
            case R.id.IvIdCard1:
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO_CARD1);
                break;
            case R.id.IvIdCard2:
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO_CARD2);
                break;
            case R.id.IvIdCard3:
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO_CARD3);
                break;
        }
    }

    @OnClick({R.id.ivDeleteCard1, R.id.ivDeleteCard2, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivDeleteCard1:
                // Clearing the URL to "" makes checkData block submission until a new image is
                // uploaded.
                mIvIdCard1.setImageURI("");
                mImgUrl1 = "";
                mIvDeleteCard1.setVisibility(View.GONE);
                break;
            case R.id.ivDeleteCard2:
                mIvIdCard2.setImageURI("");
                mImgUrl2 = "";
                mIvDeleteCard2.setVisibility(View.GONE);
                break;
            case R.id.tvSubmit:

                // A true result means some input is missing, and the tap does nothing further.
                if (checkData()) break;
                submitAuth();
                break;
        }
    }

    @OnClick(R.id.layoutSelectCity)
    public void onMLayoutSelectCityClicked() {
        // The picker also reports a district, which is ignored; only province and city are kept.
        mCityPickerDialog.show2ItemPickerView(new CityPickerDialog.CitySelectListener() {
            @Override
            public void select(String province, String city, String district) {
                mProvince = province;
                mCity = city;
                mTvCity.setText(mProvince + mCity);
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result other than RESULT_OK and changes nothing.
        if (resultCode == RESULT_OK) {

            ArrayList<String> imgPathList = BGAPhotoPickerActivity.getSelectedImages(data);

            // Only the first selected path is uploaded. requestCode is final so the async callback
            // can still read it.
            execute(UploadImgRxUtils.getUploadImgListObservable(this, imgPathList.get(0)), new BaseSubscriber<List<UploadModel>>() {
                @Override
                public void onNext(List<UploadModel> uploadModels) {
                    super.onNext(uploadModels);

                    // The URL comes from the first upload result; request codes other than 1 and 2
                    // match no case and leave both slots unchanged.
                    String imgUrl = uploadModels.get(0).getData().getImgUrl();
                    switch (requestCode) {
                        case REQUEST_CODE_CHOOSE_PHOTO_CARD1:
                            mImgUrl1 = imgUrl;
                            mIvIdCard1.setImageURI(mImgUrl1);
                            mIvDeleteCard1.setVisibility(View.VISIBLE);
                            break;
                        case REQUEST_CODE_CHOOSE_PHOTO_CARD2:
                            mImgUrl2 = imgUrl;
                            mIvIdCard2.setImageURI(mImgUrl2);
                            mIvDeleteCard2.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
        }
    }
}
