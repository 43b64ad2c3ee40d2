/*
 * Lets the user add a warranty record for a device or edit an existing one. onCreate binds the
 * views with ButterKnife first, then reads the intent extras, then fills the form, because
 * initView needs both the bound fields and the extras. When the "data" extra holds a
 * WarrantyEntity, the form is pre-filled and saving goes to the update endpoint; otherwise saving
 * goes to the add endpoint. A date picker fills the date field, and a successful save posts an
 * "updateDevice" event and closes the screen.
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
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.TimePickerDialog;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.body.AddBaoxiuBody;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.DeviceDetail;

import java.util.Date;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class AddDeviceBaoXiuActivity extends NormalActivity {
    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvMoney)
    EditText mTvMoney;
    @BindView(R.id.etServiceName)
    EditText mEtServiceName;
    @BindView(R.id.etContacts)
    EditText mEtContacts;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    /**
     * Record taken from the "data" extra. When it is null the screen adds a new record; initView
     * and save() both branch on it.
     */
    private DeviceDetail.WarrantyEntity mData;
    private String mDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_baoxiu);
        // Must run before initView, which writes into the bound fields.
        ButterKnife.bind(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        mData = (DeviceDetail.WarrantyEntity) getIntent().getSerializableExtra("data");
        mDeviceId = getIntent().getStringExtra("deviceId");
    }

    private void initView() {
        // The title bar's right-hand action is the only trigger for save().
        mTitle.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        if (mData != null) {
            mTvDate.setText(mData.warrantyDate);
            // The stored long amount is turned into display text by MoneyUtils, and save() parses
            // the text back with stringMoney2Long, so both directions must use the same format.
            mTvMoney.setText(MoneyUtils.cent2StringPrice(mData.money));
            mEtContacts.setText(mData.contacts);
            mEtPhone.setText(mData.phone);
            mEtServiceName.setText(mData.servicerUnit);
        }
    }

    private void save() {
        String urlContent = "/docapi/device/addDeviceWarranty";
        if (mData != null) {
            urlContent = "/docapi/device/updateDeviceWarranty";
        }
        // The body is built from the form text exactly as it stands. The device id comes from the
        // intent and is the same value for add and update.
        AddBaoxiuBody body = new AddBaoxiuBody(mDeviceId, mTvDate.getText().toString(), MoneyUtils.stringMoney2Long(mTvMoney.getText()
                .toString()), mEtServiceName.getText().toString(), mEtContacts.getText().toString(), mEtPhone.getText().toString());
        // Only onNext is handled here: it notifies subscribers tagged "updateDevice", closes the
        // screen and shows a toast.
        execute(getCommonRepository().addOrUpdateDeviceWarranty(urlContent, body), new BaseSubscriber<JSONObject>() {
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
        // The text is parsed back into a date only when it contains the year character of the
        // yyyy年MM月dd日 pattern, meaning it holds a formatted date. Otherwise the picker opens with
        // a null preset.
        if (mTvDate.getText().toString().contains("年")) {
            selectDate = TimeUtils.string2Date(mTvDate.getText().toString(), "yyyy年MM月dd日");
        }
        TimePickerDialog dialog = new TimePickerDialog(this, "请选择出厂日期", TimePickerDialog.SHOW_MODE_YMD, selectDate);
        dialog.setListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Uses the same pattern as the parse above, so reopening the picker starts from
                // the date chosen last time.
                mTvDate.setText(TimeUtils.date2String(date, "yyyy年MM月dd日"));
            }
        });
        dialog.show();
    }
}
