/*
 * Shows one device's details. It reads the device id from the launching intent and fetches the
 * detail with ServiceApi.getDeviceDetail. The result fills a basic-info block, a warranty block
 * and a list of maintenance records. mDeviceDetail holds the last loaded result, and each button
 * handler reads the device id from it before opening an add or edit screen. Deleting finishes the
 * screen on success and posts an "updateDevice" event. The activity subscribes to that same tag,
 * so any post of it makes this screen fetch the detail again. The bus subscription lasts from
 * onCreate to onDestroy.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.adapter.DeviceWeiXiuAdapter;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.DeviceDetail;

import java.io.Serializable;
import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 设备管理详情
 */

public class DeviceDetailManageActivity extends NormalActivity {


    @BindView(R.id.activity_device_list)
    LinearLayout mActivityDeviceList;
    @BindView(R.id.layoutInfoConfig)
    LinearLayout mLayoutInfoConfig;
    @BindView(R.id.layoutInfoVersion)
    LinearLayout mLayoutInfoVersion;
    @BindView(R.id.layoutInfoNo)
    LinearLayout mLayoutInfoNo;
    @BindView(R.id.layoutInfoDate)
    LinearLayout mLayoutInfoDate;
    @BindView(R.id.layoutInfoMoney)
    LinearLayout mLayoutInfoMoney;
    @BindView(R.id.layoutInfoImages)
    LinearLayout mLayoutInfoImages;
    @BindView(R.id.layoutInfoDepartment)
    LinearLayout mLayoutInfoDepartment;
    @BindView(R.id.layoutInfoUnitName)
    LinearLayout mLayoutInfoUnitName;
    @BindView(R.id.layoutInfoContacts)
    LinearLayout mLayoutInfoContacts;
    @BindView(R.id.layoutInfoPhone)
    LinearLayout mLayoutInfoPhone;
    @BindView(R.id.rvMaintain)
    RecyclerView mRvMaintain;
    @BindView(R.id.layourWP)
    LinearLayout mLayourWP;
    @BindView(R.id.tvAddWP)
    TextView mTvAddWP;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvEdit)
    TextView mTvEdit;
    @BindView(R.id.tvModel)
    TextView mTvModel;
    @BindView(R.id.tvConfig)
    TextView mTvConfig;
    @BindView(R.id.tvVersion)
    TextView mTvVersion;
    @BindView(R.id.tvNo)
    TextView mTvNo;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvMoney)
    TextView mTvMoney;
    @BindView(R.id.layoutNineImages)
    BGANinePhotoLayout mLayoutNineImages;
    @BindView(R.id.tvDepartment)
    TextView mTvDepartment;
    @BindView(R.id.tvUnitName)
    TextView mTvUnitName;
    @BindView(R.id.tvContacts)
    TextView mTvContacts;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.tvDwDate)
    TextView mTvDwDate;
    @BindView(R.id.tvEditDW)
    TextView mTvEditDW;
    @BindView(R.id.tvDwMoney)
    TextView mTvDwMoney;
    @BindView(R.id.tvDwServiceUnit)
    TextView mTvDwServiceUnit;
    @BindView(R.id.tvDwContacts)
    TextView mTvDwContacts;
    @BindView(R.id.tvDwPhone)
    TextView mTvDwPhone;
    @BindView(R.id.tvAddDw)
    TextView mTvAddDw;
    @BindView(R.id.tvDeleteDevice)
    TextView mTvDeleteDevice;
    /**
     * Device id read from the intent extra keyed "ubdeda". It is null when the extra is absent and
     * is passed to getDeviceDetail as it is.
     */
    private String mId;
    /**
     * Last detail returned by getDeviceDetail. It is null until the first request succeeds and is
     * replaced whole on each reload.
     */
    private DeviceDetail mDeviceDetail;
    private DeviceWeiXiuAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place, never reassigned,
     * because the adapter keeps this same reference and would go on drawing the old rows.
     */
    private ArrayList<DeviceDetail.LogListEntity> mDatas;

    /**
     * initView must run before initData, because the success callback fills mDatas and notifies
     * mAdapter, and both are created there. getIntentData must also come before initData so that
     * mId is set when the request is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail_manage);
        ButterKnife.bind(this);
        initView();
        getIntentData();
        initData();
        // Subscribes getMsg to the "updateDevice" tag until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops calling getMsg on a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the detail for mId. On success it redraws both info blocks and replaces the
     * maintenance rows with the result's logList. It runs from onCreate and again from every
     * getMsg, and each success overwrites the previous result.
     */
    private void initData() {
        execute(ServiceApi.getDeviceDetail(mId), new BaseSubscriber<DeviceDetail>() {
            @Override
            public void onNext(DeviceDetail deviceDetail) {
                // Assigned before anything else, because setInfoView, setWpView and every click
                // handler read mDeviceDetail. The click handlers ignore taps until a load has
                // completed.
                mDeviceDetail = deviceDetail;
                super.onNext(deviceDetail);
                setInfoView();
                setWpView();
                // Clearing and then adding keeps the list object shared with the adapter. A reload
                // returning three records after one with five leaves exactly three rows, not
                // eight.
                mDatas.clear();
                mDatas.addAll(deviceDetail.logList);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置保修view
     */
    private void setWpView() {
        // The warranty counts as added only when its deviceId is non-empty. A null or empty
        // deviceId hides the data block and shows the add button instead.
        DeviceDetail.WarrantyEntity warranty = mDeviceDetail.warranty;
        if (StringUtils.isEmpty(warranty.deviceId)) {
            //未添加
            mLayourWP.setVisibility(View.GONE);
            mTvAddWP.setVisibility(View.VISIBLE);
        } else {

            //设置数据
            mLayourWP.setVisibility(View.VISIBLE);
            mTvAddWP.setVisibility(View.GONE);

            mTvDwDate.setText(warranty.warrantyDate);
            // The amount is shown through MoneyUtils.cent2StringPrice, the same way setInfoView
            // shows the device price.
            mTvDwMoney.setText(MoneyUtils.cent2StringPrice(warranty.money));
            mTvDwServiceUnit.setText(warranty.servicerUnit);
            mTvDwContacts.setText(warranty.contacts);
            mTvDwPhone.setText(warranty.phone);
        }
    }

    /**
     * 设置基本信息view
     */
    private void setInfoView() {
        // Name and model are always written. Every other text field goes through setInfoItemView,
        // which hides the whole row when the value is empty. The money row's visibility depends on
        // the string cent2StringPrice returns, not on the raw amount.
        DeviceDetail.DeviceInfoEntity deviceInfo = mDeviceDetail.deviceInfo;
        mTvName.setText(deviceInfo.deviceName);
        mTvModel.setText(deviceInfo.deviceModel);

        setInfoItemView(deviceInfo.deviceConfig, mLayoutInfoConfig, mTvConfig);
        setInfoItemView(deviceInfo.softVersion, mLayoutInfoVersion, mTvVersion);
        setInfoItemView(deviceInfo.partsNo, mLayoutInfoNo, mTvNo);
        setInfoItemView(deviceInfo.factoryDate, mLayoutInfoDate, mTvDate);
        setInfoItemView(MoneyUtils.cent2StringPrice(deviceInfo.money), mLayoutInfoMoney, mTvMoney);

        // An empty image list hides the photo row. Otherwise the list goes to the nine-photo grid,
        // and the cast requires it to be an ArrayList at run time.
        if (deviceInfo.images.size() == 0) {
            mLayoutInfoImages.setVisibility(View.GONE);
        } else {
            mLayoutInfoImages.setVisibility(View.VISIBLE);
            mLayoutNineImages.setData((ArrayList<String>) deviceInfo.images);
        }

        setInfoItemView(deviceInfo.department, mLayoutInfoDepartment, mTvDepartment);
        setInfoItemView(deviceInfo.unitName, mLayoutInfoUnitName, mTvUnitName);
        setInfoItemView(deviceInfo.contacts, mLayoutInfoContacts, mTvContacts);
        setInfoItemView(deviceInfo.phone, mLayoutInfoPhone, mTvPhone);
    }

    /**
     * 设置单个信息view，内容为空时隐藏
     */
    private void setInfoItemView(String dataInfo, LinearLayout viewInfo, TextView tvInfo) {
        // Null and empty strings both count as empty. A shown row always gets fresh text, while a
        // hidden row keeps its old text out of sight.
        if (StringUtils.isEmpty(dataInfo)) {
            viewInfo.setVisibility(View.GONE);
        } else {
            viewInfo.setVisibility(View.VISIBLE);
            tvInfo.setText(dataInfo);
        }
    }


    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
    }

    /**
     * Creates the list, the adapter over it and the RecyclerView set-up. It must run after
     * ButterKnife.bind so that mRvMaintain is already set.
     */
    private void initView() {
        UiUtils.configRecycleView(mRvMaintain, new LinearLayoutManager(this), false);
        mDatas = new ArrayList<>();
        mAdapter = new DeviceWeiXiuAdapter(mDatas);
        mRvMaintain.setAdapter(mAdapter);

        // Tapping a child view in a row opens the maintenance-record editor for that row.
        // mDeviceDetail is read without a null check. Rows exist only after onNext has assigned
        // it, so a tap always finds it set.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //修改维保记录

                Intent intent = new Intent(DeviceDetailManageActivity.this, AddDeviceWeiXiuActivity.class);
                intent.putExtra("deviceId", mDeviceDetail.deviceInfo.deviceId);
                // The cast selects the Serializable putExtra overload. The entry class must
                // implement Serializable or the cast throws.
                intent.putExtra("data", (Serializable) mDatas.get(position));
                UiUtils.startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tvEdit)
    public void onMTvEditClicked() {
        //编辑基本信息
        if (mDeviceDetail == null) return;
        Intent intent = new Intent(this, AddDeviceActivity.class);
        // Passes the whole device-info entity, so the editor opens with the current values rather
        // than just the id.
        intent.putExtra("data", mDeviceDetail.deviceInfo);
        UiUtils.startActivity(intent);
    }

    @OnClick(R.id.tvEditDW)
    public void onMTvEditDWClicked() {
        //编辑保修信息
        if (mDeviceDetail == null) return;
        Intent intent = new Intent(this, AddDeviceBaoXiuActivity.class);
        intent.putExtra("deviceId", mDeviceDetail.deviceInfo.deviceId);
        // Unlike onMTvAddWpClicked, this also sends the existing warranty so the editor opens with
        // its values.
        intent.putExtra("data", mDeviceDetail.warranty);
        UiUtils.startActivity(intent);
    }

    @OnClick(R.id.tvAddWP)
    public void onMTvAddWpClicked() {
        //添加保修信息
        if (mDeviceDetail == null) return;
        // Same screen as the warranty edit, but with no data extra, so it opens empty.
        Intent intent = new Intent(this, AddDeviceBaoXiuActivity.class);
        intent.putExtra("deviceId", mDeviceDetail.deviceInfo.deviceId);
        UiUtils.startActivity(intent);
    }

    @OnClick(R.id.tvAddDw)
    public void onMTvAddDwClicked() {
        //添加维修记录
        if (mDeviceDetail == null) return;
        // Sends only the device id, making this the new-record counterpart of the row tap set up
        // in initView.
        Intent intent = new Intent(this, AddDeviceWeiXiuActivity.class);
        intent.putExtra("deviceId", mDeviceDetail.deviceInfo.deviceId);
        UiUtils.startActivity(intent);
    }

    @OnClick(R.id.tvDeleteDevice)
    public void onMTvDeleteDeviceClicked() {
        //删除设备
        if (mDeviceDetail == null) return;
        // Deletes by device id. Nothing changes on screen until the call succeeds.
        execute(ServiceApi.deleteDevice(mDeviceDetail.deviceInfo.deviceId), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);

                // On success the screen closes, then an "updateDevice" event is posted so
                // subscribers to that tag reload.
                ToastUtils.showShortToast("删除成功");
                finish();

                EventBus.getDefault().post(new MsgDevice(), "updateDevice");
            }
        });
    }

    /**
     * 接收设备更新事件，重新加载详情
     */
    @Subscriber(tag = "updateDevice", mode = ThreadMode.MAIN)
    public void getMsg(MsgDevice msg) {
        // ThreadMode.MAIN delivers this on the main thread, so the reload starts from the UI
        // thread. The event's contents are not read.
        initData();
    }
}
