/*
 * Screen for creating a group: the user picks at most one avatar image, types a name and an intro,
 * then taps the title bar's right button. Submitting uploads the picked image first and feeds the
 * returned URL into an AddGroupBody sent through CommonRepository.addGroup. On success it posts a
 * TAG_UPDATE_GROUP event so group lists refresh, then closes. The avatar path in mImgUrl is shared
 * by the picker result, the delete button and the submit step.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.socialization.model.body.AddGroupBody;
import com.melbevia.zhyl.mvp.socialization.model.msg.MsgSoclalization;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class CreateGroupActivity extends NormalActivity {

    @BindView(R.id.title)
    TitleView mTitle;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.ivDeleteAvatars)
    ImageView mIvDeleteAvatars;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.etIntro)
    EditText mEtIntro;

    /**
     * Local file path of the picked avatar; null before any pick and an empty string after the
     * delete button clears it.
     */
    private String mImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTitle.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createGroup();
            }
        });
    }

    private void createGroup() {
        final String name = mEtName.getText().toString();
        final String intro = mEtIntro.getText().toString();
        // The repository is fetched from the application's component on each submit rather than
        // kept in a field.
        final CommonRepository repository = ((WEApplication) getApplication()).getAppComponent().repositoryManager()
                .createRepository(CommonRepository.class);

        // The upload observable runs first; flatMap starts the addGroup request only when the
        // upload emits its result list, so the group is created with a server URL.
        Observable observable = UploadImgRxUtils.getUploadImgListObservable(this, mImgUrl)
                .flatMap(new Func1<List<UploadModel>, Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call(List<UploadModel> list) {
                        // Takes the first upload result as the single avatar, so this relies on
                        // the upload step emitting at least one UploadModel.
                        AddGroupBody body = new AddGroupBody(list.get(0).getData().getImgUrl(), name, intro);
                        return repository.addGroup(body);
                    }
                });

        execute(observable, new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                super.onNext(jsonObject);

                // The event is posted and the screen closed only in onNext, so a failed request
                // leaves the form open with its input intact.
                EventBus.getDefault().post(new MsgSoclalization(), MsgSoclalization.TAG_UPDATE_GROUP);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_avatar, R.id.ivDeleteAvatars})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Opens the photo picker with a maximum of one image; request code 123 must match
                // the case handled in onActivityResult.
                startActivityForResult(BGAPhotoPickerActivity.newIntent(this, ImageUtils.getImgSavePhotoFile(), 1, null, true), 123);
                break;
            case R.id.ivDeleteAvatars:
                // Clearing the path also clears the preview and hides the delete button until
                // another image is picked.
                mImgUrl = "";
                mIvAvatar.setImageURI(mImgUrl);
                mIvDeleteAvatars.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored, so the previous avatar stays in place.
        if (resultCode == RESULT_OK) {
            ArrayList<String> images = BGAPhotoPickerActivity.getSelectedImages(data);
            switch (requestCode) {
                case 123:
                    mImgUrl = images.get(0);
                    mIvAvatar.setImageURI("file://" + mImgUrl);
                    mIvDeleteAvatars.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
