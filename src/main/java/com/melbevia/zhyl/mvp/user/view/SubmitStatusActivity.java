/*
 * Shows the outcome screen for real-name verification and bank-card binding, driven by a sticky
 * MsgStatus event rather than by Intent extras. onCreate binds the views and then registers for
 * sticky events, so getMsg can fill in the title, status text, tips, icon and button label for the
 * received action code. getMsg stores that code in mAction, which onClick later reads to decide
 * between reopening AuthPhoneActivity and simply closing. Both failure codes also query the server
 * and replace the tips with the rejection reason.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.StringUtils;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.event.MsgStatus;
import com.melbevia.zhyl.mvp.user.model.model.AuthByPrivateModel;
import com.melbevia.zhyl.mvp.user.model.model.AuthByPublicModel;
import com.melbevia.zhyl.mvp.user.model.model.CardAuthModel;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SubmitStatusActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.ivStatus)
    ImageView mIvStatus;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.tvTips)
    TextView mTvTips;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    /**
     * Action code from the last MsgStatus received, 0 until one arrives; with 0, onClick takes its
     * default branch and just finishes.
     */
    private int mAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_status);
        // Views must be bound before registering, because a sticky event can reach getMsg, which
        // writes straight into these fields.
        ButterKnife.bind(this);
        // Sticky registration means a MsgStatus posted before this Activity existed is still
        // delivered to getMsg.
        EventBus.getDefault().registerSticky(this);
        mTvSubmit.setOnClickListener(this);
        mTitleView.setTitle("实名认证");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops a destroyed Activity from receiving later events and touching
        // its released views.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void getMsg(MsgStatus user) {
        // Saved before the switch so onClick sees the same code, even for codes this switch
        // ignores.
        this.mAction = user.getAction();
        switch (mAction) {
            case 10002:
                // Each handled code removes the sticky event so a later registration does not
                // replay this status; unknown codes leave it in place.
                EventBus.getDefault().removeStickyEvent(MsgStatus.class);
                mTvStatus.setText("提交成功");
                mTvTips.setText("我们将在1~2个工作日内审核完成");
                mTvSubmit.setText("完成");
                mIvStatus.setImageResource(R.drawable.ic_user_auth_submit_succeed);
                break;
            case 10001:
                EventBus.getDefault().removeStickyEvent(MsgStatus.class);
                mTitleView.setTitle("提交成功");
                mTvStatus.setText("提交成功");
                // The text tells the user their complaint will be handled within 2 to 3 working
                // days after review, with the result sent by system message or phone.
                mTvTips.setText("我们将在审核完毕后2~3个工作日内处理您的投诉，\n请耐心等待，处理结果将通过系统消息或者电话告知您。\n如有其它问题请及时联系在线客服。");
                mTvSubmit.setText("确定");
                mIvStatus.setImageResource(R.drawable.ic_user_auth_submit_succeed);
                break;
            case 10005:
                //审核失败
                EventBus.getDefault().removeStickyEvent(MsgStatus.class);
                mTvSubmit.setText("重新提交");
                mTvStatus.setText("审核失败");
                mIvStatus.setImageResource(R.drawable.ic_user_auth_submit_fail);
                // The tips are not set on this path until the server replies, so the layout's text
                // shows meanwhile.
                getFileData();
                break;
            case 10007:
                //审核中
                EventBus.getDefault().removeStickyEvent(MsgStatus.class);
                mTvStatus.setText("审核中");
                mTvTips.setText("我们将在1~2个工作日内审核完成");
                mIvStatus.setImageResource(R.drawable.ic_user_auth_submit_wait);
                // With the button hidden, onClick has nothing to do for 10007, which matches its
                // empty case there.
                mTvSubmit.setVisibility(View.GONE);
                break;
            case 102:
                // bank card submitted
                EventBus.getDefault().removeStickyEvent(MsgStatus.class);
                mTitleView.setTitle("绑定银行卡");
                mTvStatus.setText("提交成功");
                mTvTips.setText("我们将在1~2个工作日内审核完成");
                mTvSubmit.setText("完成");
                mIvStatus.setImageResource(R.drawable.ic_user_auth_submit_succeed);
                break;
            case 107:
                // bank card under review
                EventBus.getDefault().removeStickyEvent(MsgStatus.class);
                mTitleView.setTitle("绑定银行卡");
                mTvStatus.setText("审核中");
                mTvTips.setText("我们将在1~2个工作日内审核完成");
                mIvStatus.setImageResource(R.drawable.ic_user_auth_submit_wait);
                // Set back to VISIBLE because the 10007 path hides this same button, and an
                // earlier event could have left it hidden.
                mTvSubmit.setVisibility(View.VISIBLE);
                mTvSubmit.setText("重新绑定");
                break;
            case 105:
                // bank card review failed
                EventBus.getDefault().removeStickyEvent(MsgStatus.class);
                mTitleView.setTitle("绑定银行卡");
                mTvStatus.setText("审核失败");
                mTvSubmit.setText("重新提交");
                mIvStatus.setImageResource(R.drawable.ic_user_auth_submit_fail);
                getCardFileData();
                break;
            default:
                break;
        }
    }

    /**
     * The endpoint depends on the logged-in user's isPrivate flag: private users go through
     * getAuth and the others through getAuthByPublic. Either reply's checkRemark is shown after
     * the "failure reason:" prefix.
     */
    private void getFileData() {
        if (WEApplication.getUserEntity().isPrivate()) {
            execute(ServiceApi.getAuth(), new BaseSubscriber<AuthByPrivateModel>() {
                @Override
                public void onNext(AuthByPrivateModel object) {
                    super.onNext(object);
                    mTvTips.setText("失败原因:" + object.checkRemark);
                }
            });
        } else {
            execute(ServiceApi.getAuthByPublic(), new BaseSubscriber<AuthByPublicModel>() {
                @Override
                public void onNext(AuthByPublicModel object) {
                    super.onNext(object);
                    mTvTips.setText("失败原因:" + object.checkRemark);
                }
            });
        }
    }

    /**
     * Fetches the bank-card record and shows its remark as the failure reason.
     */
    private void getCardFileData() {
        execute(ServiceApi.getAccount(), new BaseSubscriber<CardAuthModel>() {
            @Override
            public void onNext(CardAuthModel object) {
                super.onNext(object);
                // StringUtils.isEmpty treats both null and "" as empty, so the reason is shown
                // only when checkResult has no value; otherwise the tips keep their previous text.
                if (StringUtils.isEmpty(object.checkResult))
                    mTvTips.setText("失败原因:" + object.remark);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Branches on the code stored by getMsg, so a tap before any event arrives (mAction 0)
        // just closes the screen.
        switch (mAction) {
            case 10005:
                // A failed identity review reopens AuthPhoneActivity with intenttypekey 10003 and
                // closes this screen so Back does not return to the stale status.
                Intent intent = new Intent(this, AuthPhoneActivity.class);
                intent.putExtra("intenttypekey", 10003);
                UiUtils.startActivity(intent);
                finish();
                break;
            case 105:
            case 107:
                // Reuses the intent variable declared in the 10005 case, since every case shares
                // one switch scope. It is assigned here before use, and both card codes send
                // intenttypekey 10004.
                intent = new Intent(this, AuthPhoneActivity.class);
                intent.putExtra("intenttypekey", 10004);
                UiUtils.startActivity(intent);
                finish();
                break;
            case 10007:
                break;
            default:
                finish();
                break;
        }
    }
}
