/*
 * Lets the user create, edit or delete one maintenance log entry for a device. Setup follows the
 * same order as the warranty screen: bind the views, read the "deviceId" and "data" extras, then
 * fill the form. A non-null LogListEntity switches the screen into edit mode. In that mode the
 * fields are pre-filled, the delete view is shown, and save() sends the entry's logId to the
 * update endpoint. Without an entry, the id stays null and the add endpoint is used. Two
 * independent pickers fill the two date fields, and both save and delete post an "updateDevice"
 * event and close the screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.TimePickerDialog;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.body.AddWeixiuBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.DeviceDetail;

import java.util.Date;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AddDeviceWeiXiuActivity extends NormalActivity {
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvDate2)
    TextView mTvDate2;
    @BindView(R.id.tvMoney)
    EditText mTvMoney;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.etContacts)
    EditText mEtContacts;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etServiceName)
    EditText mEtServiceName;
    @BindView(R.id.tvDeleteDevice)
    TextView mTvDeleteDevice;
    private String mDeviceId;
    /**
     * The entry being edited, or null when adding. Its logId is also the id that the delete action
     * removes.
     */
    private DeviceDetail.LogListEntity mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weixiu);
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        mDeviceId = getIntent().getStringExtra("deviceId");
        mData = (DeviceDetail.LogListEntity) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        mTitle.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (mData != null) {
            mTvDate.setText(mData.applyDate);
            mTvDate2.setText(mData.maintainDate);
            // maintainMoney goes through MoneyUtils to display text, and save() converts it back
            // with stringMoney2Long.
            mTvMoney.setText(MoneyUtils.cent2StringPrice(mData.maintainMoney));
            mEtContent.setText(mData.content);
            mEtContacts.setText(mData.contacts);
            mEtPhone.setText(mData.phone);
            mEtServiceName.setText(mData.servicerUnit);
            // The delete view is made visible here only, when an existing entry was passed in. The
            // delete handler relies on that, because it reads mData.logId.
            mTvDeleteDevice.setVisibility(View.VISIBLE);
        }
    }

    private void save() {
        String urlContent = "/docapi/device/addDeviceMaintainLog";
        // Stays null for a new entry, so the body carries no id. In edit mode it identifies which
        // entry to update.
        String id = null;
        if (mData != null) {
            urlContent = "/docapi/device/updateDeviceMaintainLog";
            id = mData.logId;
        }
        // Constructor argument order: id, device id, first date, second date, amount, content,
        // contacts, phone, service unit.
        AddWeixiuBody body = new AddWeixiuBody(id, mDeviceId, mTvDate.getText().toString(), mTvDate2.getText().toString(), MoneyUtils
                .stringMoney2Long(mTvMoney.getText().toString()), mEtContent.getText().toString(), mEtContacts.getText().toString(), mEtPhone
                .getText().toString(), mEtServiceName.getText().toString());
        // On success, subscribers of the "updateDevice" tag are notified before the screen closes.
        execute(getCommonRepository().addOrUpdateDeviceMaintainLog(urlContent, body), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject o) {
                super.onNext(o);
                EventBus.getDefault().post(new MsgDevice(), "updateDevice");
                finish();
                ToastUtils.showShortToast("操作成功");
            }
        });

    }

    @OnClick(R.id.tvDate)
    public void onViewClicked() {
        Date selectDate = null;
        // A date is parsed back only from text that contains the pattern's year character.
        // Otherwise the picker opens with a null preset.
        if (mTvDate.getText().toString().contains("年")) {
            selectDate = TimeUtils.string2Date(mTvDate.getText().toString(), "yyyy年MM月dd日");
        }
        TimePickerDialog dialog = new TimePickerDialog(this, "请选择出厂日期", TimePickerDialog.SHOW_MODE_YMD, selectDate);
        dialog.setListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvDate.setText(TimeUtils.date2String(date, "yyyy年MM月dd日"));
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tvDate2)
    public void onViewClicked2() {
        // Same parse-or-null logic as onViewClicked, but it reads and writes mTvDate2, so the two
        // dates never overwrite each other.
        Date selectDate = null;
        if (mTvDate2.getText().toString().contains("年")) {
            selectDate = TimeUtils.string2Date(mTvDate2.getText().toString(), "yyyy年MM月dd日");
        }
        TimePickerDialog dialog = new TimePickerDialog(this, "请选择出厂日期", TimePickerDialog.SHOW_MODE_YMD, selectDate);
        dialog.setListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvDate2.setText(TimeUtils.date2String(date, "yyyy年MM月dd日"));
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tvDeleteDevice)
    public void onViewClickeDelete() {
        // Deletes through ServiceApi directly rather than through the repository that save() uses.
        // It needs a non-null mData, which is set in edit mode, the only mode in which initView
        // reveals this view.
        execute(ServiceApi.deleteDeviceLog(mData.logId), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtils.showShortToast("删除成功");
                finish();
                EventBus.getDefault().post(new MsgDevice(), "updateDevice");
            }
        });

    }
}
