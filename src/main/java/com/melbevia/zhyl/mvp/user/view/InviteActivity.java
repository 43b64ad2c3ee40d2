/*
 * Shows an invite page. On create it starts two requests: one for the invite data, whose image
 * fills the QR view, and one for the background data, whose picture fills the backdrop. Each
 * result is kept in a field. The rule link hands the background model to InviteRuleActivity. The
 * share button builds a link from the invite code and opens the share dialog, but only once both
 * results have arrived. The title's right action opens InviteListActivity, and the progress dialog
 * is dismissed whenever the screen pauses or resumes.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.ShareUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.user.model.model.InviteBgModel;
import com.melbevia.zhyl.mvp.user.model.model.InviteModel;

import me.jessyan.art.utils.UiUtils;

public class InviteActivity extends NormalActivity {
    @BindView(R.id.title)
    TitleView mTitleView;
    @BindView(R.id.ivQrcode)
    SimpleDraweeView mIvQrcode;
    @BindView(R.id.ivBg)
    SimpleDraweeView mIvBg;
    @BindView(R.id.tvRule)
    TextView mTvRule;
    @BindView(R.id.tvShare)
    TextView mTvShare;
    /**
     * Set by the first request's onNext and null until that result arrives; sharing checks it
     * before running.
     */
    private InviteModel mInviteModel;
    private InviteBgModel mInviteBgModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        // Must run after setContentView so the bound views exist before the title listener and
        // initData touch them.
        ButterKnife.bind(this);
        mTitleView.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.startActivity(InviteListActivity.class);
            }
        });
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears any progress dialog still showing, such as the one handed to the share dialog,
        // when the user leaves this screen; onResume does the same on return.
        getProgressDialog().dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getProgressDialog().dismiss();
    }

    private void initData() {
        // The two requests run independently and either may finish first, so each onNext stores
        // only its own model and sets only its own image.
        execute(ServiceApi.getInviteModel(), new BaseSubscriber<InviteModel>(){
            @Override
            public void onNext(InviteModel model) {
                mInviteModel = model;
                super.onNext(model);
                mIvQrcode.setImageURI(model.imgUrl);
            }
        });
        execute(ServiceApi.getInviteBgModel(), new BaseSubscriber<InviteBgModel>(){
            @Override
            public void onNext(InviteBgModel model) {
                super.onNext(model);
                mInviteBgModel = model;
                mIvBg.setImageURI(model.pic);
            }
        });
    }


    @OnClick(R.id.tvRule)
    public void onMTvRuleClicked() {
        Intent intent = new Intent(this, InviteRuleActivity.class);
        intent.putExtra("data", mInviteBgModel);
        UiUtils.startActivity(intent);
    }

    @OnClick(R.id.tvShare)
    public void onMTvShareClicked() {
        // Sharing needs the background's title, content and picture plus the invite code, so the
        // tap is ignored until both requests have delivered.
        if (mInviteBgModel == null || mInviteModel == null) {
            return;
        }
        // The share link is the fixed base address with the invite code appended, and the screen's
        // progress dialog is passed in as well.
        ShareUtils.showShareDialog(this,mInviteBgModel.title,mInviteBgModel.content,mInviteBgModel.pic,"https://wechat.invite.example//u/"+mInviteModel.inviteCode,getProgressDialog());
    }
}
