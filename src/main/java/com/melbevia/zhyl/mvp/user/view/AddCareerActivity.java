/*
 * Screen that adds one work-history entry, or edits the one passed in as the serializable "data"
 * extra. onCreate binds the views, reads the extra, and then initView fills the form and stores
 * the add or edit endpoint in mUrl. Submitting copies the form into mData, posts it to mUrl and
 * broadcasts "updateCareer" on success. In edit mode the title bar's right action deletes the
 * entry by careerId and broadcasts "removeCareer". Entry and leave times are picked as year-month
 * strings such as 2020年05月.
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
import com.melbevia.zhyl.app.widget.TimePickerDialog;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.CareerModel;

import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * 添加一个工作经历
 */
public class AddCareerActivity extends NormalActivity {


    @BindView(R.id.tvTitle)
    TitleView mTvTitle;
    @BindView(R.id.etCompanyName)
    EditText mEtCompanyName;
    @BindView(R.id.etJob)
    EditText mEtJob;
    @BindView(R.id.tvEntryTime)
    TextView mTvEntryTime;
    @BindView(R.id.tvOutTime)
    TextView mTvOutTime;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    /**
     * The entry being edited; null means add mode until submit creates a fresh one.
     */
    private CareerModel.DatasEntity mData;
    /**
     * Endpoint chosen in initView; submit relies on it having been set there first.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_career);
        ButterKnife.bind(this);
        // Must run before initView, which branches on mData.
        getIntentData();
        initView();
    }


    private void initView() {
        if (mData != null) {
            mTvTitle.setRightTv("删除");
            mTvTitle.setRightCilckListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除工作经历
                    removeCareer();
                }
            });
            mEtCompanyName.setText(mData.companyName);
            mEtJob.setText(mData.job);
            mTvEntryTime.setText(mData.entryTime);
            mTvOutTime.setText(mData.outTime);
            //编辑
            mUrl = "/docapi/memberCareer/editCareer";
        } else {
            //添加
            mUrl = "/docapi/memberCareer/addCareer";
        }

    }


    private void getIntentData() {
        mData = (CareerModel.DatasEntity) getIntent().getSerializableExtra("data");
    }

    //删除我的工作经历
    private void removeCareer() {
        // Only reachable in edit mode, because the delete action is wired only when mData is
        // non-null.
        execute(ServiceApi.removeCareer(mData.careerId), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtils.showShortToast("删除成功");
                // Carries the removed careerId so listeners on the "removeCareer" tag know which
                // entry went away.
                EventBus.getDefault().post(new MsgUser(mData.careerId), "removeCareer");
                finish();
            }
        });
    }


    private void showPickerDialog(TextView timeView, String title) {
        Date selectTime = null;
        // Only text containing 年 is parsed as a previous choice; any other text, such as an empty
        // field, leaves selectTime null so the picker opens without a preset.
        if (timeView.getText().toString().contains("年")) {
            selectTime = TimeUtils.string2Date(timeView.getText().toString(), "yyyy年MM月");
        }
        final TimePickerDialog dialog = new TimePickerDialog(this, title, TimePickerDialog.SHOW_MODE_YM, selectTime);
        dialog.setListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes year and month only, e.g. May 2020 becomes 2020年05月, the same pattern
                // that is parsed back above.
                timeView.setText(TimeUtils.date2String(date, "yyyy年MM月"));
            }
        });
        dialog.show();
    }

    @OnClick(R.id.tvEntryTime)
    public void onMTvEntryTimeClicked() {
        showPickerDialog(mTvEntryTime, "请选择入职时间");
    }

    @OnClick(R.id.tvOutTime)
    public void onMTvOutTimeClicked() {
        showPickerDialog(mTvOutTime, "请选择离职时间");
    }

    @OnClick(R.id.tvSubmit)
    public void onMTvSubmitClicked() {
        //保存个人履历
        if (mData == null) mData = new CareerModel.DatasEntity();
        // Form values are copied as typed, empty ones included; in add mode mData was just created
        // above.
        mData.companyName = mEtCompanyName.getText().toString();
        mData.job = mEtJob.getText().toString();
        mData.entryTime = mTvEntryTime.getText().toString();
        mData.outTime = mTvOutTime.getText().toString();

        // mUrl alone decides add versus edit; the same mData object is sent to either endpoint.
        execute(getCommonRepository().addOrEditCareer(mUrl, mData), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtils.showShortToast("操作成功");
                // Posted without a careerId, unlike the delete event.
                EventBus.getDefault().post(new MsgUser(), "updateCareer");
                finish();
            }
        });


    }
}
