/*
 * Shows the details of one device post and its comment list, and passes user actions to
 * DeviceDetailsPresenter. At start-up the id and type from the launching intent go to the
 * presenter. The presenter then starts loading, and the results come back through setLouZhuData,
 * initImagesRV, iniCommonRV and setCommentCount, which fill the screen. New comments and replies
 * share the mDialog field, so dismissCommentDialog closes whichever sheet was opened last. The
 * activity stays registered with EventBus for its lifetime and closes itself when a
 * TAG_ACCEPT_PROJECT event arrives.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.qqtheme.framework.util.DateUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.manage.RongCloudManage;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.CommentBottomSheetDialog;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.model.model.DeviceDetailsModel;
import com.melbevia.zhyl.mvp.home.presenter.DeviceDetailsPresenter;
import com.melbevia.zhyl.mvp.home.view.I.IDeviceDetailsView;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.view.MemberDetailsActivity;
import com.melbevia.zhyl.mvp.user.view.NewLoginActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DeviceDetailsActivity extends BaseActivity<DeviceDetailsPresenter> implements IDeviceDetailsView {
    @BindView(R.id.ivUserAvatar)
    SimpleDraweeView mIvUserAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.tvUserCompany)
    TextView mTvUserCompany;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.tvCity)
    TextView mTvCity;
    @BindView(R.id.tvBrand)
    TextView mTvBrand;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.rvImages)
    RecyclerView mRvImages;
    @BindView(R.id.tvCommonCount)
    TextView mTvCommonCount;
    @BindView(R.id.rvCommon)
    RecyclerView mRvCommon;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tvOffer)
    TextView mTvOffer;
    @BindView(R.id.ivUrgency)
    ImageView mIvUrgency;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.tvWords)
    TextView mTvWords;
    @BindView(R.id.tvCollection)
    TextView mTvCollection;
    @BindView(R.id.activity_device_details)
    LinearLayout mActivityDeviceDetails;
    /**
     * The most recently opened comment or reply sheet. Each open replaces it, so
     * dismissCommentDialog only reaches the latest one.
     */
    private CommentBottomSheetDialog mDialog;
    /**
     * The post passed in by the presenter. It is null until setLouZhuData runs, and onViewClicked
     * checks for that before reading memberId.
     */
    private DeviceDetailsModel mEntity;

    /**
     * Type and id come from the launching intent, with type defaulting to 0 when the extra is
     * absent. Both go to the presenter and are passed on unchanged to CreateDeviceProjectActivity.
     */
    private int mType;
    private String mId;

    @Override
    protected int initView() {
        return R.layout.activity_device_details;
    }

    @Override
    protected void initData() {
        getIntentData();
    }

    @Override
    protected DeviceDetailsPresenter getPresenter() {
        return new DeviceDetailsPresenter(this, ((WEApplication) getApplication()).getAppComponent());
    }

    @Override
    public void setTitle(String title) {
        mTitleView.setTitle(title);
    }

    @Override
    public void setSubmitTv(String s) {
        mTvSubmit.setText(s);
    }

    @Override
    public void setLouZhuData(DeviceDetailsModel entity) {
        mEntity = entity;
        // The title bar's right action reads mEntity when tapped and opens a chat with the poster.
        // Users who are not logged in are sent to the login screen instead.
        mTitleView.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (WEApplication.getUserEntity() == null) {
                    UiUtils.startActivity(NewLoginActivity.class);
                } else {
                    RongCloudManage.startChat(DeviceDetailsActivity.this, mEntity.memberId, mEntity.nickName);
                }
            }
        });
        mIvUserAvatar.setImageURI(entity.avatar);
        mTvUserName.setText(entity.nickName);
        mTvBrand.setText("设备品牌:" + entity.deviceBrandName);
        mRatingBar.setRating(entity.memberLevel);
        // createDate is parsed and shown again in year-month-day form only.
        Date date = DateUtils.parseDate(entity.createDate);
        mTvDate.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
        mTvType.setText("设备分类：" + entity.deviceCategoryNameFirst);
        mTvContent.setText(entity.content);
        // This movement method is what lets the ClickableSpans added by getPhoneContent respond to
        // taps. Without it the spans are shown but tapping them does nothing.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the plain text set just above with a spanned copy, but only when at least one
        // 11-digit run is found.
        getPhoneContent(entity.content);
        mTvCity.setText(entity.province + entity.city + entity.county);
        mTvOffer.setText(MoneyUtils.cent2StringPrice(entity.price, entity.maxPrice));
        // Only an urgency of exactly 1 shows the urgent icon; every other value hides it.
        if (entity.urgency == 1) {
            mIvUrgency.setVisibility(View.VISIBLE);
        } else {
            mIvUrgency.setVisibility(View.GONE);
        }
        // Hides the submit button when the logged-in member is the poster. Nothing here makes it
        // visible again, so in every other case it keeps the layout's visibility.
        if (WEApplication.isLogin()) {
            if (WEApplication.getUserEntity().memberId.equals(entity.memberId)){
                mTvSubmit.setVisibility(View.GONE);
            }
        }
    }

    // Turns every run of exactly 11 digits in the text into a tap-to-dial link
    private void getPhoneContent(String s) {
        char[] chars = s.toCharArray();
        StringBuffer buffer = new StringBuffer();
        List<Integer> ints = new ArrayList<>();
        List<String> phones = new ArrayList<>();
        // Each non-digit ends the current digit run. A run of exactly 11 digits is recorded with i
        // as its exclusive end, and a run of any other length is thrown away. For "tel
        // 13800000000." the dot at index 15 closes a run that starts at 4, so 15 is stored; a
        // 12-digit run would be dropped entirely.
        for (int i = 0;i<chars.length;i++){
            if (chars[i]<='9'&&chars[i]>='0'){
              buffer.append(chars[i]);
            }else {
                if (buffer.length()==11){
                    ints.add(i);
                    phones.add(buffer.toString());
                    buffer.delete(0,buffer.length());
                }else {
                    buffer.delete(0,buffer.length());
                }
            }

        }
        // A run that reaches the end of the text has no non-digit to close it, so it is checked
        // here using s.length() as its end index.
        String s1 = buffer.toString();
        if (s1.length()==11){
            ints.add(s.length());
            phones.add(s1);
        }
        if (ints.size()>0){
            SpannableStringBuilder style = new SpannableStringBuilder(s);
            for (int i=0;i<ints.size();i++){
                // A fixed copy of the loop index, so each span's click handler dials the number
                // that belongs to that span.
                final int finalI = i;
                ClickableSpan span = new ClickableSpan() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(View widget) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+phones.get(finalI)));
                        startActivity(intent);
                    }
                };
                // Each stored end index minus 11 gives the start of the run, so the span covers
                // exactly the digits. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                // outside the link.
                style.setSpan(span,ints.get(i)-11,ints.get(i),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvContent.setText(style);
        }
    }


    @Override
    public void initImagesRV(final BaseQuickAdapter adapter) {
        // The tapped item is turned into a string with String.valueOf and passed to the photo
        // preview as the image path.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                UiUtils.startActivity(BGAPhotoPreviewActivity.newIntent(DeviceDetailsActivity.this, null, String.valueOf(adapter.getItem(i))));
            }
        });
        mRvImages.setLayoutManager(new LinearLayoutManager(this));
        mRvImages.setAdapter(adapter);
        // With nested scrolling disabled, the list does not handle scroll gestures separately from
        // its parent.
        mRvImages.setNestedScrollingEnabled(false);
    }



    @Override
    public void setCommentCount(int count) {
        // The count is placed inside the label's full-width parentheses; for example, 3 becomes
        // 留言（3）.
        mTvCommonCount.setText(String.format("留言（%d）", count));
    }

    @Override
    public void iniCommonRV(final BaseQuickAdapter adapter) {
        UiUtils.configRecycleView(mRvCommon, new LinearLayoutManager(this), false);
        mRvCommon.setAdapter(adapter);
        mRvCommon.setNestedScrollingEnabled(false);

        // Tapping any comment row opens a reply sheet tied to that row's position.
        mRvCommon.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                replyCommon(position);
            }
        });
    }

    @Override
    public void setSubmitText(String s) {
        mTvSubmit.setText(s);
    }

    @Override
    public void goSubmitProject() {
        // Passes on the id and type this activity was started with, under the same extra keys.
        Intent intent = new Intent(this,CreateDeviceProjectActivity.class);
        intent.putExtra("ubdeda",mId);
        intent.putExtra("intenttypekey",mType);
        UiUtils.startActivity(intent);
    }

    /**
     * Opens a new bottom sheet on every call. The submitted text goes to the presenter together
     * with the position of the tapped comment.
     */
    private void replyCommon(final int position) {
        mDialog = new CommentBottomSheetDialog(this);
        mDialog.setSubmitListener(new CommentBottomSheetDialog.OnSubmitListener() {
            @Override
            public void submit(String s) {
                mPresenter.replyCommon(position, s);
            }
        });
        mDialog.show();
    }

    /**
     * Id and type are set on the presenter before it is asked to load the post, set up the comment
     * list and request the list with argument 1.
     */
    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
        mType = getIntent().getIntExtra("intenttypekey", 0);
        mPresenter.setId(mId);
        mPresenter.setType(mType);
        mPresenter.requestLouzhuData();
        mPresenter.initCommonRV();
        mPresenter.requestListData(1);
    }

    public void dismissCommentDialog() {
        mDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate. The EventBus registration here is undone in
        // onDestroy, so getMsg stops receiving events once the activity is gone.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    /**
     * The avatar, name, rating and urgency icon all open the poster's member page, passing
     * memberId under the ubdeda extra. Taps made before the post has loaded are ignored.
     */
    @OnClick({R.id.tvUserName, R.id.ratingBar, R.id.ivUserAvatar, R.id.ivUrgency})
    public void onViewClicked(View view) {
        if (mEntity == null) {
            return;
        }
        Intent intent = new Intent(DeviceDetailsActivity.this,MemberDetailsActivity.class);
        intent.putExtra("ubdeda",mEntity.memberId);
        UiUtils.startActivity(intent);
    }

    @OnClick({R.id.tvWords, R.id.tvCollection, R.id.tvSubmit, R.id.tvShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvWords:
                // Starts a top-level comment: the sheet's text goes to addComment. replyCommon, by
                // contrast, targets a specific row.
                mDialog = new CommentBottomSheetDialog(DeviceDetailsActivity.this);
                mDialog.setSubmitListener(new CommentBottomSheetDialog.OnSubmitListener() {
                    @Override
                    public void submit(String s) {
                        mPresenter.addComment(s);
                    }
                });
                mDialog.show();
                break;
            case R.id.tvCollection:
                break;
            case R.id.tvSubmit:
                // Only logged-in users can submit. Anyone else gets a short toast and is sent to
                // the login screen.
                if (WEApplication.getUserEntity() != null){
                    mPresenter.submit();
                }else {
                    ToastUtils.showShortToast("请先登录");
                    UiUtils.startActivity(DeviceDetailsActivity.this,NewLoginActivity.class);
                }
                break;
            case R.id.tvShare:
                mPresenter.share(DeviceDetailsActivity.this,null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * A row-click listener that logs each tap and previews the tapped item, converting it with
     * String.valueOf just as initImagesRV does.
     */
    public class ImgItemClick extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            DebugUtils.printELog("点了一次图片");
            UiUtils.startActivity(BGAPhotoPreviewActivity.newIntent(DeviceDetailsActivity.this, null, String.valueOf(adapter.getItem(position))));
        }
    }
    /**
     * Runs on the main thread for MsgDevice events posted with the TAG_ACCEPT_PROJECT tag and
     * closes this screen. The event's contents are not read.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = "TAG_ACCEPT_PROJECT")
    public void getMsg(MsgDevice msgDevice){
        finish();
    }
}
