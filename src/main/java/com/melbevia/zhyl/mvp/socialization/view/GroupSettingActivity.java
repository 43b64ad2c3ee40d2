/*
 * Shows a group's avatar, name, intro and follower count, and lets the group's owner change the
 * avatar, name and intro. The group arrives through a sticky "sendGroup" event or from the saved
 * instance state. initData fills the views and decides ownership by comparing the group's member
 * id with the signed-in user's. Each edit goes to the server first; only on success are the view
 * and mGroup updated and "updateGroup" posted, so listening screens reload. Any user can open the
 * member list.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.CommentBottomSheetDialog;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.socialization.model.GroupListModel;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;

import java.io.File;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;

public class GroupSettingActivity extends NormalActivity {
    @BindView(R.id.ivItemAvatar)
    SimpleDraweeView mIvItemAvatar;
    @BindView(R.id.tvItemName)
    TextView mTvItemName;
    @BindView(R.id.tvItemIntro)
    TextView mTvItemIntro;
    @BindView(R.id.tvItemUser)
    TextView mTvItemUser;
    @BindView(R.id.layoutAvatar)
    RelativeLayout mLayoutAvatar;
    @BindView(R.id.layoutName)
    RelativeLayout mLayoutName;
    @BindView(R.id.layoutIntro)
    RelativeLayout mLayoutIntro;
    @BindView(R.id.layoutUser)
    RelativeLayout mLayoutUser;
    @BindView(R.id.layoutEditName)
    LinearLayout mLayoutEditName;
    @BindView(R.id.activity_user_details)
    LinearLayout mActivityUserDetails;

    /**
     * Null until the event or restored state supplies it; the click handlers and the avatar upload
     * read it.
     */
    private GroupListModel.DatasEntity mGroup;
    /**
     * False until initData runs, so before the group arrives the avatar, name and intro rows do
     * nothing.
     */
    private boolean mIsMe;//当前用户是否为圈主


    /**
     * Identifies the photo-picker result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_setting);
        ButterKnife.bind(this);
        // Sticky registration picks up the "sendGroup" message posted by the screen that opened
        // this one.
        EventBus.getDefault().registerSticky(this);
        // After a recreation the sticky message is gone, so the group comes back from the saved state.
        if (savedInstanceState != null && savedInstanceState.getSerializable("group") != null) {
            mGroup = (GroupListModel.DatasEntity) savedInstanceState.getSerializable("group");
            initData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Requires the group entity to be Serializable; this is what restores the screen once the
        // sticky message has been removed.
        outState.putSerializable("group", mGroup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.layoutAvatar, R.id.layoutName, R.id.layoutIntro, R.id.layoutUser})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutAvatar:
                // Non-owners get no response from the avatar, name and intro rows.
                if (!mIsMe) return;
                // The File argument gives the picker a folder under external storage; only the
                // first selected image is used in onActivityResult.
                startActivityForResult(BGAPhotoPickerActivity
                        .newIntent(this, new File(Environment.getExternalStorageDirectory(), "zhyl"), 1, null, true), REQUEST_CODE_CHOOSE_PHOTO);
                break;
            case R.id.layoutName:
                if (!mIsMe) return;
                // A new dialog is created per tap and captured by the callback so it can be closed
                // after the request succeeds.
                final CommentBottomSheetDialog commentBottomSheetDialog = new CommentBottomSheetDialog(this);
                commentBottomSheetDialog.setSubmitListener(new CommentBottomSheetDialog.OnSubmitListener() {
                    @Override
                    public void submit(final String content) {
                        Observable<JSONObject> observable =
                                ServiceApi.updateTitle(mGroup.getGroupId(), content);
                        execute(observable, new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                // On failure nothing here runs, so the dialog stays open and
                                // mGroup keeps the old title.
                                super.onNext(o);
                                mTvItemName.setText(content);
                                mGroup.setTitle(content);
                                commentBottomSheetDialog.dismiss();
                                // Tells screens subscribed to "updateGroup", such as the detail
                                // screen, to fetch the group again.
                                EventBus.getDefault().post(new MsgSoclalization(), "updateGroup");

                            }
                        });

                    }
                });
                // Opens prefilled with the name currently shown in the row.
                commentBottomSheetDialog.show("修改", mTvItemName.getText().toString());
                break;
            case R.id.layoutIntro:
                if (!mIsMe) return;
                editIntro();
                break;
            case R.id.layoutUser:
                Intent goMyGroup = new Intent(this, GroupUserListActivity.class);
                // The member list is open to every user and receives only the group id.
                goMyGroup.putExtra("ubdeda", mGroup.getGroupId());
                UiUtils.startActivity(goMyGroup);
                break;
        }
    }


    /**
     * Follows the same flow as the name edit: the server update comes first, then the intro view,
     * mGroup and an "updateGroup" post, and the dialog closes only on success.
     */
    private void editIntro() {
        final CommentBottomSheetDialog commentBottomSheetDialog = new CommentBottomSheetDialog(this);
        commentBottomSheetDialog.setSubmitListener(new CommentBottomSheetDialog.OnSubmitListener() {
            @Override
            public void submit(final String content) {
                Observable<JSONObject> observable =
                        ServiceApi.updateIntro(mGroup.getGroupId(), content);
                execute(observable, new BaseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        mTvItemIntro.setText(content);
                        mGroup.setIntro(content);
                        commentBottomSheetDialog.dismiss();
                        EventBus.getDefault().post(new MsgSoclalization(), "updateGroup");
                    }
                });

            }
        });
        commentBottomSheetDialog.show("修改", mTvItemIntro.getText().toString());

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "sendGroup")
    public void getMsg(MsgSoclalization msg) {
        // Removed so the message is handled once and not delivered again on a later sticky
        // registration.
        EventBus.getDefault().removeStickyEvent(MsgSoclalization.class, "sendGroup");
        mGroup = msg.getGroup();
        initData();
    }

    private void initData() {
        // Ownership means the group's member id equals the signed-in user's; the comparison needs
        // a non-null member id on the group.
        mIsMe = mGroup.getMemberId().equals(WEApplication.getUserEntity().memberId);
        mTvItemName.setText(mGroup.getTitle());
        mTvItemIntro.setText(mGroup.getIntro());
        // A follow count of 12 shows as "12人".
        mTvItemUser.setText(mGroup.getFollowCount() + "人");
        mIvItemAvatar.setImageURI(mGroup.getGroupAvatar());
    }

    /**
     * Set inside the upload step so the later success handler can show and store the same URL.
     */
    private String mImgUrl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match, so a cancelled pick does nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // The upload and the avatar update run in sequence: the upload's result supplies the
            // URL, and if the upload fails the update request is never made.
            execute(UploadImgRxUtils.getUploadImgListObservable(this, BGAPhotoPickerActivity.getSelectedImages(data).get(0))
                    .flatMap(new Func1<List<UploadModel>, Observable<JSONObject>>() {
                        @Override
                        public Observable<JSONObject> call(List<UploadModel> uploadModels) {
                            mImgUrl = uploadModels.get(0).getData().getImgUrl();
                            return ServiceApi.updateGroupAvatar(mGroup.getGroupId(), mImgUrl);
                        }
                    }), new BaseSubscriber<JSONObject>() {
                @Override
                public void onNext(JSONObject jsonObject) {
                    super.onNext(jsonObject);
                    // Runs only after both requests succeed.
                    mIvItemAvatar.setImageURI(mImgUrl);
                    mGroup.setGroupAvatar(mImgUrl);
                    ToastUtils.showShortToast("修改成功");
                    EventBus.getDefault().post(new MsgSoclalization(), "updateGroup");
                }
            });
        }
    }
}
