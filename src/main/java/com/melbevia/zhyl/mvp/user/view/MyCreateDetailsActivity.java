/*
 * Shows one posting and its cases in a mode set by the int extra read into mType. With -1 the
 * posting is loaded by mId, its case list fills a recycler view, and the bottom buttons follow the
 * posting's status. With 2 a submitted case is loaded by mCaseId first, and its maintain id then
 * loads the posting, so both models are set before the buttons are chosen; any other value loads
 * the posting by mId but shows the case panel instead of the list. GetDetailsSubscriber ends both
 * paths and redraws header, title and buttons. Actions that change state post MsgDevice on
 * "TAG_ACCEPT_PROJECT", which getMsg here also receives to reload.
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

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.app.manage.DeviceManage;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.widget.ProjectDetailsView;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.home.adapter.CommonAdapter;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceActivity;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceProjectActivity;
import com.melbevia.zhyl.mvp.home.view.DeviceDetailsActivity;
import com.melbevia.zhyl.mvp.user.adapter.ProjectAdapter2;
import com.melbevia.zhyl.mvp.user.model.event.MsgCreate;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;

public class MyCreateDetailsActivity extends NormalActivity {

    @BindView(R.id.layoutGoProject)
    LinearLayout mLayoutGoProject;
    @BindView(R.id.tvCancelReasonTag)
    TextView mTvCancelReasonTag;
    @BindView(R.id.tvCancelReason)
    TextView mTvCancelReason;
    @BindView(R.id.layoutCancelReason)
    LinearLayout mLayoutCancelReason;
    @BindView(R.id.layoutProjectDetails)
    ProjectDetailsView mLayoutProjectDetails;
    @BindView(R.id.tvCommentSubmitOrder)
    TextView mTvCommentSubmitOrder;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.layoutBottomCreate)
    LinearLayout mLayoutBottomCreate;
    @BindView(R.id.tvFinishSubmitOrder)
    TextView mTvFinishSubmitOrder;
    @BindView(R.id.tvCancelSubmitOrder)
    TextView mTvCancelSubmitOrder;
    @BindView(R.id.layoutBottomSubmit)
    LinearLayout mLayoutBottomSubmit;
    @BindView(R.id.tvCancelSubmit)
    TextView mTvCancelSubmit;
    @BindView(R.id.tvEditSubmit)
    TextView mTvEditSubmit;
    private CommonAdapter mCommonAdapter;
    private ArrayList<MeCreateDetailsModel> mCommonModels = new ArrayList<>();
    /**
     * Posting id from the "ubdeda" extra; it loads the posting whenever mType is not 2 and is
     * passed to the recommend list and edit screens.
     */
    private String mId;
    private ProjectAdapter2 mProjectAdapter;
    /**
     * Backing list held by mProjectAdapter; it is created only in initProjectRV, so it exists only
     * when mType is -1, and setProjectData refills it in place so the adapter keeps the same list
     * object.
     */
    private ArrayList<MeCreateDetailsModel.CaselistEntity> mProjectEntities;
    /**
     * Mode flag from the intent, -1 when the extra is absent; initView, initData, setTitleStr,
     * initTypeView and several click handlers branch on it.
     */
    private int mType;
    /**
     * Case id used to load a submitted case when mType is 2 and to withdraw it.
     */
    private String mCaseId;
    /**
     * Filled only by GetCaseDetailsSubscriber, so it stays null whenever mType is not 2.
     */
    private ProjectDetaileModel mSubmitModel;
    /**
     * Replaced on every successful load by GetDetailsSubscriber; it is null until the first
     * response, which is why several click handlers toast "等待数据" and return.
     */
    private MeCreateDetailsModel mMeCreateDetailsModel;

    @BindView(R.id.tvCancelCreate)
    TextView mTvCancelCreate;
    @BindView(R.id.tvReCreate)
    TextView mTvReCreate;
    @BindView(R.id.tvTagCase)
    TextView mTvTagCase;
    @BindView(R.id.activity_device_details)
    LinearLayout mActivityDeviceDetails;
    @BindView(R.id.ivUrgency)
    ImageView mIvUrgency;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.ivUserAvatar)
    SimpleDraweeView mIvUserAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.rvProject)
    RecyclerView mRvProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and bound before initView touches any bound view.
        setContentView(R.layout.activity_me_create_details);
        ButterKnife.bind(this);
        // Intent data must be read before initView and initData, since both branch on mType and
        // use the ids.
        getIntentData();
        initView();
        initData();
        // Registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus delivery to getMsg, which would otherwise reload into an activity that is
        // already gone.
        EventBus.getDefault().unregister(this);
    }


    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
        mType = getIntent().getIntExtra("intenttypekey", -1);
        mCaseId = getIntent().getStringExtra("caseId");
    }

    private void initData() {
        // Type 2 is a two-step chain: GetCaseDetailsSubscriber stores the case and then requests
        // the posting it belongs to.
        if (mType == 2) {
            Observable<ProjectDetaileModel> observable = ServiceApi.getMySubmitCaseDetails(mCaseId);
            execute(observable, new GetCaseDetailsSubscriber());
        } else {
            // Every type other than 2, including -1, loads the posting directly by mId.
            Observable<MeCreateDetailsModel> observable = ServiceApi.getMyCreateDetails(mId);
            execute(observable, new GetDetailsSubscriber());
        }
    }

    private void initView() {
        // Only mode -1 uses the case list; the other modes hide it and show the single-case panel
        // that GetCaseDetailsSubscriber fills.
        if (mType == -1) {
            initProjectRV();
        } else {
            mRvProject.setVisibility(View.GONE);
            mLayoutProjectDetails.setVisibility(View.VISIBLE);
        }
    }

    private void initProjectRV() {

        UiUtils.configRecycleView(mRvProject, new LinearLayoutManager(this));
        mRvProject.setNestedScrollingEnabled(false);

        // Each row opens that case's detail screen; the extras come from the posting loaded last.
        mRvProject.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                MeCreateDetailsModel.CaselistEntity model = (MeCreateDetailsModel.CaselistEntity)
                        adapter.getItem(position);

                Intent intent = new Intent(MyCreateDetailsActivity.this, ProjectDetaileActivity.class);
                intent.putExtra("ubdeda", model.getCaseId());
                // Flags derive from the posting type, e.g. type 3 gives isBuy false and isSend
                // true, while types 1 and 2 give isBuy true and isSend false.
                intent.putExtra("isBuy", mMeCreateDetailsModel.getType() == 1 ||
                        mMeCreateDetailsModel.getType() == 2);
                intent.putExtra("isSend", mMeCreateDetailsModel.getType() == 3);
                if (mMeCreateDetailsModel != null) {
                    // Both cancel reasons are passed on as they stand, even when empty.
                    intent.putExtra("fabufangCancel", mMeCreateDetailsModel.publisherCancelReason);
                    intent.putExtra("tigongfangCancel", mMeCreateDetailsModel.serviceCancelReason);
                }
                UiUtils.startActivity(intent);
            }
        });

        mProjectEntities = new ArrayList<>();
        mProjectAdapter = new ProjectAdapter2(mProjectEntities);
        mRvProject.setAdapter(mProjectAdapter);
    }

    /**
     * Called from GetDetailsSubscriber with the posting type; in mode -1 it also refreshes the
     * case list and sets the right-side action, otherwise it only sets a fixed title.
     */
    private void setTitleStr(int titleType) {

        if (mType == -1) {
            // Safe to call only in mode -1, the only mode where initProjectRV created
            // mProjectEntities and mProjectAdapter.
            setProjectData(mMeCreateDetailsModel.getCaselist());
            // Covers types 0 to 3; any other type leaves the title as it was.
            switch (titleType) {
                case 0:
                    mTitleView.setTitle("维修详情");
                    break;
                case 1:
                    mTitleView.setTitle("求购详情");
                    break;
                case 2:
                    mTitleView.setTitle("出售详情");
                    break;
                case 3:
                    mTitleView.setTitle("派单详情");
                    break;
            }

            // Set again on each load, replacing the previous listener, and opens the recommended
            // member list for mId.
            mTitleView.setRightCilckListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyCreateDetailsActivity.this,
                            RecommendMemberListActivity.class);
                    intent.putExtra("ubdeda", mId);
                    UiUtils.startActivity(intent);
                }
            });
        } else {

            mTitleView.setTitle("方案详情");
        }

    }

    /**
     * Chooses bottom buttons, labels, cancel reason and the complaint action from the current
     * models.
     */
    private void initTypeView() {
        // Every button is hidden first so that a reload after a status change leaves no button
        // from the old status visible.
        mTvReCreate.setVisibility(View.GONE);
        mTvCancelCreate.setVisibility(View.GONE);
        mTvCancelSubmit.setVisibility(View.GONE);
        mTvEditSubmit.setVisibility(View.GONE);
        mTvCancelSubmitOrder.setVisibility(View.GONE);
        mTvFinishSubmitOrder.setVisibility(View.GONE);
        mTvCommentSubmitOrder.setVisibility(View.GONE);
        if (mType == -1) {
            mTvTagCase.setText("收到的方案");
            int status = mMeCreateDetailsModel.getStatus();
            // Status 0 shows re-create and cancel; statuses 2 and 3 show only re-create; any other
            // status shows neither.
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
        } else {
            mTvTagCase.setText("我的方案");
            // In modes other than -1 and 2 no case is loaded, so this block is skipped and no
            // submit buttons appear.
            if (mSubmitModel != null) {
                int status = mSubmitModel.getStatus();
                switch (status) {
                    case 0:
                        mTvCancelSubmit.setVisibility(View.VISIBLE);
                        mTvEditSubmit.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        // Status 1 always allows cancelling the order; finishing is also offered
                        // unless the posting type is 1, e.g. type 3 shows both buttons and type 1
                        // shows only cancel.
                        mTvCancelSubmitOrder.setVisibility(View.VISIBLE);
                        if (mMeCreateDetailsModel != null &&
                                mMeCreateDetailsModel.getType() != 1) {
                            mTvFinishSubmitOrder.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 4:
                        // Status 4 shows the comment button only while getSelfCommentStatus() is
                        // 0.
                        if (mSubmitModel.getSelfCommentStatus() == 0) {
                            mTvCommentSubmitOrder.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            if (mMeCreateDetailsModel != null &&
                    (mMeCreateDetailsModel.getType() == 1 || mMeCreateDetailsModel.getType() == 2)) {

                // Posting types 1 and 2 switch the case panel into its buy layout.
                mLayoutProjectDetails.setBuyModel();
            }
            //取消原因
            if (mMeCreateDetailsModel != null) {
                //服务商取消原因
                if (!StringUtils.isEmpty(mMeCreateDetailsModel.serviceCancelReason)) {
                    mLayoutCancelReason.setVisibility(View.VISIBLE);
                    mTvCancelReasonTag.setText("服务商取消订单");
                    mTvCancelReason.setText(mMeCreateDetailsModel.serviceCancelReason);
                } else if (!StringUtils.isEmpty(mMeCreateDetailsModel.publisherCancelReason)) {
                    mLayoutCancelReason.setVisibility(View.VISIBLE);
                    mTvCancelReasonTag.setText("发布方取消订单");
                    mTvCancelReason.setText(mMeCreateDetailsModel.publisherCancelReason);
                }
            }

            // Complaint feedback is offered for any case status except 0, and it opens the
            // feedback screen for that case.
            if (mSubmitModel != null && mSubmitModel.getStatus() != 0) {
                mTitleView.setRightTv("投诉反馈");
                mTitleView.setRightCilckListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyCreateDetailsActivity.this, CaseFeedBackActivity.class);
                        intent.putExtra("ubdeda", mSubmitModel.getCaseId());
                        UiUtils.startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Fills the header from the posting; urgency 1 shows the urgent icon and any other value hides
     * it.
     */
    private void setLouZhuData(MeCreateDetailsModel model) {

        mIvUserAvatar.setImageURI(model.getAvatar());
        mTvUserName.setText(model.getNickName());
        mRatingBar.setRating(model.getMemberLevel());
        mTvDate.setText(model.getCreateDate());
        if (model.getUrgency() == 1) {
            mIvUrgency.setVisibility(View.VISIBLE);
        } else {
            mIvUrgency.setVisibility(View.GONE);
        }
    }

    private void setLouZhuData(ProjectDetaileModel.MaintainMemberEntity model) {

        mIvUserAvatar.setImageURI(model.avatar);
        mTvUserName.setText(model.nickName);
        mRatingBar.setRating(model.memberLevel);
        mTvDate.setText(model.maintainCreateDate);
        mIvUrgency.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the case list from the posting's case list and tells the adapter the whole data set
     * changed.
     */
    private void setProjectData(List<MeCreateDetailsModel.CaselistEntity> maintainlist) {
        mProjectEntities.clear();
        if (mType == 2) {//只保留我的方案
            for (MeCreateDetailsModel.CaselistEntity model : maintainlist) {
                if (model.getMemberId().equals(WEApplication.getUserEntity().memberId)) {

                    model.setNickName("我的方案");
                    mProjectEntities.add(model);
                }
            }
        } else {
            mProjectEntities.addAll(maintainlist);
        }
        mProjectAdapter.notifyDataSetChanged();
    }

    /**
     * Cancels the posting by its maintain id with an empty string as the second argument; the
     * dialog and request creation are left to DeviceManage, which hands back the observable to run
     * here.
     */
    private void cancenCreate() {

        DeviceManage.cancelCreate(this, mMeCreateDetailsModel.getMaintainId(), "", new DeviceManage.OnCancelCreateListener() {
            @Override
            public void onCancel(Observable observable) {
                execute(observable, new BaseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        ToastUtils.showShortToast("取消发布成功");
                        // Posting this event also reaches getMsg in this activity, so the screen
                        // reloads and initTypeView recomputes the buttons.
                        EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                    }
                });
            }
        });
    }

    /**
     * First step of the mode-2 chain: it stores the submitted case, shows it in the panel, then
     * loads the posting it belongs to.
     */
    private class GetCaseDetailsSubscriber extends BaseSubscriber<ProjectDetaileModel> {

        @Override
        public void onNext(ProjectDetaileModel model) {
            super.onNext(model);
            mSubmitModel = model;
            mLayoutProjectDetails.setData(model);
            // The posting is fetched by the case's maintain id rather than mId, so mode 2 needs no
            // posting id in the intent.
            Observable<MeCreateDetailsModel> observable = ServiceApi.getMySubmitProjectCreateDetails(model.getMaintainId());
            execute(observable, new GetDetailsSubscriber());

        }
    }

    /**
     * Final step of every load path; each response replaces mMeCreateDetailsModel and redraws the
     * views that depend on it.
     */
    private class GetDetailsSubscriber extends BaseSubscriber<MeCreateDetailsModel> {

        @Override
        public void onNext(MeCreateDetailsModel model) {
            super.onNext(model);
            // Must be assigned before the calls below, because setTitleStr and initTypeView read
            // the field rather than the argument.
            mMeCreateDetailsModel = model;

            setLouZhuData(model);
            setTitleStr(model.getType());
            initTypeView();

            // Type 3 postings show the send layout once the status is anything but 0.
            if (mMeCreateDetailsModel != null &&
                    mMeCreateDetailsModel.getType() == 3 &&
                    mMeCreateDetailsModel.getStatus() != 0) {

                mLayoutProjectDetails.showSendLayout(mMeCreateDetailsModel);
            }
        }
    }

    /**
     * Handles all seven bottom buttons; which ones are visible, and so clickable, was decided by
     * initTypeView.
     */
    @OnClick({R.id.tvCancelSubmit, R.id.tvEditSubmit, R.id.tvCancelCreate, R.id.tvReCreate,
            R.id.tvCancelSubmitOrder, R.id.tvFinishSubmitOrder, R.id.tvCommentSubmitOrder})
    public void onBottomViewsClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFinishSubmitOrder://完成交易
                if (mSubmitModel == null) {
                    ToastUtils.showShortToast("等待数据");
                    return;
                }

                // Dialog kind 4 confirms finishing the trade; the request with operation 4 runs
                // only from the dialog's right-button callback.
                DeviceManage.showOperationDialog(this, 4, new DeviceManage.OnRightClickListener() {
                    @Override
                    public void onRight() {
                        Observable<Object> observable = DeviceManage.getOperationProjectObservable(mSubmitModel.getCaseId(), 4);
                        execute(observable, new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                ToastUtils.showShortToast("已完成订单");
                                EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                            }
                        });
                    }
                });
                break;
            case R.id.tvCommentSubmitOrder:
                Intent intent = new Intent(this, CreateCaseCommentActivity.class);
                intent.putExtra("ubdeda", mSubmitModel.getCaseId());
                // The comment screen gets 0 in mode -1 and 1 in any other mode, along with the
                // posting owner's name and avatar.
                intent.putExtra("intenttypekey", mType == -1 ? 0 : 1);
                intent.putExtra("name", mMeCreateDetailsModel.getNickName());
                intent.putExtra("avatar", mMeCreateDetailsModel.getAvatar());
                startActivity(intent);
                break;
            case R.id.tvCancelSubmitOrder:
                intent = new Intent(this, DeviceCancelActivity.class);
                // The cancel screen receives the current mode unchanged as its own type extra.
                intent.putExtra("intenttypekey", mType);
                intent.putExtra("ubdeda", mSubmitModel.getCaseId());
                UiUtils.startActivity(intent);
                break;
            case R.id.tvCancelSubmit://撤回
                // Dialog kind 5 confirms withdrawing the submitted case; on success this screen
                // closes and the event tells other subscribers to reload.
                DeviceManage.showOperationDialog(this, 5, new DeviceManage.OnRightClickListener() {
                    @Override
                    public void onRight() {
                        Observable<Object> observable = ServiceApi.cancelSubmit(mCaseId);
                        execute(observable, new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                ToastUtils.showShortToast("撤回成功");
                                finish();
                                EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                            }
                        });
                    }
                });
                break;
            case R.id.tvReCreate:
                if (mMeCreateDetailsModel == null) {
                    ToastUtils.showShortToast("等待数据");
                    return;
                }
                // Re-create opens the creation screen for the same posting type and hands it the
                // current posting as a sticky event, which the bus keeps and delivers to
                // subscribers that register after the post.
                intent = new Intent(this, CreateDeviceActivity.class);
                intent.putExtra("intenttypekey", mMeCreateDetailsModel.getType());
                UiUtils.startActivity(intent);
                MsgCreate repositoryCaseDetails = new MsgCreate(MsgCreate.ACTION_SEND_MY_CREAATE_DETAIL_MODEL);
                repositoryCaseDetails.setCreateDetailModel(mMeCreateDetailsModel);
                EventBus.getDefault().postSticky(repositoryCaseDetails);
                break;
            case R.id.tvCancelCreate:
                cancenCreate();
                break;
            case R.id.tvEditSubmit:
                // Edit is ignored until the submitted case has loaded; the case travels as a
                // sticky event in the same way as re-create.
                if (mSubmitModel != null) {

                    intent = new Intent(this, CreateDeviceProjectActivity.class);
                    intent.putExtra("ubdeda", mId);
                    intent.putExtra("intenttypekey", mMeCreateDetailsModel.getType());
                    UiUtils.startActivity(intent);
                    MsgCreate model = new MsgCreate(MsgCreate.ACTION_SEND_MY_SUBMIT_DETAIL_MODEL);
                    model.setSubmitModel(mSubmitModel);
                    EventBus.getDefault().postSticky(model);
                }

                break;

        }
    }


    /**
     * Opens the posting's own detail screen, using its type and maintain id.
     */
    @OnClick(R.id.layoutGoProject)
    public void onGoProject(View v) {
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
     * Runs on the main thread for every MsgDevice posted with this tag, including the ones this
     * activity posts itself, and repeats the full load for the current mode.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ACCEPT_PROJECT")
    public void getMsg(MsgDevice msgDevice) {

        initData();
    }

    /**
     * Opens a photo preview of the tapped item, turning the adapter item into its path with
     * String.valueOf.
     */
    public class ImgItemClick extends OnItemClickListener {

        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            DebugUtils.printELog("点了一次图片");
            UiUtils.startActivity(BGAPhotoPreviewActivity.newIntent(MyCreateDetailsActivity.this, null, String.valueOf(adapter.getItem(position))));
        }
    }

}
