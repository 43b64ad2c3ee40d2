/*
 * Screen where the user enters a project description, photos, speed, cycle and maintenance-time
 * choices and a price, then submits them through the presenter. The same screen can edit an
 * earlier submission that arrives as a sticky MsgCreate event. initData reads the intent extras,
 * builds the picker helpers and registers for sticky events, and getMsg may then fill in the form
 * and switch to edit mode. Row clicks open pickers that write into the three option lists and
 * mPrice, and commit hands all of this to the presenter. Picked photos are uploaded in the
 * background and the returned strings are added to the grid, while onDestroy ends both the event
 * registration and any running upload.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.manage.DatePickerViewManage;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.OfferBottomSheetDialog;
import com.melbevia.zhyl.mvp.home.presenter.CreateDeviceProjectPresenter;
import com.melbevia.zhyl.mvp.home.view.I.ICreateDeviceProjectView;
import com.melbevia.zhyl.mvp.user.model.event.MsgCreate;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;
import com.melbevia.zhyl.mvp.user.view.MySubmitProjectDetailsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 描    述:提交和修改报价
 */
public class CreateDeviceProjectActivity extends BaseActivity<CreateDeviceProjectPresenter> implements ICreateDeviceProjectView {
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.layoutAddPhotos)
    BGASortableNinePhotoLayout mLayoutAddPhotos;

    @BindView(R.id.tvSelectSpeed)
    TextView mTvSelectSpeed;
    @BindView(R.id.layoutSelectSpeed)
    LinearLayout mLayoutSelectSpeed;

    @BindView(R.id.tvSelectCycle)
    TextView mTvSelectCycle;
    @BindView(R.id.layoutSelectCycle)
    LinearLayout mLayoutSelectCycle;

    @BindView(R.id.tvSelectWP)
    TextView mTvSelectWP;
    @BindView(R.id.layoutSelectWP)
    LinearLayout mLayoutSelectWP;

    @BindView(R.id.tvSelectOffer)
    TextView mTvSelectOffer;
    @BindView(R.id.layoutSelectOffer)
    LinearLayout mLayoutSelectOffer;


    @BindView(R.id.tvOfferTag)
    TextView mTvOfferTag;


    /**
     * Once a row has a value, its list holds two entries, the value then its unit. The entries
     * come from the picker callback, from getMsg, or from the "0","0" default that commit adds.
     */
    private ArrayList<String> mSpeedTextList = new ArrayList<>();
    private ArrayList<String> mCycleTextList = new ArrayList<>();
    private ArrayList<String> mWPTextList = new ArrayList<>();
    /**
     * Read from the intent in initData, and -1 when the extra is absent. Values 1 and 2 hide the
     * three option rows.
     */
    private int mType;
    /** Photo uploads still running; cancelled when the page is destroyed. */
    private final CompositeSubscription mUploads = new CompositeSubscription();
    /**
     * 相册
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    /**
     * 相册预览
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    @BindView(R.id.tvCommit)
    TextView mTvCommit;
    /**
     * Both helpers are created in initData and stay null until it has run.
     */
    private DatePickerViewManage mDatePickerViewManage;
    private OfferBottomSheetDialog mOfferBottomSheetDialog;
    /**
     * mCaseId and mIsEdit are set only by getMsg. Until then they stay null and false, which means
     * a new project.
     */
    private String mCaseId;
    private boolean mIsEdit;
    /**
     * Read from the "ubdeda" extra and passed unchanged to the presenter on commit.
     */
    private String mId;


    @Override
    protected int initView() {
        // Keeps the soft keyboard from opening on its own when the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_create_device;
    }

    @Override
    protected void initData() {
        mId = getIntent().getStringExtra("ubdeda");
        mType = getIntent().getIntExtra("intenttypekey", -1);
        initTitleView();
        initPhotoView();
        initTypeView();
        mDatePickerViewManage = new DatePickerViewManage(this);
        mOfferBottomSheetDialog = new OfferBottomSheetDialog(this);
        // Registered last, so the helpers above already exist if a pending sticky event is
        // delivered as soon as registration happens.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling pending uploads stops their callbacks from adding photos to the views of a
        // destroyed screen.
        mUploads.unsubscribe();
    }

    @Override
    protected CreateDeviceProjectPresenter getPresenter() {
        return new CreateDeviceProjectPresenter(this);
    }


    @Override
    public void initPhotoView() {
        mLayoutAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Camera shots go to a "zhyl" folder on external storage. The picker may return at
                // most as many photos as the grid has room for: if the grid allows 9 and holds 3,
                // it offers 6.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(CreateDeviceProjectActivity.this, takePhotoDir,
                        mLayoutAddPhotos.getMaxItemCount() - mLayoutAddPhotos.getItemCount(), null, true);
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Only removes the photo from the local grid.
                mLayoutAddPhotos.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

            }
        });
    }

    @Override
    public void addPhotoMoreData(ArrayList<String> list) {
        mLayoutAddPhotos.addMoreData(list);
    }

    @Override
    public void initTypeView() {
        // Types 1 and 2 both hide the same rows; any other value, including the missing-extra -1,
        // keeps every row visible.
        switch (mType) {
            case 1: {
                hideSelectNoOfferLayout();
                break;
            }
            case 2: {
                hideSelectNoOfferLayout();
                break;
            }

        }
    }

    @Override
    public void creatProjectSuccess(ProjectDetaileModel submitDetailsModelReturn) {
        Intent intent = new Intent(this, MySubmitProjectDetailsActivity.class);
        intent.putExtra("ubdeda", submitDetailsModelReturn.getCaseId());
        UiUtils.startActivity(intent);
    }


    private void hideSelectNoOfferLayout() {
        mLayoutSelectCycle.setVisibility(View.GONE);
        mLayoutSelectSpeed.setVisibility(View.GONE);
        mLayoutSelectWP.setVisibility(View.GONE);
        // This label also becomes the offer dialog's title, because showOfferWindow reads it from
        // mTvOfferTag.
        mTvOfferTag.setText("参考报价");
    }

    @Override
    public void initTitleView() {

    }

    @Override
    public void setLocation() {

    }


    @OnClick({R.id.layoutSelectCycle, R.id.layoutSelectSpeed, R.id.layoutSelectWP, R.id.layoutSelectOffer, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutSelectCycle: {
                showDataPickerWindow(mTvSelectCycle, mCycleTextList);
                break;
            }
            case R.id.layoutSelectSpeed: {
                showDataPickerWindow(mTvSelectSpeed, mSpeedTextList);
                break;
            }
            case R.id.layoutSelectWP: {
                showDataPickerWindow(mTvSelectWP, mWPTextList);
                break;
            }
            case R.id.layoutSelectOffer: {
                showOfferWindow(mTvSelectOffer);
                break;
            }
            case R.id.tvCommit: {
                // The offer text stays empty until a price is picked or loaded by getMsg, so this
                // check blocks a commit without a price.
                if (StringUtils.isEmpty(mTvSelectOffer.getText().toString())) {
                    ToastUtils.showShortToast("请输入报价");
                    return;
                }
                commit();
                break;
            }

        }
    }

    private void commit() {
        // Rows the user never chose are sent as "0","0", so the presenter always receives two
        // entries per list.
        if (mSpeedTextList.size() == 0) {
            mSpeedTextList.add("0");
            mSpeedTextList.add("0");
        }
        if (mCycleTextList.size() == 0) {
            mCycleTextList.add("0");
            mCycleTextList.add("0");
        }
        if (mWPTextList.size() == 0) {
            mWPTextList.add("0");
            mWPTextList.add("0");
        }
        // The price is sent in whole cents, so 25.5 becomes 2550, rounded to the nearest cent.
        mPresenter.createProject(mIsEdit, mCaseId, mId, mEtContent.getText().toString(), mLayoutAddPhotos.getData(), mSpeedTextList, mCycleTextList, mWPTextList,
                (int) Math.round(mPrice * 100));
    }

    /**
     * One picker helper serves all three rows, and each call replaces its listener, so a selection
     * goes to the row opened most recently. Clearing the list before adding keeps exactly two
     * entries, and the row shows the value followed directly by its unit, for example "5" and "h"
     * display as "5h".
     */
    public void showDataPickerWindow(TextView textView, ArrayList<String> textList) {
        mDatePickerViewManage.setOptionsSelectListener(new DatePickerViewManage.OptionsSelectListener() {
            @Override
            public void select(String label1, String label2) {
                textList.clear();
                textView.setText(label1 + label2);
                textList.add(label1);
                textList.add(label2);
            }
        });
        mDatePickerViewManage.show();
    }

    /**
     * The price in yuan, 0 until set by the offer dialog or by getMsg; commit converts it to
     * cents.
     */
    private double mPrice;


    private void showOfferWindow(TextView view) {
        mOfferBottomSheetDialog.setListener(new OfferBottomSheetDialog.onSelectListener() {
            @Override
            public void select(double price) {
                mPrice = price;
                // Shown with two decimals, so 25.5 displays as "25.50元".
                mTvSelectOffer.setText(String.format("%.2f元", mPrice));
                mOfferBottomSheetDialog.dismiss();
            }
        });
        mOfferBottomSheetDialog.show();
        // The title is taken from the offer tag, so for types 1 and 2 it reads the label set in
        // hideSelectNoOfferLayout.
        mOfferBottomSheetDialog.setTitle(mTvOfferTag.getText().toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                // The chosen local images are turned into an upload whose result is a list of
                // strings added to the grid.
                updateImage(UploadImgRxUtils.getUploadImgUrlsObservable(this, BGAPhotoPickerPreviewActivity.getSelectedImages(data)));
            }
        }
    }

    private void updateImage(Observable<List<String>> observable) {
        // The upload runs on the io scheduler and its result arrives on the main thread because it
        // changes views. The subscription is kept so onDestroy can cancel it, and on failure a
        // toast appears and the grid is left as it was.
        mUploads.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> strings) {
                        addPhotoMoreData((ArrayList<String>) strings);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showShortToast("图片上传失败");
                    }
                }));
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void getMsg(final MsgCreate msgCreate) {
        // Events with any other action are ignored.
        if (msgCreate.getAction() == MsgCreate.ACTION_SEND_MY_SUBMIT_DETAIL_MODEL) {
            // Removing the sticky event keeps it from being delivered again to a later
            // registration, which would fill a fresh screen with old data.
            EventBus.getDefault().removeStickyEvent(MsgCreate.class);
            ProjectDetaileModel submitModel = msgCreate.getSubmitModel();
            mEtContent.setText(submitModel.getContent());
            mLayoutAddPhotos.setData((ArrayList<String>) submitModel.getImages());
            mTvSelectSpeed.setText(submitModel.getSpeed() + submitModel.getSpeedUnit());
            mTvSelectCycle.setText(submitModel.getCycle() + submitModel.getCycleUnit());
            mTvSelectWP.setText(submitModel.getMaintainTime() + submitModel.getMaintainTimeUnit());
            // The stored price is in cents, so 2550 displays as "25.50 元".
            mTvSelectOffer.setText(String.format("%.2f 元", (1.0F * submitModel.getPrice() / 100)));

            // Filled in the same value-then-unit pattern the pickers use, so commit sends the
            // loaded choices unless the user picks again.
            mSpeedTextList.add(submitModel.getSpeed() + "");
            mSpeedTextList.add(submitModel.getSpeedUnit() + "");
            mCycleTextList.add(submitModel.getCycle() + "");
            mCycleTextList.add(submitModel.getCycleUnit());
            mWPTextList.add(submitModel.getMaintainTime() + "");
            mWPTextList.add(submitModel.getMaintainTimeUnit());
            mCaseId = submitModel.getCaseId();
            // With this flag set, commit passes true together with the loaded case id to the
            // presenter.
            mIsEdit = true;
            // keep the cents of the stored price
            mPrice = submitModel.getPrice() / 100.0;

        }
    }
}
