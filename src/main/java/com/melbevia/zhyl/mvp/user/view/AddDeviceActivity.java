/*
 * Screen that enters a device record with photos, either adding a new device or updating the one
 * passed in as the "data" extra. initView fills the form from that extra and wires the title's
 * right action to save. save checks name and model, uploads the photos, then flatMaps the
 * resulting image list into a request body sent to the add or update endpoint; on success it posts
 * an "updateDevice" event with the returned device and closes. Photo picking and preview come back
 * through onActivityResult, which updates the photo layout.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.TimePickerDialog;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.body.AddDeviceBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.DeviceDetail;
import com.melbevia.zhyl.mvp.user.model.model.DeviceListModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * 添加
 */
public class AddDeviceActivity extends NormalActivity {

    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etModel)
    EditText mEtModel;
    @BindView(R.id.etConfig)
    EditText mEtConfig;
    @BindView(R.id.etVersion)
    EditText mEtVersion;
    @BindView(R.id.tvNo)
    EditText mTvNo;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvMoney)
    EditText mTvMoney;
    @BindView(R.id.layoutAddPhotos)
    BGASortableNinePhotoLayout mLayoutAddPhotos;
    @BindView(R.id.etDepartment)
    EditText mEtDepartment;
    @BindView(R.id.etunitName)
    EditText mEtunitName;
    @BindView(R.id.etContacts)
    EditText mEtContacts;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.title)
    TitleView mTitle;
    /**
     * Request codes tell picker results apart from preview results in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;//选择图片
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;//预览图片
    /**
     * The device being edited; null means a new device, which also selects the add endpoint in
     * save.
     */
    private DeviceDetail.DeviceInfoEntity mData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_device3);
        ButterKnife.bind(this);
        // Must precede initView, which fills the form only when mData is set.
        getIntentData();
        initView();
    }


    private void getIntentData() {
        mData = (DeviceDetail.DeviceInfoEntity) getIntent().getSerializableExtra("data");

    }


    private void initView() {
        mTitle.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        initPhotoView();
        if (mData != null) {
            mEtName.setText(mData.deviceName);
            mEtModel.setText(mData.deviceModel);
            mEtConfig.setText(mData.deviceConfig);
            mEtVersion.setText(mData.softVersion);
            mTvNo.setText(mData.partsNo);
            mTvDate.setText(mData.factoryDate);
            // Shown through cent2StringPrice; save turns the text back with stringMoney2Long.
            mTvMoney.setText(MoneyUtils.cent2StringPrice(mData.money));
            mEtDepartment.setText(mData.department);
            mEtContacts.setText(mData.contacts);
            mEtPhone.setText(mData.phone);
            mEtunitName.setText(mData.unitName);
            // Existing images become the layout's data, which save hands to the upload step
            // together with any newly picked ones.
            mLayoutAddPhotos.setData((ArrayList<String>)mData.images);
        }
    }


    public void initPhotoView() {
        mLayoutAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Photos taken from the picker are stored in a zhyl folder on external storage.
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");
                // Limits picks to the free slots, e.g. a maximum of 9 with 4 already present
                // allows 5 more.
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent(AddDeviceActivity.this, takePhotoDir, mLayoutAddPhotos.getMaxItemCount() - mLayoutAddPhotos.getItemCount(), null, true);
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                mLayoutAddPhotos.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                // Opens the preview on the tapped photo with the current list; its result replaces
                // the list.
                startActivityForResult(BGAPhotoPickerPreviewActivity.newIntent(AddDeviceActivity.this, mLayoutAddPhotos.getMaxItemCount(), models, models, position, false), REQUEST_CODE_PHOTO_PREVIEW);
            }
        });
    }


    //保存设备
    private void save() {
        // Only name and model are required; every other field may be left empty.
        if (StringUtils.isEmpty(mEtName.getText().toString())) {
            ToastUtils.showShortToast("必须填写设备名称");
            return;
        }
        if (StringUtils.isEmpty(mEtModel.getText().toString())) {
            ToastUtils.showShortToast("必须填写设备型号");
            return;
        }
        // Images are uploaded first, and the device request is built only once the uploaded image
        // list arrives, so an upload error ends the chain before any device call.
        execute(UploadImgRxUtils.getUploadImgUrlsObservable(this, mLayoutAddPhotos.getData())
                .flatMap(new Func1<List<String>, Observable<DeviceListModel.DatasEntity>>() {
                    @Override
                    public Observable<DeviceListModel.DatasEntity> call(List<String> images) {
                        // 上传其他参数
                        AddDeviceBody body = new AddDeviceBody();
                        // The form is read inside this callback, so the values sent are those on
                        // screen when the upload finishes.
                        body.setDeviceName(mEtName.getText().toString());
                        body.setDeviceModel(mEtModel.getText().toString());
                        body.setDeviceConfig(mEtConfig.getText().toString());
                        body.setSoftVersion(mEtVersion.getText().toString());
                        body.setPartsNo(mTvNo.getText().toString());
                        body.setFactoryDate(mTvDate.getText().toString());
                        // Turns the typed price back into the stored amount, the reverse of the
                        // cent2StringPrice display in initView.
                        body.setMoney(MoneyUtils.stringMoney2Long(mTvMoney.getText().toString()));
                        body.setDepartment(mEtDepartment.getText().toString());
                        body.setContacts(mEtContacts.getText().toString());
                        body.setPhone(mEtPhone.getText().toString());
                        body.setUnitName(mEtunitName.getText().toString());
                        body.setImages(images);
                        String url = "/docapi/device/addDevice";
                        // Edit mode adds the deviceId and switches to the update endpoint.
                        if (mData != null) {
                            body.setDeviceId(mData.deviceId);
                            url = "/docapi/device/updateDevice";
                        }
                        return getCommonRepository().addDevice(url, body);
                    }
                }), new BaseSubscriber<DeviceListModel.DatasEntity>() {
            @Override
            public void onNext(DeviceListModel.DatasEntity o) {
                super.onNext(o);
                // The first returned image becomes the device image; an empty or null list leaves
                // it unset.
                if (o.getImages() != null && o.getImages().size() > 0) {
                    o.setDeviceImage(o.getImages().get(0));
                }
                MsgDevice msgObj = new MsgDevice();
                msgObj.setDevice(o);
                // Listeners on the "updateDevice" tag receive the saved device whether it was
                // added or updated.
                EventBus.getDefault().post(msgObj, "updateDevice");
                finish();
                ToastUtils.showShortToast("操作成功");
            }
        });


    }


    @OnClick(R.id.tvDate)
    public void onViewClicked() {
        Date selectTime = null;
        // Only text containing 年 is parsed back into the picker's starting date; otherwise the
        // picker opens with no preset.
        if (mTvDate.getText().toString().contains("年")) {
            selectTime = TimeUtils.string2Date(mTvDate.getText().toString(), "yyyy年MM月dd日");
        }
        final TimePickerDialog dialog = new TimePickerDialog(this, "请选择出厂日期", TimePickerDialog.SHOW_MODE_YMD, selectTime);
        dialog.setListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Full date pattern, e.g. 2021年03月07日, the same one parsed above.
                mTvDate.setText(TimeUtils.date2String(date, "yyyy年MM月dd日"));
            }
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended only when the picker returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            mLayoutAddPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedImages(data));
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mLayoutAddPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedImages(data));
        }
    }

}
