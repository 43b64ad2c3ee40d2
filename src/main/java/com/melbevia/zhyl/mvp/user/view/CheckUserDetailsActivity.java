/*
 * Fetches another user's profile using the id in the "ubdeda" extra and fills read-only views with
 * it once the response arrives. The back icon only closes the screen.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

/**
 * 查看用户信息
 */
public class CheckUserDetailsActivity extends NormalActivity {

    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.ivAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvCount)
    TextView mTvCount;
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.rbMe)
    RatingBar mRbMe;
    @BindView(R.id.tvItemIntro)
    TextView mTvItemIntro;
    @BindView(R.id.layoutIntro)
    RelativeLayout mLayoutIntro;
    @BindView(R.id.tvItemPhone)
    TextView mTvItemPhone;
    @BindView(R.id.layoutPhone)
    RelativeLayout mLayoutPhone;
    @BindView(R.id.layoutEditName)
    LinearLayout mLayoutEditName;
    @BindView(R.id.activity_user_details)
    LinearLayout mActivityUserDetails;
    /**
     * Null until the request succeeds. initData reads it, so it must only run after onNext has
     * assigned it.
     */
    private UserModel mUserModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_user_detail);
        ButterKnife.bind(this);
        // The id is passed to the request as is, including null when the extra is missing.
        String uid = getIntent().getStringExtra("ubdeda");
        getData(uid);
    }

    private void getData(String id) {
        execute(ServiceApi.getUserDetail(id), new BaseSubscriber<UserModel>() {
            @Override
            public void onNext(UserModel model) {
                super.onNext(model);
                mUserModel = model;
                // The views are filled only from the response callback, so they keep their layout
                // defaults until the data arrives.
                initData();
            }
        });
    }

    private void initData() {
        mTvName.setText(mUserModel.nickName);
        // The completed-count text wraps memberScore between two fixed strings.
        mTvCount.setText("已完成" + mUserModel.memberScore + "单");
        mRbMe.setRating(mUserModel.memberLevel);
        mTvItemIntro.setText(mUserModel.intro);
        // phone must not be null, because the StringBuilder constructor needs a string.
        StringBuilder builder = new StringBuilder(mUserModel.phone);
       // Characters 3 to 6 are masked. For example, "12345678901" becomes "123****8901". A number
       // shorter than 7 is masked from index 3 to its end, and one shorter than 3 makes replace
       // throw.
       mTvItemPhone.setText(builder.replace(3, 7, "****").toString());
        mIvAvatar.setImageURI(mUserModel.avatar);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
