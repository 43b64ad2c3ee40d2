/*
 * Shows the signed-in member's profile and sends taps on its rows to editing, verification,
 * card-binding and photo screens. initData sends three requests through execute. The profile fills
 * the header and rows and is also stored as the application-wide user entity. The tag and
 * image-count requests use the member id of whatever entity is already stored. mUserModel, set by
 * the profile response, feeds the click handlers and goAuth. A new avatar goes from the photo
 * picker to an upload, then to an avatar edit, then to an "updateUser" event whose handler reruns
 * initData; status events 102 and 10002 also reload the screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.utils.ConstUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.manage.AuthManage;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ImageUtils;
import com.melbevia.zhyl.app.utils.UploadImgRxUtils;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.home.view.EditPhoneActivity;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.MemberImageModel;
import com.melbevia.zhyl.mvp.user.model.model.TagModel;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;

public class UserDetailsActivity extends NormalActivity {

    @BindView(R.id.activity_user_details)
    LinearLayout mActivityUserDetails;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvCount)
    TextView mTvCount;
    @BindView(R.id.rbMe)
    RatingBar mRbMe;
    @BindView(R.id.tvItemName)
    TextView mTvItemName;
    @BindView(R.id.tvItemIntro)
    TextView mTvItemIntro;
    @BindView(R.id.tvItemAuth)
    TextView mTvItemAuth;
    @BindView(R.id.tvItemCompany)
    TextView mTvItemCompany;
    @BindView(R.id.tvItemCard)
    TextView mTvItemCard;
    @BindView(R.id.tvItemPhone)
    TextView mTvItemPhone;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tvTag1)
    TextView mTvTag1;
    @BindView(R.id.tvTag2)
    TextView mTvTag2;
    @BindView(R.id.tvTag3)
    TextView mTvTag3;
    @BindView(R.id.tvTag)
    TextView mTvTag;

    @BindView(R.id.layoutCareerList)
    RelativeLayout mLayoutCareerList;
    @BindView(R.id.layoutName)
    RelativeLayout mLayoutName;
    @BindView(R.id.layoutIntro)
    RelativeLayout mLayoutIntro;
    @BindView(R.id.layoutAuth)
    RelativeLayout mLayoutAuth;
    @BindView(R.id.layoutCompany)
    RelativeLayout mLayoutCompany;
    @BindView(R.id.layoutCard)
    RelativeLayout mLayoutCard;
    @BindView(R.id.layoutPhone)
    RelativeLayout mLayoutPhone;
    @BindView(R.id.layoutEditName)
    LinearLayout mLayoutEditName;
    @BindView(R.id.tvImages)
    TextView mTvImages;
    @BindView(R.id.layoutImages)
    RelativeLayout mLayoutImages;

    /**
     * Latest profile from getUserIndex, read by the name, intro and verification handlers; it
     * stays null until the first profile response arrives.
     */
    private UserModel mUserModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        ButterKnife.bind(this);
        initData();
        // Registration lasts until onDestroy, so events posted while another screen is on top
        // still refresh this one.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Each call sends all three requests again, so every reload event refreshes the header, the
     * tags and the photo count together.
     */
    private void initData() {
        execute(ServiceApi.getUserIndex(), new BaseSubscriber<UserModel>() {
            @Override
            public void onNext(UserModel model) {
                super.onNext(model);

                mUserModel = model;
                // Storing the profile globally is what later initData calls and the avatar upload
                // path read their memberId and avatar from.
                WEApplication.setUserEntity(mUserModel);
                mTvName.setText(mUserModel.nickName);
                // Only authStatus 2 adds the badge, and no branch removes it, so a badge set once
                // stays through later reloads.
                if (mUserModel.authStatus == 2) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_user_auth);
                    mTvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // The first number is the whole days between createDate and now as TimeUtils
                // counts them, the second is completeOrder; a member created 30 days ago with 5
                // orders gets 30 and 5 in the two %d slots.
                mTvCount.setText(String.format("匠龄%d天  已完成%d单"
                        , TimeUtils.getTimeSpanByNow(mUserModel.createDate, ConstUtils.TimeUnit.DAY)
                        , mUserModel.completeOrder));
                mRbMe.setRating(mUserModel.memberLevel);
                mTvItemName.setText(mUserModel.nickName);
                mTvItemIntro.setText(mUserModel.intro);
                mTvItemAuth.setText(mUserModel.getAuthStr());
                mTvItemCard.setText(mUserModel.accountStatusStr);
                // Characters at indices 3 to 6 become four asterisks, so "12345678901" shows as
                // "123****8901"; StringBuilder.replace clamps the end to the length, so a
                // 5-character value keeps its first three characters followed by "****".
                StringBuilder sb = new StringBuilder(mUserModel.phone);
                mTvItemPhone.setText(sb.replace(3, 7, "****").toString());

                mIvAvatar.setImageURI(mUserModel.avatar);
            }
        });

        // This is read right after the profile request is sent, so the next two requests use the
        // entity already in WEApplication, which need not be the one this profile response will
        // store; with none stored the screen closes and neither request is made.
        UserModel userEntity = WEApplication.getUserEntity();
        if (userEntity == null) {
            finish();
            return;
        }
        execute(ServiceApi.getMemberLabels(userEntity.memberId), new BaseSubscriber<List<TagModel>>() {
            @Override
            public void onNext(List<TagModel> tagModels) {
                // Up to three tags are shown, each as content(count), so content "A" with count 4
                // becomes "A(4)"; a short list or a null entry leaves that slot untouched, and
                // entries past the third are ignored.
                if (tagModels.size() > 0 && tagModels.get(0) != null) {
                    mTvTag1.setVisibility(View.VISIBLE);
                    mTvTag1.setText(tagModels.get(0).content + "(" + tagModels.get(0).count + ")");
                }
                if (tagModels.size() > 1 && tagModels.get(1) != null) {
                    mTvTag2.setVisibility(View.VISIBLE);
                    mTvTag2.setText(tagModels.get(1).content + "(" + tagModels.get(1).count + ")");
                }
                if (tagModels.size() > 2 && tagModels.get(2) != null) {
                    mTvTag3.setVisibility(View.VISIBLE);
                    mTvTag3.setText(tagModels.get(2).content + "(" + tagModels.get(2).count + ")");
                }
            }
        });
        execute(ServiceApi.getMemberImages(userEntity.memberId), new BaseSubscriber<MemberImageModel>() {
            @Override
            public void onNext(MemberImageModel model) {
                super.onNext(model);
                // Shows the size of the images list followed by " 张", the same text the "images"
                // event writes.
                mTvImages.setText(model.images.size() + " 张");
            }
        });


    }

    /**
     * The verification screen opens only once AuthManage.checkHasPassword calls back
     * onHasPassword; isPrivate decides whether authStatus or businessAuthStatus is passed to it.
     */
    private void goAuth() {
        AuthManage.checkHasPassword(this, new AuthManage.HasPasswordListener() {
            @Override
            public void onHasPassword() {
                if (mUserModel.isPrivate()) {
                    AuthManage.goAuthActivity(UserDetailsActivity.this, mUserModel.authStatus);
                } else {
                    AuthManage.goAuthActivity(UserDetailsActivity.this, mUserModel.businessAuthStatus);
                }
            }
        });
    }

    private void bindCard() {
        AuthManage.goBinCard(this);
    }

    /**
     * Links the picker launched in editAvatar to the branch in onActivityResult that handles its
     * result.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;

    private void editAvatar() {
        startActivityForResult(BGAPhotoPickerActivity.newIntent(this,
                ImageUtils.getImgSavePhotoFile(), 1, null, true), REQUEST_CODE_CHOOSE_PHOTO);
    }

    /**
     * layoutCompany and layoutEditName are bound here but have no case below, so their taps reach
     * default and do nothing.
     */
    @OnClick({R.id.iv_avatar, R.id.iv_back, R.id.layoutName, R.id.layoutIntro, R.id.layoutAuth
            , R.id.layoutCompany, R.id.layoutCard, R.id.layoutPhone, R.id.layoutEditName, R.id.layoutImages, R.id.layoutCareerList})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // 点击切换用户头像
                editAvatar();
                break;
            case R.id.layoutName:
                Intent intent = new Intent(this, EditNameActivity.class);
                intent.putExtra("name", mUserModel.nickName);
                UiUtils.startActivity(intent);
                break;
            case R.id.layoutIntro:
                Intent intent2 = new Intent(this, EditIntroActivity.class);
                // The intro is passed under the same "name" key the name editor receives.
                intent2.putExtra("name", mUserModel.intro);
                UiUtils.startActivity(intent2);
                break;
            case R.id.layoutAuth:
                goAuth();
                break;
            case R.id.layoutImages:
                UiUtils.startActivity(this, MemberImageActivity.class);
                break;
            case R.id.layoutCareerList:
                UiUtils.startActivity(this, MemberCareerActivity.class);
                break;
            case R.id.layoutCard:
                bindCard();
                break;
            case R.id.layoutPhone:
                UiUtils.startActivity(this, EditPhoneActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and any other request code are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            // Only the first selected path is uploaded.
            String picturePath = BGAPhotoPickerActivity.getSelectedImages(data).get(0);

            // 上传图片
            execute(UploadImgRxUtils.getUploadImgListObservable(this, picturePath), new BaseSubscriber<List<UploadModel>>() {
                @Override
                public void onNext(List<UploadModel> uploadModels) {
                    super.onNext(uploadModels);
                    // The first upload result's URL goes to editAvatar; only after that request
                    // succeeds is the cached avatar replaced and "updateUser" posted, which
                    // reaches getMsg(MsgUser) below and reloads the whole profile.
                    String imgUrl = uploadModels.get(0).getData().getImgUrl();
                    Observable<JSONObject> observable = ServiceApi.editAvatar(imgUrl);
                    UserDetailsActivity.this.execute(observable, new BaseSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            WEApplication.getUserEntity().avatar = imgUrl;
                            EventBus.getDefault().post(new MsgUser(), "updateUser");
                        }
                    });
                }
            });
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void getMsg(MsgStatus msg) {
        // Actions 102 and 10002 both reload; any other action is ignored.
        switch (msg.getAction()) {
            case 102:
            case 10002:
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Both MsgUser handlers take the same type, so the tag picks which one runs; "updateUser"
     * reloads everything through initData.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateUser")
    public void getMsg(MsgUser msg) {
        initData();
    }

    /**
     * "images" events set the photo count from imagesCount directly, without a new request.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "images")
    public void getUserMsg(MsgUser msg) {
        mTvImages.setText(msg.imagesCount + " 张");
    }
}
