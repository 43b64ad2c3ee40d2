/*
 * Collects a cancellation reason and, once the user confirms in a dialog, sends a cancel request
 * for the id passed in the Intent. An empty reason is rejected with a toast before any dialog
 * appears. On success it shows a toast, posts MsgDevice under "TAG_ACCEPT_PROJECT" and closes the
 * screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.manage.DeviceManage;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;

import org.simple.eventbus.EventBus;

public class DeviceCancelActivity extends NormalActivity {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.etContent)
    EditText mEtContent;
    @BindView(R.id.tvCancel)
    TextView mTvCancel;
    /**
     * Both values come from the launching Intent and are read once in onCreate.
     */
    private String mId;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_cancel);
        ButterKnife.bind(this);
        getIntenteData();
    }

    private void getIntenteData() {
        // -1 marks an Intent with no "intenttypekey" extra, and onViewClicked branches on that
        // value.
        mType = getIntent().getIntExtra("intenttypekey", -1);
        mId = getIntent().getStringExtra("ubdeda");
    }

    @OnClick(R.id.tvCancel)
    public void onViewClicked() {
        final String content = mEtContent.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShortToast("取消原因不能为空");
        } else {
            // One subscriber instance is shared by both branches, so success handling is the same
            // whichever branch ran.
            BaseSubscriber baseSubscriber = new BaseSubscriber() {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    ToastUtils.showShortToast("取消成功");
                    EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                    finish();
                }
            };
            // In either branch nothing is sent until the dialog's right-hand action calls onRight.
            // Dismissing the dialog any other way sends no request.
            if (mType == -1) {
                DeviceManage.showOperationDialog(this, 3, new DeviceManage.OnRightClickListener() {
                    @Override
                    public void onRight() {
                        // Both the id and the trimmed-free reason text are passed exactly as
                        // captured when the button was tapped.
                        execute(DeviceManage.getCancelCreateObservable(mId, content), baseSubscriber);
                    }
                });
            } else {
                DeviceManage.showOperationDialog(this, 3, new DeviceManage.OnRightClickListener() {
                    @Override
                    public void onRight() {
                        execute(DeviceManage.getCancelCreateObservable(mId, content), baseSubscriber);
                    }
                });
            }
        }
    }
}
