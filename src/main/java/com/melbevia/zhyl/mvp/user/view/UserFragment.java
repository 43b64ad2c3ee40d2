/*
 * Shows the signed-in user's profile page and routes its taps to other screens. When the fragment
 * becomes visible and the user is logged in, setData fetches the user index, stores it
 * application-wide and fills the header views. It then chains getMemberCard, whose result is kept
 * in mCard. onClick reads mCard to decide which card screen to open. Two EventBus subscribers
 * re-run the fetches: a MsgUser tagged 'updateUser' reloads everything, while a MsgStatus with
 * action 20000 refetches only the card.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ConstUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalFragment;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.CSUtils;
import com.melbevia.zhyl.mvp.common.model.message.MsgLogin;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.model.event.MsgUser;
import com.melbevia.zhyl.mvp.user.model.model.Card;
import com.melbevia.zhyl.mvp.user.model.model.UserModel;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * =======================================
 *
 * 用户
 *
 * =======================================
 */
public class UserFragment extends NormalFragment {
    /**
     * Time of the last accepted resume check in milliseconds; it starts at 0, so the first check
     * after login always passes.
     */
    private long mLastTimeMills;
    @BindView(R.id.tvMeProject)
    TextView mTvMeProject;
    @BindView(R.id.tvMeCreate)
    TextView mTvMeCreate;
    @BindView(R.id.layoutDevManage)
    RelativeLayout mLayoutDevManage;
    @BindView(R.id.layoutMeCollect)
    RelativeLayout mLayoutMeCollect;
    @BindView(R.id.layoutMeFriend)
    RelativeLayout mLayoutMeFriend;
    @BindView(R.id.layoutMeInteg)
    RelativeLayout mLayoutMeInteg;
    @BindView(R.id.layoutMeSubscrption)
    RelativeLayout mLayoutMeSubscrption;
    @BindView(R.id.layoutMeSetting)
    RelativeLayout mLayoutMeSetting;
    @BindView(R.id.layoutMePhone)
    RelativeLayout mLayoutMePhone;
    @BindView(R.id.layoutMeInfo)
    RelativeLayout mLayoutMeInfo;
    @BindView(R.id.layoutMeRecomm)
    RelativeLayout mLayoutMeRecomm;
    @BindView(R.id.tvTag)
    TextView mTvTag;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvCompany)
    TextView mTvCompany;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    /**
     * Result of the last getMemberCard call; null before that call returns or after it fails, in
     * which case tapping the member-card row opens nothing.
     */
    private Card mCard;
    @BindView(R.id.rb_me)
    RatingBar mRbMe;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, view);
        // Needed so the @Subscriber methods below receive events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (WEApplication.isLogin()) {
            long nowTimeMills = TimeUtils.getNowTimeMills();
            // Passes only when more than 180,000 ms (3 minutes) have gone by since the last
            // accepted check; the timestamp is then reset and a log line written.
            if (nowTimeMills - mLastTimeMills > 180_000) {
                mLastTimeMills = nowTimeMills;
                LogUtils.e("太久不见 刷新数据");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on each switch to this page rather than once, so the profile is refetched every
        // time the page is shown.
        if (isVisibleToUser) {
            if (WEApplication.isLogin()) {
                setData();
            } else {
                // When not logged in, no request is made; instead a MsgLogin event with
                // ACTION_NO_LOGIN is broadcast on the bus.
                EventBus.getDefault().post(new MsgLogin(MsgLogin.ACTION_NO_LOGIN));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void setData() {
        execute(ServiceApi.getUserIndex(), new BaseSubscriber<UserModel>() {
            @Override
            public void onNext(UserModel model) {
                // onClick and getAddCardMsg later read memberId from this stored entity, so it
                // must be set before the card is fetched.
                WEApplication.setUserEntity(model);
                mTvName.setText(model.nickName);
                mIvAvatar.setImageURI(model.avatar);
                mRbMe.setRating(model.memberLevel);
                // Account age in whole days from createDate to now; for example, an account
                // created 30 days ago shows '匠龄：30天'.
                long timeSpanByNow = TimeUtils.getTimeSpanByNow(model.createDate, ConstUtils.TimeUnit.DAY);
                mTvCompany.setText("匠龄：" + timeSpanByNow + "天");
                // The card request runs only after the user model arrives, because it needs that
                // model's memberId.
                getMemberCard(model.memberId);
            }
        }, false);
    }

    private void getMemberCard(String memberId) {
        execute(ServiceApi.getMemberCard(memberId), new BaseSubscriber<Card>() {
            @Override
            public void onNext(Card card) {
                mCard = card;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Clearing the card makes a failed fetch behave like no fetch, so the member-card
                // row then does nothing.
                mCard = null;

            }
        }, false);

    }

    private void call(String phone) {
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(call);
    }

    @OnClick({R.id.tvMeProject, R.id.tvMeCreate, R.id.layoutMessage, R.id.layoutMeMemberCard, R.id.layoutDevManage, R.id.layoutMeWallet,
            R.id.layoutMeCollect, R.id.layoutMeSubscrption, R.id.layoutInvite, R.id.layoutMeFriend,
            R.id.layoutMeInteg, R.id.layoutMeSetting, R.id.layoutMePhone, R.id.layoutMeInfo,
            R.id.layoutMeRecomm, R.id.layoutMe})
    public void onClick(View view) {
        // Stays null for rows with no target screen and for the phone row, which starts customer
        // service itself; the null check at the end then skips navigation.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.layoutMessage:    // 消息
                intent = new Intent(getContext(), MessageListActivity.class);
                break;
            case R.id.tvMeProject:      // 我的作品
                intent = new Intent(getContext(), MySubmitProjectListActivity.class);
                break;
            case R.id.tvMeCreate:       // 我创建的
                intent = new Intent(getContext(), MyCreateActivity.class);
                break;
            case R.id.layoutDevManage:  // 设备管理
                intent = new Intent(getContext(), DeviceManageActivity.class);
                break;
            case R.id.layoutMeWallet:   // 我的钱包
                intent = new Intent(getContext(), WalletActivity.class);
                break;
            case R.id.layoutMeMemberCard:  // 会员卡
                // The card screen is chosen from the last fetch: errCode 1000 opens the detail
                // screen with the stored user's memberId, and any other code opens the empty-card
                // screen.
                if (mCard != null) {
                    if(mCard.errCode==1000){
                        intent = new Intent(getActivity(), MyCardDetailActivity.class);
                        intent.putExtra("memberId",WEApplication.getUserEntity().memberId);
                    }else{
                        intent = new Intent(getActivity(), MyCardNoDataActivity.class);
                    }
                }
                break;
            case R.id.layoutMeCollect:  // 收藏列表
                intent = new Intent(getContext(), CollectListActivity.class);
                break;
            case R.id.layoutMeSubscrption:  // 订阅
                intent = new Intent(getContext(), RssActivity.class);
                break;
            case R.id.layoutInvite:  // 邀请好友
                intent = new Intent(getContext(), InviteActivity.class);
                break;
            case R.id.layoutMeFriend:   // 我的好友
                break;
            case R.id.layoutMeInteg:    // 我的积分
                break;
            case R.id.layoutMeSetting:  // 设置
                intent = new Intent(getContext(), SettingActivity.class);
                break;
            case R.id.layoutMePhone:    // 客服
                CSUtils.start(getContext());
                break;
            case R.id.layoutMeInfo:    // 个人资料
                break;
            case R.id.layoutMeRecomm:   // 推荐
                break;
            case R.id.layoutMe:         // 头像信息
                intent = new Intent(getContext(), UserDetailsActivity.class);
                break;
            default:
                break;
        }
        if (intent != null) {
            UiUtils.startActivity(intent);
        }
    }

    /**
     * Reloads the whole profile, but only for MsgUser events posted with the tag 'updateUser';
     * delivery is on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "updateUser")
    public void getMsg(MsgUser entity) {
        setData();
    }
    @Subscriber(mode = ThreadMode.MAIN)
    public void getAddCardMsg(MsgStatus entity) {
        // Only action 20000 is handled; other MsgStatus actions are ignored.
        if(entity.getAction()==20000){
            if (mCard != null) {
                // Marks the cached card as valid at once, so a tap before the refetch completes
                // already opens the detail screen.
                mCard.errCode=1000;
            }
            // Then refetches the card with the memberId that setData stored in the application.
            getMemberCard(WEApplication.getUserEntity().memberId);
        }
    }
}
