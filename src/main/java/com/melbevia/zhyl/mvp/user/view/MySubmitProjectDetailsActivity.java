/*
 * Shows the details of a project the user submitted and offers actions that depend on its status.
 * The data comes from two chained requests. onCreate reads an id from the launching intent.
 * initData then fetches the case into mProjectModel and uses its maintain id to fetch the order
 * into mOrderModel, and only after that do the view setters run, since they read both fields.
 * Action buttons either open other screens or show a confirm dialog that sends a request. On
 * success the request posts a MsgDevice tagged TAG_ACCEPT_PROJECT, which this activity also
 * subscribes to, so it reloads both models.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.manage.DeviceManage;
import com.melbevia.zhyl.app.manage.RongCloudManage;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.CountDownRxUtils;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.ProjectDetailsView;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.view.WebViewActivity;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceProjectActivity;
import com.melbevia.zhyl.mvp.home.view.DeviceDetailsActivity;
import com.melbevia.zhyl.mvp.user.model.event.MsgCreate;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

import java.util.ArrayList;

import me.jessyan.art.utils.UiUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;

public class MySubmitProjectDetailsActivity extends NormalActivity {


    @BindView(R.id.activity_device_details)
    LinearLayout mActivityDeviceDetails;
    @BindView(R.id.layoutCancelReason)
    LinearLayout mLayoutCancelReason;
    @BindView(R.id.tvCancelSubmit)
    TextView mTvCancelSubmit;
    @BindView(R.id.tvEditSubmit)
    TextView mTvEditSubmit;
    @BindView(R.id.layoutBottomSubmit)
    LinearLayout mLayoutBottomSubmit;
    @BindView(R.id.tvFinishSubmitOrder)
    TextView mTvFinishSubmitOrder;
    @BindView(R.id.tvCancelSubmitOrder)
    TextView mTvCancelSubmitOrder;
    @BindView(R.id.layoutGoProject)
    LinearLayout mLayoutGoProject;
    @BindView(R.id.ivUserAvatar)
    SimpleDraweeView mIvUserAvatar;
    @BindView(R.id.tvUserName)
    TextView mTvUserName;
    @BindView(R.id.tvTagCase)
    TextView mTvTagCase;
    @BindView(R.id.ivUrgency)
    ImageView mIvUrgency;
    @BindView(R.id.tvPayDown)
    TextView mTvPayDown;
    @BindView(R.id.layoutProjectDetails)
    ProjectDetailsView mLayoutProjectDetails;
    @BindView(R.id.tvCancelReasonTag)
    TextView mTvCancelReasonTag;
    @BindView(R.id.tvCancelReason)
    TextView mTvCancelReason;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.tvCommentSubmitOrder)
    TextView mTvCommentSubmitOrder;
    @BindView(R.id.tvReadEvaluate)
    TextView mTvReadEvaluate;
    @BindView(R.id.layoutRefundType)
    LinearLayout mLayoutRefundType;
    @BindView(R.id.tvRefundType1)
    TextView mTvRefundType1;
    @BindView(R.id.tvRefundType2)
    TextView mTvRefundType2;
    @BindView(R.id.layoutRefundInfo)
    LinearLayout mLayoutRefundInfo;
    @BindView(R.id.tvRefundTagTitle)
    TextView mTvRefundTagTitle;
    @BindView(R.id.tvRejectRefund)
    TextView mTvRejectRefund;
    @BindView(R.id.tvAgreeRefund)
    TextView mTvAgreeRefund;
    @BindView(R.id.tvRefundTagReason)
    TextView mTvRefundTagReason;
    @BindView(R.id.tvRefundReason)
    TextView mTvRefundReason;
    @BindView(R.id.tvRefundTagMoney)
    TextView mTvRefundTagMoney;
    @BindView(R.id.tvRefundMoney)
    TextView mTvRefundMoney;
    @BindView(R.id.layoutNineImages)
    BGANinePhotoLayout mLayoutNineImages;
    @BindView(R.id.tvRefundDate)
    TextView mTvRefundDate;
    @BindView(R.id.tvStartMaintain)
    TextView mTvStartMaintain;
    @BindView(R.id.tvGoFeedBack)
    TextView mTvGoFeedBack;
    /**
     * Key for the first request, read from the "ubdeda" extra; it is also passed on unchanged to
     * the comment-reading and edit screens.
     */
    private String mId;
    /**
     * Order details; assigned in onNext of the second request, so it is null until both requests
     * have succeeded.
     */
    private MeCreateDetailsModel mOrderModel;
    /**
     * Case details; assigned inside the flatMap before the second request is issued, so it is
     * already set whenever mOrderModel is.
     */
    private ProjectDetaileModel mProjectModel;

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.tvDate)
    TextView mTvDate;


    /**
     * Binding must come before initData because the setters run on the response write to bound
     * views, and getIntentData must come before it because mId is the first request's argument.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_submit_project_details);
        ButterKnife.bind(this);
        getIntentData();
        initData();
        EventBus.getDefault().register(this);
    }

    /**
     * Pairs with the registration in onCreate, so the bus stops delivering TAG_ACCEPT_PROJECT to
     * this activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getIntentData() {
        mId = getIntent().getStringExtra("ubdeda");
    }

    /**
     * Called from onCreate and again from getMsg on every TAG_ACCEPT_PROJECT event; each call
     * reissues both requests and reassigns both model fields before the views are redrawn.
     */
    private void initData() {
        // The second request needs the maintain id from the first response, so flatMap chains
        // them; storing the case model here is a side effect that the setters depend on.
        Observable<MeCreateDetailsModel> observable = ServiceApi.getMySubmitCaseDetails(mId).flatMap(new Func1<ProjectDetaileModel, Observable<MeCreateDetailsModel>>() {
            @Override
            public Observable<MeCreateDetailsModel> call(ProjectDetaileModel projectDetailModel) {
                mProjectModel = projectDetailModel;
                return ServiceApi.getMySubmitProjectCreateDetails(projectDetailModel.getMaintainId());
            }
        });

        execute(observable, new BaseSubscriber<MeCreateDetailsModel>() {
            @Override
            public void onNext(MeCreateDetailsModel meCreateDetailsModel) {
                // Assigned before the setters because setProjectView, initBottomView,
                // setCancelView, isNoPay and the title click listener all read this field rather
                // than the parameter.
                mOrderModel = meCreateDetailsModel;
                super.onNext(meCreateDetailsModel);
                setLouZhuData(meCreateDetailsModel);
                setProjectView();
                initBottomView();
                setCancelView();
                setTitleView();
                setRefundView();
                setPayDown();

            }
        });
    }

    /**
     * The refund block appears only when the case carries a refund entity with a non-empty
     * refundId. Its second line depends on refundStatus: 2 shows the refund remark, 4 shows the
     * refund money formatted by MoneyUtils.cent2StringPrice, and any other value hides the line.
     */
    private void setRefundView() {
        ProjectDetaileModel.MaintainCaseRefundEntity model = mProjectModel.maintainCaseRefund;
        if (model == null || StringUtils.isEmpty(model.refundId)) {
            mLayoutRefundInfo.setVisibility(View.GONE);
        } else {
            mLayoutRefundInfo.setVisibility(View.VISIBLE);
            mTvRefundType1.setText(model.caseDetailStr);
            // Made visible before the switch because the default branch hides it; without this, a
            // reload that changes refundStatus from 0 to 2 would leave the line hidden.
            mTvRefundType2.setVisibility(View.VISIBLE);
            switch (model.refundStatus) {
                case 2:
                    mTvRefundType2.setText(String.format("拒绝原因：%s",model.refundRemark));

                    break;
                case 4:
                    mTvRefundType2.setText(String.format("实际退款金额：¥%s", MoneyUtils.cent2StringPrice(model.refundMoney)));
                    break;
                default:
                    mTvRefundType2.setVisibility(View.GONE);
                    break;
            }
            mTvRefundReason.setText(model.refundReason);
            // The requested amount is formatted the same way as the actual refund amount above,
            // prefixed with the yuan sign.
            mTvRefundMoney.setText("¥" + MoneyUtils.cent2StringPrice(model.applyRefundMoney));
            mLayoutNineImages.setData((ArrayList<String>) model.imageList);
            mTvRefundDate.setText(model.createDate);

        }


    }

    /**
     * The countdown shows only when all three conditions hold: status 4, a positive end timestamp,
     * and isNoPay false. For example, status 4, endTimestamp above zero and order type 3 make it
     * visible. Status 4 with type 1 hides it. CountDownRxUtils gets an HTML template whose %s slot
     * takes the remaining time in the given pattern, plus the text to show once time runs out.
     */
    private void setPayDown() {
        if (mProjectModel.getStatus() != 4 || mProjectModel.getEndTimestamp() <= 0 || isNoPay()) {
            mTvPayDown.setVisibility(View.GONE);
        } else {
            mTvPayDown.setVisibility(View.VISIBLE);
            CountDownRxUtils.textViewCountDown(mTvPayDown, mProjectModel.getEndTimestamp(), "该订单已完成，<font color=\"#ffa142\">%s</font> 内若发布方无异议，平台将把款项打到您钱包。", "d天 HH:mm:ss", "已收到款项");
        }

    }

    private boolean isNoPay() {
        // Order types 1 and 2 count as no-pay; these are the same two types that switch the
        // project view to buy mode in setProjectView.
        return mProjectModel == null || mOrderModel.getType() == 2 || mOrderModel.getType() == 1;
    }

    /**
     * The click listener reads mOrderModel when tapped, not when set, so after a reload the chat
     * opens with the latest member id and nickname.
     */
    private void setTitleView() {
        mTitleView.setRightRes(R.drawable.ic_title_msg);
        mTitleView.setRightCilckListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongCloudManage.startChat(MySubmitProjectDetailsActivity.this, mOrderModel.getMemberId(), mOrderModel.getNickName());
            }
        });
    }

    /**
     * Fills the header from the order details. An urgency of exactly 1 shows the urgency icon, and
     * any other value hides it.
     */
    private void setLouZhuData(MeCreateDetailsModel meCreateDetailsModel) {
        mIvUserAvatar.setImageURI(meCreateDetailsModel.getAvatar());
        mTvUserName.setText(meCreateDetailsModel.getNickName());
        mRatingBar.setRating(meCreateDetailsModel.getMemberLevel());
        mTvDate.setText(meCreateDetailsModel.getCreateDate());
        if (meCreateDetailsModel.getUrgency() == 1) {
            mIvUrgency.setVisibility(View.VISIBLE);

        } else {
            mIvUrgency.setVisibility(View.GONE);

        }
    }

    private void setProjectView() {
        mLayoutProjectDetails.setData(mProjectModel);
        // The feedback link is shown for every status except 0.
        if (mProjectModel.getStatus() != 0) {
            mTvGoFeedBack.setVisibility(View.VISIBLE);
        } else {
            mTvGoFeedBack.setVisibility(View.GONE);
        }
        // Types 1 and 2 switch the project view to buy mode after its data is set; other types
        // leave setData's default presentation.
        if (mOrderModel.getType() == 1 || mOrderModel.getType() == 2) {
            mLayoutProjectDetails.setBuyModel();
        }
    }


    private void initBottomView() {
        // Every direct child of the bottom bar is hidden first, so after a reload only the buttons
        // the new status selects stay visible. Statuses not listed in the switch leave all of them
        // hidden.
        for (int i = 0; i < mLayoutBottomSubmit.getChildCount(); i++) {
            mLayoutBottomSubmit.getChildAt(i).setVisibility(View.GONE);
        }
        int status = mProjectModel.getStatus();
        switch (status) {
            case 0:
                mTvCancelSubmit.setVisibility(View.VISIBLE);
                mTvEditSubmit.setVisibility(View.VISIBLE);
                break;
            // Status 1 branches on order type: type 1 gets cancel, type 3 gets start-maintenance,
            // and any other type, such as 2, gets finish.
            case 1:
                if (mOrderModel.getType() == 1) {
                    mTvCancelSubmitOrder.setVisibility(View.VISIBLE);
                } else if (mOrderModel.getType() == 3) {
                    mTvStartMaintain.setVisibility(View.VISIBLE);
                } else {
                    mTvFinishSubmitOrder.setVisibility(View.VISIBLE);

                }
                break;
            case 6:
                mTvFinishSubmitOrder.setVisibility(View.VISIBLE);
                break;
            case 8:
                //退款中
                ProjectDetaileModel.MaintainCaseRefundEntity model = mProjectModel.maintainCaseRefund;
                // Refund handling is offered only while a refund entity with a non-empty refundId
                // has refundStatus 0; for other refund states, status 8 shows no buttons.
                if (model != null && !StringUtils.isEmpty(model.refundId) && model.refundStatus == 0) {
                    mTvRejectRefund.setVisibility(View.VISIBLE);
                    mTvAgreeRefund.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                // A selfCommentStatus of 0 offers writing a comment; any other value offers
                // reading the evaluation instead.
                if (mProjectModel.getSelfCommentStatus() == 0) {
                    mTvCommentSubmitOrder.setVisibility(View.VISIBLE);
                } else {
                    mTvReadEvaluate.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Applies only to order type 1. The service-provider reason takes precedence over the
     * publisher reason, and when both are empty the layout's visibility is left unchanged.
     */
    private void setCancelView() {
        if (mOrderModel.getType() != 1) {
            return;
        }
        if (!StringUtils.isEmpty(mOrderModel.serviceCancelReason)) {
            mLayoutCancelReason.setVisibility(View.VISIBLE);
            mTvCancelReasonTag.setText("服务商取消订单");
            mTvCancelReason.setText(mOrderModel.serviceCancelReason);
        } else if (!StringUtils.isEmpty(mOrderModel.publisherCancelReason)) {
            mLayoutCancelReason.setVisibility(View.VISIBLE);
            mTvCancelReasonTag.setText("发布方取消订单");
            mTvCancelReason.setText(mOrderModel.publisherCancelReason);
        }
    }


    /**
     * The confirm-then-request actions pass an operation code to DeviceManage.showOperationDialog:
     * 6 to start, -1 to agree to a refund, 4 to finish, and 5 to withdraw. Their success handlers
     * post TAG_ACCEPT_PROJECT, which reaches getMsg here and reloads the screen.
     */
    @OnClick({R.id.tvCancelSubmit, R.id.tvEditSubmit, R.id.tvFinishSubmitOrder, R.id.tvCancelSubmitOrder, R.id.tvCommentSubmitOrder,
            R.id.tvStartMaintain, R.id.tvAgreeRefund, R.id.tvRejectRefund, R.id.tvReadEvaluate})
    public void onBottomViewsClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStartMaintain:
                DeviceManage.showOperationDialog(this, 6, new DeviceManage.OnRightClickListener() {
                    @Override
                    public void onRight() {
                        // The same operation code 6 goes to both the dialog and the request, so
                        // the confirmation matches the operation that is sent.
                        execute(DeviceManage.getOperationProjectObservable(mProjectModel.getCaseId(), 6), new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                ToastUtils.showShortToast("操作成功");
                                EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                            }
                        });
                    }
                });
                break;
            case R.id.tvReadEvaluate:
                Intent intentC = new Intent(this, OrderCommentActivity.class);
                // Reading comments is keyed by mId, while writing a comment below is keyed by the
                // case id from mProjectModel.
                intentC.putExtra("ubdeda", mId);
                UiUtils.startActivity(intentC);
                break;
            case R.id.tvRejectRefund:
                // Rejection is handled entirely by DeviceManage with this activity's progress
                // dialog; nothing is posted from here afterwards.
                DeviceManage.showRejectRefundDialog(this, mProjectModel.getCaseId(), getProgressDialog());
                break;
            case R.id.tvAgreeRefund:
                DeviceManage.showOperationDialog(this, -1, new DeviceManage.OnRightClickListener() {
                    @Override
                    public void onRight() {
                        execute(ServiceApi.agreeRefund(mProjectModel.getCaseId()), new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                ToastUtils.showShortToast("操作成功");
                                EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                            }
                        });
                    }
                });
                break;
            case R.id.tvCommentSubmitOrder:
                Intent commentIntent = new Intent(this, CreateCaseCommentActivity.class);
                commentIntent.putExtra("ubdeda", mProjectModel.getCaseId());
                // The comment screen receives type 1 together with the publisher's name and
                // avatar, so it can show who is being rated.
                commentIntent.putExtra("intenttypekey", 1);
                commentIntent.putExtra("name", mOrderModel.getNickName());
                commentIntent.putExtra("avatar", mOrderModel.getAvatar());
                startActivity(commentIntent);
                break;
            case R.id.tvFinishSubmitOrder:
                DeviceManage.showOperationDialog(this, 4, new DeviceManage.OnRightClickListener() {
                    @Override
                    public void onRight() {
                        execute(DeviceManage.getOperationProjectObservable(mProjectModel.getCaseId(), 4), new BaseSubscriber() {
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
            case R.id.tvCancelSubmitOrder:
                Intent cancelIntent = new Intent(this, DeviceCancelActivity.class);
                // The cancel screen is opened with type -1 and the case id.
                cancelIntent.putExtra("intenttypekey", -1);
                cancelIntent.putExtra("ubdeda", mProjectModel.getCaseId());
                UiUtils.startActivity(cancelIntent);
                break;
            case R.id.tvEditSubmit:
                Intent editIntent = new Intent(this, CreateDeviceProjectActivity.class);
                editIntent.putExtra("ubdeda", mId);
                // The order type is forwarded so the edit screen knows which kind of project it is
                // editing.
                editIntent.putExtra("intenttypekey", mOrderModel.getType());
                UiUtils.startActivity(editIntent);
                MsgCreate msg = new MsgCreate(MsgCreate.ACTION_SEND_MY_SUBMIT_DETAIL_MODEL);
                msg.setSubmitModel(mProjectModel);
                // A sticky post keeps the message on the bus, so the edit screen started just
                // above can still receive mProjectModel if it registers after this post.
                EventBus.getDefault().postSticky(msg);
                break;
            case R.id.tvCancelSubmit:
                DeviceManage.showOperationDialog(this, 5, new DeviceManage.OnRightClickListener() {
                    @Override
                    public void onRight() {
                        execute(ServiceApi.cancelSubmit(mProjectModel.getCaseId()), new BaseSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                super.onNext(o);
                                ToastUtils.showShortToast("撤回成功");
                                // After a withdrawal the screen closes; the event is still posted
                                // so other subscribers to the tag can refresh.
                                finish();
                                EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                            }
                        });
                    }
                });

                break;
        }
    }


    /**
     * Runs on the main thread for every TAG_ACCEPT_PROJECT post, whether it comes from this
     * screen's actions or elsewhere, and rebuilds the whole screen through initData.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ACCEPT_PROJECT")
    public void getMsg(MsgDevice msg) {
        initData();
    }

    @OnClick(R.id.tvGoFeedBack)
    public void onGoFeedBack() {
        Intent intent = new Intent(this, CaseFeedBackActivity.class);
        // Feedback is keyed by the case id, like the refund and status operations.
        intent.putExtra("ubdeda", mProjectModel.getCaseId());
        UiUtils.startActivity(intent);
    }

    @OnClick(R.id.tvCheckExpressCode)
    public void onCheckExpressCode() {
        Intent webIntent = new Intent(this, WebViewActivity.class);
        // The express code from the order details is appended to a tracking query URL, which
        // WebViewActivity loads from its "url" extra.
        webIntent.putExtra("url", "https://m.kuaidi100.com/result.jsp?nu=" + mOrderModel.getExpressCode());
        UiUtils.startActivity(webIntent);
    }

    @OnClick(R.id.layoutProjectDetails)
    public void onViewClicked() {
        // Opens the device details with the order type and the order's maintain id, the same id
        // initData used to fetch the order.
        Intent intent = new Intent(this, DeviceDetailsActivity.class);
        intent.putExtra("intenttypekey", mOrderModel.getType());
        intent.putExtra("ubdeda", mOrderModel.getMaintainId());
        UiUtils.startActivity(intent);
    }
}
