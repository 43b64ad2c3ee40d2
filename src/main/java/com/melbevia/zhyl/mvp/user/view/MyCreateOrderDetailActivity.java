/*
 * Shows the details of one item the user created, identified by the id passed in the launching
 * intent under "ubdeda". onCreate binds the views, reads that id, sets up an empty case list whose
 * backing list is shared with the adapter, and starts the detail request. GetDetailsSubscriber
 * then fills the header, title, bottom buttons and list from the response and stores the model
 * that the click handlers read. A successful cancel posts a MsgDevice tagged "TAG_ACCEPT_PROJECT",
 * which this activity also subscribes to, so it triggers a fresh load.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.manage.DeviceManage;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceActivity;
import com.melbevia.zhyl.mvp.home.view.DeviceDetailsActivity;
import com.melbevia.zhyl.mvp.user.adapter.ProjectAdapter2;
import com.melbevia.zhyl.mvp.user.model.event.MsgCreate;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;

/**
 * 我创建的详情
 */

public class MyCreateOrderDetailActivity extends NormalActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * MyCreateOrderDetailActivity_ViewBinding and are null before that call.
     */
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.ivUserAvatar)
    SimpleDraweeView mIvUserAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.ivUrgency)
    ImageView mIvUrgency;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.layoutGoProject)
    LinearLayout mLayoutGoProject;
    @BindView(R.id.tvTagCase)
    TextView mTvTagCase;
    @BindView(R.id.rvProject)
    RecyclerView mRvProject;
    @BindView(R.id.tvCancelCreate)
    TextView mTvCancelCreate;
    @BindView(R.id.tvReCreate)
    TextView mTvReCreate;
    @BindView(R.id.layoutBottomCreate)
    LinearLayout mLayoutBottomCreate;

    /**
     * Id read from the intent; sent with the detail request and to the recommended-member screen.
     */
    private String mId;
    /**
     * Last loaded response, null until the first request succeeds; the re-create and go-project
     * handlers check for that.
     */
    private MeCreateDetailsModel mMeCreateDetailsModel;
    private ProjectAdapter2 mProjectAdapter;
    /**
     * Same list instance the adapter was built with, so setRvList changes it in place instead of
     * replacing it.
     */
    private ArrayList<MeCreateDetailsModel.CaselistEntity> mProjectEntities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view comes before binding because bind looks up views in the window, so the two
        // calls cannot be swapped.
        setContentView(R.layout.activity_my_create_order_detail);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initData();
        // Stays registered until onDestroy so getMsg can reload the details when a matching tagged
        // MsgDevice is posted.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void getIntentData() {
        // Null if the extra is missing; the value is passed on unchanged to the request.
        mId = getIntent().getStringExtra("ubdeda");
    }

    private void initView() {
        UiUtils.configRecycleView(mRvProject, new LinearLayoutManager(this));
        //禁止rv滚动
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setNestedScrollingEnabled(false);
        // Item taps are caught by a touch listener on the RecyclerView, and the adapter's item at
        // the tapped position is cast to CaselistEntity, so the adapter must hold only that type.
        mRvProject.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeCreateDetailsModel.CaselistEntity entity = (MeCreateDetailsModel.CaselistEntity) adapter.getItem(position);
                startProjectDetail(entity);
            }

        });

        mProjectEntities = new ArrayList<>();
        mProjectAdapter = new ProjectAdapter2(mProjectEntities);
        mRvProject.setAdapter(mProjectAdapter);
    }

    private void startProjectDetail(MeCreateDetailsModel.CaselistEntity entity) {
        Intent intent = new Intent(this, ProjectDetaileActivity.class);
        // Passes the case id under the same "ubdeda" key that this activity reads its own id from.
        intent.putExtra("ubdeda", entity.getCaseId());
        UiUtils.startActivity(intent);
    }

    private void initData() {
        // Each call issues a new request; getMsg calls it again to refresh after a change.
        execute(ServiceApi.getMyCreateDetails(mId), new GetDetailsSubscriber());
    }

    private class GetDetailsSubscriber extends BaseSubscriber<MeCreateDetailsModel> {
        @Override
        public void onNext(MeCreateDetailsModel model) {
            super.onNext(model);
            // Stored before the setters below run because initTypeView reads this field rather
            // than a parameter.
            mMeCreateDetailsModel = model;
            setLouZhuData(model);
            setTitleStr(model.getType());
            initTypeView();
            setRvList(model.getCaselist());
        }

        private void setLouZhuData(MeCreateDetailsModel model) {
            mIvUserAvatar.setImageURI(model.getAvatar());
            mTvUserName.setText(model.getNickName());
            mRatingBar.setRating(model.getMemberLevel());
            mTvDate.setText(model.getCreateDate());
            // Only an urgency of exactly 1 shows the icon; 0 or any other value hides it.
            if(model.getUrgency()==1){
                mIvUrgency.setVisibility(View.VISIBLE);
            }else{
                mIvUrgency.setVisibility(View.GONE);
            }
        }

        private void setTitleStr(int type) {
            // Types 0 to 3 each pick a title; any other type leaves the title as it was.
            switch (type) {
                case 0:
                    //维修
                    mTitleView.setTitle("维修详情");
                    break;
                case 1:
                    //求购
                    mTitleView.setTitle("求购详情");
                    break;
                case 2:
                    //出售
                    mTitleView.setTitle("出售详情");
                    break;
                case 3:
                    //派单
                    mTitleView.setTitle("派单详情");
                    break;
            }
            // The right-side action is attached again on every load, replacing the earlier
            // listener; it opens the recommended-member list for mId.
            mTitleView.setRightCilckListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyCreateOrderDetailActivity.this, RecommendMemberListActivity.class);
                    intent.putExtra("ubdeda", mId);
                    UiUtils.startActivity(intent);
                }
            });
        }


        private void initTypeView() {
            // Both buttons are hidden first so a reload does not keep state from the previous
            // response. For example, status 0 shows both, status 2 or 3 shows only re-create, and
            // status 1 or any other value shows neither.
            mTvReCreate.setVisibility(View.GONE);
            mTvCancelCreate.setVisibility(View.GONE);
            int status = mMeCreateDetailsModel.getStatus();
            switch (status) {
                case 0:
                    mTvReCreate.setVisibility(View.VISIBLE);
                    mTvCancelCreate.setVisibility(View.VISIBLE);
                    break;
                case 2:
                case 3:
                    mTvReCreate.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private void setRvList(List<MeCreateDetailsModel.CaselistEntity> list) {
            // Clears and refills the shared list, then notifies the adapter so the whole list
            // redraws.
            mProjectEntities.clear();
            mProjectEntities.addAll(list);
            mProjectAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tvCancelCreate)
    public void onMTvCancelCreateClicked() {
        // Passes the loaded maintainId to DeviceManage.cancelCreate; when the listener's onCancel
        // supplies an Observable, it is run through this activity's execute.
        DeviceManage.cancelCreate(MyCreateOrderDetailActivity.this,
                mMeCreateDetailsModel.getMaintainId(), "", new DeviceManage.OnCancelCreateListener() {
                    @Override
                    public void onCancel(Observable observable) {
                        execute(observable, new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                // On success the tagged post reaches getMsg in this same activity,
                                // which reloads, so the bottom buttons follow the new status.
                                super.onNext(o);
                                ToastUtils.showShortToast("取消发布成功");
                                //发布
                                EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.tvReCreate)
    public void onMTvReCreateClicked() {
        // The details load after the screen opens, so a tap before the first response only shows a
        // toast.
        if (mMeCreateDetailsModel == null) {
            ToastUtils.showShortToast("等待数据");
        } else {
            Intent intent = new Intent(MyCreateOrderDetailActivity.this, CreateDeviceActivity.class);
            intent.putExtra("intenttypekey", mMeCreateDetailsModel.getType());
            UiUtils.startActivity(intent);
            // The model reaches the create screen as a sticky MsgCreate rather than an intent
            // extra; being sticky, it stays on the bus for a subscriber that registers after this
            // post.
            MsgCreate msgCreate = new MsgCreate(MsgCreate.ACTION_SEND_MY_CREAATE_DETAIL_MODEL);
            msgCreate.setCreateDetailModel(mMeCreateDetailsModel);
            EventBus.getDefault().postSticky(msgCreate);
        }
    }

    @OnClick(R.id.layoutGoProject)
    public void onGoProject() {
        // Same guard as re-create: without a loaded model there is no type or maintainId to pass
        // on.
        if (mMeCreateDetailsModel == null) {
            ToastUtils.showShortToast("等待数据");
            return;
        }
        Intent intent = new Intent(this, DeviceDetailsActivity.class);
        intent.putExtra("intenttypekey", mMeCreateDetailsModel.getType());
        intent.putExtra("ubdeda", mMeCreateDetailsModel.getMaintainId());
        UiUtils.startActivity(intent);
    }
    /**
     * Runs on the main thread for MsgDevice posts with this tag, including the one sent after a
     * successful cancel here, and reloads the details.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ACCEPT_PROJECT")
    public void getMsg(MsgDevice msgDevice) {
        initData();
    }
}
