/*
 * Loads one member's card by the memberId in the intent and fills the images, text fields, view
 * count and collect icon. From this page the user can collect or uncollect the card, share it or
 * edit it. The loaded Card in mCard is the shared state: collection, share and edit all read it,
 * and collectCard changes its collectStatus after a successful request. A collectStatus of 2 hides
 * the collect button and, when showRight is on, adds a title action that opens the collect list
 * and shows the edit button. The page listens on EventBus while it exists and reloads the
 * signed-in user's card when the edit page posts action 20000.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ShareUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.model.model.Card;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Describe: 我的名片详情
 */

public class MyCardDetailActivity extends NormalActivity {

    @BindView(R.id.tvEdit)
    TextView mTvEdit;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.ivBg)
    SimpleDraweeView mIvBg;
    @BindView(R.id.ivCardBg)
    SimpleDraweeView mIvCardBg;
    @BindView(R.id.ivAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvJob)
    TextView mTvJob;
    @BindView(R.id.tvCompanyName)
    TextView mTvCompanyName;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.tvWechat)
    TextView mTvWechat;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;

    @BindView(R.id.tvCollection)
    TextView mTvCollection;

    @BindView(R.id.tvViewCount)
    TextView mTvViewCount;

    private Card mCard;
    private boolean mShowRight;//是否显示右上角跳转

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_detail);
        ButterKnife.bind(this);

        String memberId = getIntent().getStringExtra("memberId");
        // Defaults to true, so only callers that pass false, such as the collect list, hide the
        // own-card actions.
        mShowRight = getIntent().getBooleanExtra("showRight", true);

        getMemberCard(memberId);


        // Registered here and unregistered in onDestroy, so getAddCardMsg stops receiving events
        // once the page is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getMemberCard(String memberId) {
        execute(ServiceApi.getMemberCard(memberId), new BaseSubscriber<Card>() {
            @Override
            public void onNext(Card card) {
                // Stored first, so the click handlers see the latest card.
                mCard = card;

                if (card.data.collectStatus == 2) {//表示本人名片
                    if (mShowRight) {
                        mTitleView.setRightTv("我的收藏");
                        mTvEdit.setVisibility(View.VISIBLE);

                        mTitleView.setRightCilckListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MyCardDetailActivity.this, MyCardCollectActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }

                // Own cards (status 2) hide the collect button, and any other status shows it.
                mTvCollection.setVisibility(card.data.collectStatus == 2 ? View.GONE : View.VISIBLE);

                mIvAvatar.setImageURI(card.data.avatar);
                mIvBg.setImageURI(card.data.bgImage);
                mIvCardBg.setImageURI(card.data.bgImage);

                // Status 1 gets the collected icon, while 0 and any other value get the
                // uncollected one.
                Drawable drawable = getResources().getDrawable(card.data.collectStatus == 1 ? R.drawable.ic_collect : R.drawable.ic_collect_cancle);
                // setCompoundDrawables draws with the bounds already set on the drawable. Without
                // these bounds the icon has empty bounds and is not drawn.
                drawable.setBounds(0, 0, 25, 25);
                mTvCollection.setCompoundDrawables(drawable, null, null, null);
                mTvUserName.setText(card.data.userName);
                mTvJob.setText(String.format("(%s)", card.data.job));
                mTvCompanyName.setText(card.data.companyName);

                // The label is capped: 100000 shows as 99999+, while 99999 shows as it is.
                mTvViewCount.setText(card.data.viewCount > 99999 ? "99999+" : String.valueOf(card.data.viewCount));


                mTvPhone.setText(card.data.phone);
                mTvWechat.setText(card.data.wechat);
                mTvAddress.setText(card.data.address);
            }
        }, true);
    }


    @OnClick(R.id.tvCollection)
    protected void collection() {
        // There is nothing to toggle until the first load has set mCard.
        if (mCard == null) {
            return;
        }
        // A collected card (1) is uncollected and marked 0. Every other status is added and marked
        // 1.
        if (mCard.data.collectStatus == 1) {
            collectCard("card/cancelCollectCard", mCard.data.memberId, 0);
        } else {
            collectCard("card/addCollectCard", mCard.data.memberId, 1);
        }
    }

    private void collectCard(String path, String memberId, final int collectStatus) {
        execute(ServiceApi.collectCard(path, memberId), new BaseSubscriber<JSONObject>() {
            @Override
            public void onNext(JSONObject jsonObject) {
                ToastUtils.showShortToast("操作成功");
                // The local status changes only in onNext, after the request succeeds, so the next
                // click takes the opposite path. If the request fails, the status and icon stay as
                // they were.
                mCard.data.collectStatus = collectStatus;
                Drawable drawable = getResources().getDrawable(collectStatus == 1 ? R.drawable.ic_collect : R.drawable.ic_collect_cancle);
                drawable.setBounds(0, 0, 25, 25);
                mTvCollection.setCompoundDrawables(drawable, null, null, null);
            }
        });
    }

    @OnClick(R.id.tvEdit)
    protected void edit() {
        Intent intent = new Intent(this, MyCardEditActivity.class);
        intent.putExtra("isEdit", true);
        // Passes the whole loaded Card, so the edit page can prefill its fields and both image
        // grids.
        intent.putExtra("card", mCard);
        startActivity(intent);
    }

    @OnClick(R.id.tvShare)
    protected void share() {
        if (mCard == null) {
            return;
        }
        // The share title uses the owner's name, the text is the company name, the image is the
        // avatar, and the link carries the card's memberId.
        ShareUtils.showShareDialog(this, String.format("%s分享了Ta的名片", mCard.data.userName),
                mCard.data.companyName, mCard.data.avatar,
                String.format("%scard?id=%s", "https://card-share.example/", mCard.data.memberId),
                getProgressDialog());
    }

    /**
     * 添加名片完成
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void getAddCardMsg(MsgStatus msgStatus) {

        // 20000 is the action MyCardEditActivity posts after a save. The reload uses the signed-in
        // user's memberId rather than the id this page was opened with.
        if (msgStatus.getAction() == 20000) {
            getMemberCard(WEApplication.getUserEntity().memberId);
        }
    }
}
