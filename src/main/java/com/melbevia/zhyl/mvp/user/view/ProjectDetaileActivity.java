/*
 * Shows one repair order's details and lets the user act on it. onCreate reads the case id, then
 * initData chains two requests: the project details, then the maintain details looked up by the
 * project's maintain id. GetDetailsSubscriber stores both results and fills each section of the
 * screen from them. Action buttons call the server and then post a MsgDevice under the tag
 * TAG_ACCEPT_PROJECT, which reaches getMsg here and reloads everything through initData. Every
 * renderer reads mProjectDetaileModel and most read mCreateModel, so they only work once the first
 * load has finished.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.BaseSubscriber;
import com.melbevia.zhyl.app.NormalActivity;
import com.melbevia.zhyl.app.manage.DeviceManage;
import com.melbevia.zhyl.app.manage.RongCloudManage;
import com.melbevia.zhyl.app.net.ServiceApi;
import com.melbevia.zhyl.app.utils.CountDownRxUtils;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.app.utils.MoneyUtils;
import com.melbevia.zhyl.app.widget.TitleView;
import com.melbevia.zhyl.mvp.common.view.WebViewActivity;
import com.melbevia.zhyl.mvp.home.adapter.ItemImgAdapter;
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
import rx.functions.Func1;

/**
 * 项目详情
 */
public class ProjectDetaileActivity extends NormalActivity {
    /**
     * ButterKnife.bind in onCreate fills these views, so none of them may be used before that
     * call.
     */
    @BindView(R.id.tvGoFeedBack)TextView mTvGoFeedBack;
    @BindView(R.id.tvUserName)TextView mTvUserName;
    @BindView(R.id.tvStatus)TextView mTvStatus;
    @BindView(R.id.tvEvaluate)TextView mTvEvaluate;
    @BindView(R.id.tvContent)TextView mTvContent;
    @BindView(R.id.tvTag)TextView mTvTag;
    @BindView(R.id.tvRefundTagTitle)TextView mTvRefundTagTitle;
    @BindView(R.id.tvRefundTagReason)TextView mTvRefundTagReason;
    @BindView(R.id.tvRefundTagMoney)TextView mTvRefundTagMoney;
    @BindView(R.id.tvRefundType1)TextView mTvRefundType1;
    @BindView(R.id.tvRefundType2)TextView mTvRefundType2;
    @BindView(R.id.tvRefundReason)TextView mTvRefundReason;
    @BindView(R.id.tvRefundMoney)TextView mTvRefundMoney;
    @BindView(R.id.tvRefundDate)TextView mTvRefundDate;
    @BindView(R.id.tvUserCompany)TextView mTvUserCompany;
    @BindView(R.id.tvDate)TextView mTvDate;
    @BindView(R.id.tvCity)TextView mTvCity;
    @BindView(R.id.tvOffer)TextView mTvOffer;
    @BindView(R.id.tvCompleteOrder)TextView mTvCompleteOrder;
    @BindView(R.id.tvWP)TextView mTvWP;
    @BindView(R.id.tvSpeed)TextView mTvSpeed;
    @BindView(R.id.tvCycle)TextView mTvCycle;
    @BindView(R.id.layoutTag)LinearLayout mLayoutTag;
    @BindView(R.id.tvPayOrderCode)TextView mTvPayOrderCode;
    @BindView(R.id.tvPayOrderDate)TextView mTvPayOrderDate;
    @BindView(R.id.tvPayOrderType)TextView mTvPayOrderType;
    @BindView(R.id.tvPayOrderMoney)TextView mTvPayOrderMoney;
    @BindView(R.id.layoutSendInfo)RelativeLayout mLayoutSendInfo;
    @BindView(R.id.tvSendAddress)TextView mTvSendAddress;
    @BindView(R.id.tvSendContacts)TextView mTvSendContacts;
    @BindView(R.id.tvSendPhone)TextView mTvSendPhone;
    @BindView(R.id.tvSendDate)TextView mTvSendDate;
    @BindView(R.id.tvSendExpressName)TextView mTvSendExpressName;
    @BindView(R.id.tvSendExpressCode)TextView mTvSendExpressCode;
    @BindView(R.id.etSendAddress)EditText mEtSendAddress;
    @BindView(R.id.etSendContacts)EditText mEtSendContacts;
    @BindView(R.id.etSendPhone)EditText mEtSendPhone;
    @BindView(R.id.etSendDate)EditText mEtSendDate;
    @BindView(R.id.etSendExpressName)EditText mEtSendExpressName;
    @BindView(R.id.etSendExpressCode)EditText mEtSendExpressCode;
    @BindView(R.id.tvCancel)TextView mTvCancel;
    @BindView(R.id.tvPayDown)TextView mTvPayDown;
    @BindView(R.id.tvRejection)TextView mTvRejection;
    @BindView(R.id.tvAccept)TextView mTvAccept;
    @BindView(R.id.tvCancelRefunds)TextView mTvCancelRefunds;
    @BindView(R.id.tvFinishSubmitOrder)TextView mTvFinishSubmitOrder;
    @BindView(R.id.layoutRefundType)LinearLayout mLayoutRefundType;
    @BindView(R.id.ratingBar)RatingBar mRatingBar;
    @BindView(R.id.layoutNineImages)BGANinePhotoLayout mLayoutNineImages;
    @BindView(R.id.layoutPayInfo)LinearLayout mLayoutPayInfo;
    @BindView(R.id.layoutRefundInfo)LinearLayout mLayoutRefundInfo;
    @BindView(R.id.activity_device_details)LinearLayout mActivityDeviceDetails;
    @BindView(R.id.tvReadEvaluate)TextView mTvReadEvaluate;
    @BindView(R.id.rvImages)RecyclerView mRvImages;
    @BindView(R.id.ivUrgency)ImageView mIvUrgency;
    @BindView(R.id.ivUserAvatar)com.facebook.drawee.view.SimpleDraweeView mIvUserAvatar;
    @BindView(R.id.layoutCancelReason)LinearLayout mLayoutCancelReason;
    @BindView(R.id.tvCancelReasonTag)TextView mTvCancelReasonTag;
    @BindView(R.id.tvCancelReason)TextView mTvCancelReason;
    @BindView(R.id.tvSendEdit)TextView mTvSendEdit;
    @BindView(R.id.lineSend1)View mLineSend1;
    @BindView(R.id.layoutOperation)LinearLayout mLayoutOperation;
    @BindView(R.id.title_view)
    TitleView mTitleView;

    /**
     * Set inside the flatMap in initData, before the second request is made, so it is already in
     * place when GetDetailsSubscriber renders.
     */
    private ProjectDetaileModel mProjectDetaileModel;
    /**
     * Result of the second request, set first thing in GetDetailsSubscriber.onNext. Its type value
     * picks which fields, buttons and screens apply, and it stays null until the first load
     * succeeds.
     */
    private MeCreateDetailsModel mCreateModel;
    /**
     * 是否在编辑物流信息
     */
    private boolean mEditModel = false;
    /**
     * Case id taken from the launching intent and sent with most requests and child screens under
     * the same "ubdeda" extra key.
     */
    private String mCaseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detaile);
        // Binding must come before getIntentData and initData, because the load's callbacks write
        // to the bound views.
        ButterKnife.bind(this);
        getIntentData();
        initData();

        // Registering lets getMsg reload this screen whenever any code posts the
        // TAG_ACCEPT_PROJECT event.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so a destroyed activity no longer gets reload events.
        EventBus.getDefault().unregister(this);
    }

    private void initImagesRV(List<String> images) {
        // The layout manager and adapter are set again on each reload, and the new ItemImgAdapter
        // replaces the old list.
        UiUtils.configRecycleView(mRvImages, new LinearLayoutManager(this));
        // Nested scrolling is turned off so the image list scrolls with the rest of the page.
        mRvImages.setNestedScrollingEnabled(false);

        // initData runs again after actions, so the listener is added only on the first call.
        if (mRvImages.getAdapter() == null) mRvImages.addOnItemTouchListener(new ImgItemClick());

        ItemImgAdapter adapter = new ItemImgAdapter(images);
        mRvImages.setAdapter(adapter);
    }


    private void getIntentData() {
        // A missing extra leaves mCaseId null, and that null is still passed to getProjectDetails.
        mCaseId = getIntent().getStringExtra("ubdeda");
    }

    private void initData() {
        // flatMap runs the two requests one after the other, and only the second result reaches
        // the subscriber. The first result is kept through a side effect.
        Observable<MeCreateDetailsModel> observable = ServiceApi
                .getProjectDetails(mCaseId)
                .flatMap(new Func1<ProjectDetaileModel, Observable<MeCreateDetailsModel>>() {
                    @Override
                    public Observable<MeCreateDetailsModel> call(ProjectDetaileModel model) {
                        mProjectDetaileModel = model;
                        // The maintain id from the first response is the key for the second
                        // request, so a failed first request means the second is never made.
                        return ServiceApi.getMaintainDetail(model.getMaintainId());
                    }
                });
        execute(observable, new GetDetailsSubscriber());
    }

    /**
     * 完成按钮
     */
    @OnClick(R.id.tvFinishSubmitOrder)
    public void onMTvFinishClicked() {
        // Action code 4 goes to the shared confirm dialog and request in operationProject.
        operationProject(4);
    }

    private void operationProject(final int action) {
        // The request is sent only after the user presses the right-hand button of the dialog.
        // Cancelling does nothing.
        DeviceManage.showOperationDialog(this, action, new DeviceManage.OnRightClickListener() {
            @Override
            public void onRight() {
                execute(DeviceManage.getOperationProjectObservable(mCaseId, action), new BaseSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        // After success this event reaches getMsg in this activity, which reloads
                        // the data, and also any other subscriber to the same tag.
                        EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                    }
                });
            }
        });
    }


    /**
     * 设置打款倒计时
     */
    private void setPayDown() {
        // The countdown shows only when all three hold. Example: status 4, an end timestamp above
        // 0, and type 3 (isNoPay false) shows it. The same order with type 1 hides it.
        if (mProjectDetaileModel.getStatus() == 4
                && mProjectDetaileModel.getEndTimestamp() > 0
                && !isNoPay()) {
            mTvPayDown.setVisibility(View.VISIBLE);
            // CountDownRxUtils puts the remaining time into the %s slot of the HTML text using the
            // "d天 HH:mm:ss" pattern, and switches to the last string once time runs out.
            CountDownRxUtils.textViewCountDown(mTvPayDown, mProjectDetaileModel.getEndTimestamp(),
                    "该订单已完成，<font color=\"#ffa142\">%s</font> 后平台将把款项打给服务商，在此时间内您若对该订单有疑义，可向平台反馈。",
                    "d天 HH:mm:ss", "已将款项打给服务商");
        } else {
            mTvPayDown.setVisibility(View.GONE);
        }
    }
    /**
     * 是否是免费的
     */
    private boolean isNoPay() {
        // A null mCreateModel counts as free too, so setPayDown can call this before the second
        // response arrives without a null dereference.
        return mCreateModel == null
                || mCreateModel.getType() == 2
                || mCreateModel.getType() == 1;
    }
    /**
     * 设置退款信息
     */
    private void setRefundsInfo() {
        ProjectDetaileModel.MaintainCaseRefundEntity info = mProjectDetaileModel.maintainCaseRefund;
        // No refund entity, or one with an empty refundId, means there is no refund to show, so
        // the whole section is hidden.
        if (info == null || StringUtils.isEmpty(info.refundId)) {
            mLayoutRefundInfo.setVisibility(View.GONE);
            return;
        }
        mLayoutRefundInfo.setVisibility(View.VISIBLE);
        mTvRefundType1.setText(info.maintainDetailStr);
        mTvRefundType2.setVisibility(View.VISIBLE);
        // The second line is made visible first and then hidden again for statuses with nothing
        // extra. Status 2 shows the rejection remark, status 4 the actual refunded amount, and any
        // other status hides it.
        switch (info.refundStatus) {
            case 2:
                mTvRefundType2.setText(String.format("拒绝原因：%s", info.refundRemark));
                break;
            case 4:
                mTvRefundType2.setText(String.format("实际退款金额：¥%s",
                        MoneyUtils.cent2StringPrice(info.refundMoney)));
                break;
            default:
                mTvRefundType2.setVisibility(View.GONE);
                break;
        }
        mTvRefundReason.setText(info.refundReason);
        mTvRefundMoney.setText("¥" + MoneyUtils.cent2StringPrice(info.applyRefundMoney));
        // The cast needs imageList to really be an ArrayList at runtime, or a ClassCastException
        // is thrown here.
        mLayoutNineImages.setData((ArrayList<String>) info.imageList);
        mTvRefundDate.setText(info.createDate);
    }

    private void setPayInfo() {
        // Only isPay 0 hides the payment block. Any other value shows it.
        if (mProjectDetaileModel.isPay == 0) {
            mLayoutPayInfo.setVisibility(View.GONE);
        } else {
            mLayoutPayInfo.setVisibility(View.VISIBLE);
            mTvPayOrderCode.setText(mProjectDetaileModel.caseCode);
            mTvPayOrderDate.setText(mProjectDetaileModel.payDate);
            mTvPayOrderType.setText(mProjectDetaileModel.getPayTypeStr());
            mTvPayOrderMoney.setText(MoneyUtils.cent2StringPrice(mProjectDetaileModel.payMoney));
        }
    }

    /**
     * 设置发送信息修改编辑框
     */
    private void setSendLayout() {
        // Shipping details apply only to type 3 orders whose status is not 0. In any other case
        // the method returns and the section keeps its layout default.
        if (mCreateModel.getType() != 3
                || mProjectDetaileModel.getStatus() == 0) {
            return;
        }
        if (mProjectDetaileModel.getStatus() != 1) {
            // INVISIBLE hides the edit button for every status but 1 while keeping its space in
            // the layout.
            mTvSendEdit.setVisibility(View.INVISIBLE);
        }
        mLayoutSendInfo.setVisibility(View.VISIBLE);
        // The text and edit fields get the same values below, so a switch of mode shows the
        // current data either way.
        setSendEditModel();
        mTvSendAddress.setText(mCreateModel.getHospital());
        mTvSendContacts.setText(mCreateModel.getContacts());
        mTvSendPhone.setText(mCreateModel.getTel());
        mTvSendDate.setText(mCreateModel.getAppointedTime());
        mTvSendExpressName.setText(mCreateModel.getExpressName());
        mTvSendExpressCode.setText(mCreateModel.getExpressCode());
        mEtSendAddress.setText(mCreateModel.getHospital());
        mEtSendContacts.setText(mCreateModel.getContacts());
        mEtSendPhone.setText(mCreateModel.getTel());
        mEtSendDate.setText(mCreateModel.getAppointedTime());
        mEtSendExpressName.setText(mCreateModel.getExpressName());
        mEtSendExpressCode.setText(mCreateModel.getExpressCode());
    }

    /**
     * 切换编辑模式
     */
    private void setSendEditModel() {
        // mEditModel picks one of each pair, plain text or edit box, and the button label matches.
        // True shows the boxes and "保存", false shows the text and "编辑".
        mTvSendEdit.setText(mEditModel ? "保存" : "编辑");
        int showText = mEditModel ? View.GONE : View.VISIBLE;
        int showEdit = mEditModel ? View.VISIBLE : View.GONE;
        mTvSendAddress.setVisibility(showText);
        mTvSendContacts.setVisibility(showText);
        mTvSendPhone.setVisibility(showText);
        mTvSendDate.setVisibility(showText);
        mTvSendExpressName.setVisibility(showText);
        mTvSendExpressCode.setVisibility(showText);
        mEtSendAddress.setVisibility(showEdit);
        mEtSendContacts.setVisibility(showEdit);
        mEtSendPhone.setVisibility(showEdit);
        mEtSendDate.setVisibility(showEdit);
        mEtSendExpressName.setVisibility(showEdit);
        mEtSendExpressCode.setVisibility(showEdit);
    }

    private void setTitleView(ProjectDetaileModel model) {
        // Feedback is offered for every status except 0 and 2.
        if (model.getStatus() != 0
                && model.getStatus() != 2) {
            mTvGoFeedBack.setVisibility(View.VISIBLE);
        } else {
            mTvGoFeedBack.setVisibility(View.GONE);
        }
    }

    /**
     * 设置底部按钮显示
     */
    private void setBottomBtn() {
        // The bar is shown and all its buttons hidden first, so a reload after an action never
        // leaves a button from the previous status.
        mLayoutOperation.setVisibility(View.VISIBLE);
        for (int i = 0; i < mLayoutOperation.getChildCount(); i++) {
            mLayoutOperation.getChildAt(i).setVisibility(View.GONE);
        }
        ProjectDetaileModel.MaintainCaseRefundEntity info = mProjectDetaileModel.maintainCaseRefund;
        switch (mProjectDetaileModel.getStatus()) {
            case 0:
                mTvAccept.setVisibility(View.VISIBLE);
                mTvRejection.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Status 1 with type 1 shows only the finish button. Other types show cancel,
                // unless a refund exists, which hides the whole bar.
                if (mCreateModel.getType() == 1) {
                    mTvFinishSubmitOrder.setVisibility(View.VISIBLE);
                } else {
                    mTvCancel.setVisibility(View.VISIBLE);
                    if (info != null && !StringUtils.isEmpty(info.refundId)) {
                        mLayoutOperation.setVisibility(View.GONE);
                    }
                }
                break;
            case 8:
                // Status 8 shows cancel-refund when no refund record exists, or when a record has
                // refundStatus 0. Example: a record with refundStatus 1 leaves the bar visible
                // with every button hidden.
                if (info != null && !StringUtils.isEmpty(info.refundId)) {
                    if (info.refundStatus == 0) {
                        mTvCancelRefunds.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTvCancelRefunds.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                mTvCancel.setVisibility(View.VISIBLE);
                if (info != null && !StringUtils.isEmpty(info.refundId)) {
                    mLayoutOperation.setVisibility(View.GONE);
                }
                break;
            case 4:
                // pushCommentStatus 1 switches to the read-evaluation button. Any other value
                // offers the evaluate button.
                if (mProjectDetaileModel.pushCommentStatus == 1) {
                    mTvReadEvaluate.setVisibility(View.VISIBLE); // 已评价
                } else {
                    mTvEvaluate.setVisibility(View.VISIBLE); // 未评价
                }
                break;
            default:
                // Statuses without a case here hide the whole bar.
                mLayoutOperation.setVisibility(View.GONE);
                break;
        }

    }

    private void setLouZhuData(ProjectDetaileModel model) {
        mIvUserAvatar.setImageURI(model.getAvatar());
        mTvUserName.setText(model.getNickName());
        mTvStatus.setText(model.getStatusStr());
        mRatingBar.setRating(model.getMemberLevel());
        mTvContent.setText(model.getContent());
        mTvDate.setText(model.getCreateDate());

        long price = model.getPrice();
        // A price of 0 shows the negotiable text. Any other price is shown with two decimals after
        // MoneyUtils.cent2yuan.
        if (price == 0) {
            mTvOffer.setText("参考报价：待商议");
        } else {
            mTvOffer.setText(String.format("参考报价: %.2f", MoneyUtils.cent2yuan(price)));
        }
        mTvCompleteOrder.setText(String
                .format("已完成：%d单", model.getCompleteOrder()));
        /**
         * 响应速度
         */
        if ("0".equals(model.getSpeedUnit())) {
            mTvSpeed.setVisibility(View.GONE);
        } else {
            // The unit string "0" hides the row. Otherwise the number and unit are joined, e.g.
            // speed 2 and unit "天" give "响应速度:2天".
            mTvSpeed.setText(String.format("响应速度:%d%s", model.getSpeed(), model.getSpeedUnit()));
        }
        /**
         * 维修周期
         */
        if ("0".equals(model.getCycleUnit())) {
            mTvCycle.setVisibility(View.GONE);
        } else {
            mTvCycle.setText(String.format("维修周期:%d%s", model.getCycle(), model.getCycleUnit()));
        }
        /**
         * 保修期
         */
        if ("0".equals(model.getMaintainTimeUnit())) {
            mTvWP.setVisibility(View.GONE);
        } else {
            mTvWP.setText(String.format("保修期:%d%s", model.getMaintainTime(), model.getMaintainTimeUnit()));
        }
        // 类型为 1 或 2 时不显示下面的信息
        if (mCreateModel.getType() == 2
                || mCreateModel.getType() == 1) {
            // This runs after the three unit checks, so types 1 and 2 hide all three rows whatever
            // their units are.
            mTvCycle.setVisibility(View.GONE);
            mTvWP.setVisibility(View.GONE);
            mTvSpeed.setVisibility(View.GONE);
        }
    }

    /**
     * 接受订单
     */
    @OnClick(R.id.tvAccept)
    public void onMTvAcceptClicked() {
        // Types 1 and 2 accept directly with action code 1. Other types go to PayOrderActivity
        // with the price and case code.
        if (mCreateModel.getType() == 2
                || mCreateModel.getType() == 1) {
            operationProject(1);
        } else {
            Intent intent = new Intent(this, PayOrderActivity.class);
            intent.putExtra("money", mProjectDetaileModel.getPrice());
            intent.putExtra("caseCode", mProjectDetaileModel.caseCode);
            startActivity(intent);
        }
    }

    /**
     * 拒绝接单
     */
    @OnClick(R.id.tvRejection)
    public void onMTvRejectionClicked() {
        // Rejection is action code 2 in the same confirm-and-request path as accepting.
        operationProject(2);
    }

    /**
     * 取消订单
     */
    @OnClick(R.id.tvCancel)
    public void onViewClicked() {
        // Types 1 and 2 cancel in DeviceCancelActivity with intenttypekey 1. Other types use
        // CancelOrderActivity. Both get the case id.
        if (mCreateModel.getType() == 2
                || mCreateModel.getType() == 1) {

            Intent intent = new Intent(this, DeviceCancelActivity.class);
            intent.putExtra("intenttypekey", 1);
            intent.putExtra("ubdeda", mCaseId);
            UiUtils.startActivity(intent);
        } else {
            Intent intent = new Intent(this, CancelOrderActivity.class);
            intent.putExtra("ubdeda", mCaseId);
            startActivity(intent);
        }
    }

    /**
     * 去评价
     */
    @OnClick(R.id.tvEvaluate)
    public void onMTvEvaluateClicked() {
        Intent intent = new Intent(this, CreateCaseCommentActivity.class);
        // Passes the case id from the loaded model, not mCaseId, along with the name and avatar
        // that the comment screen shows.
        intent.putExtra("ubdeda", mProjectDetaileModel.getCaseId());
        intent.putExtra("intenttypekey", 0);
        intent.putExtra("name", mProjectDetaileModel.getNickName());
        intent.putExtra("avatar", mProjectDetaileModel.getAvatar());
        startActivity(intent);
    }

    /**
     * 服务端头像和点击头像
     */
    @OnClick({R.id.tvUserCompany, R.id.ivUserAvatar})
    public void onViewClicked(View view) {
        // Both the company text and the avatar open the publisher's member page, using the member
        // id from the loaded project.
        Intent intent = new Intent(this, MemberDetailsActivity.class);
        intent.putExtra("ubdeda", mProjectDetaileModel.getMemberId());
        UiUtils.startActivity(intent);
    }

    private class GetDetailsSubscriber extends BaseSubscriber<MeCreateDetailsModel> {
        @Override
        public void onNext(MeCreateDetailsModel model) {
            super.onNext(model);
            mCreateModel = model;
            // The title's right button opens a chat with the publisher. It is set again on each
            // load, so it always uses the current project's member id and nickname.
            mTitleView.setRightCilckListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongCloudManage.startChat(ProjectDetaileActivity.this,
                            mProjectDetaileModel.getMemberId(), mProjectDetaileModel.getNickName());
                }
            });
            // The renderers read mCreateModel, so it has to be assigned above before any of them
            // run.
            initImagesRV(mProjectDetaileModel.getImages());
            setLouZhuData(mProjectDetaileModel);
            setBottomBtn();
            setTitleView(mProjectDetaileModel);

            // The publisher's reason wins when both are present. When both are empty the section
            // is left as it was.
            if (!StringUtils.isEmpty(mCreateModel.publisherCancelReason)) {
                mLayoutCancelReason.setVisibility(View.VISIBLE);
                mTvCancelReasonTag.setText("发布方取消订单");
                mTvCancelReason.setText(mCreateModel.publisherCancelReason);
            } else if (!StringUtils.isEmpty(mCreateModel.serviceCancelReason)) {
                mLayoutCancelReason.setVisibility(View.VISIBLE);
                mTvCancelReasonTag.setText("服务方取消订单");
                mTvCancelReason.setText(mCreateModel.serviceCancelReason);
            }
            setSendLayout();
            setPayInfo();
            setRefundsInfo();
            // Runs last among the renderers and reads mCreateModel through isNoPay to decide on
            // the countdown.
            setPayDown();
        }
    }

    /**
     * 编辑物流信息
     */
    @OnClick(R.id.tvSendEdit)
    public void onSendEditClicked() {
        // A click in edit mode saves, and edit mode stays on until the save succeeds. A click
        // outside it enters edit mode and only switches views.
        if (mEditModel) { // 说明需要保存编辑信息
            // The field values are captured before the request, and these same strings are written
            // into mCreateModel only after the server accepts them.
            final String address = mEtSendAddress.getText().toString();
            final String contacts = mEtSendContacts.getText().toString();
            final String phone = mEtSendPhone.getText().toString();
            final String date = mEtSendDate.getText().toString();
            final String expressName = mEtSendExpressName.getText().toString();
            final String expressCode = mEtSendExpressCode.getText().toString();
            // Saving uses the maintain id, not the case id, as the key for the express edit.
            execute(ServiceApi.editExpress(mProjectDetaileModel.getMaintainId(),
                    address, contacts, phone, date, expressName, expressCode), new BaseSubscriber() {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    // Updating the local model lets setSendLayout refresh both sets of fields
                    // without another load.
                    mCreateModel.setHospital(address);
                    mCreateModel.setContacts(contacts);
                    mCreateModel.setTel(phone);
                    mCreateModel.setAppointedTime(date);
                    mCreateModel.setExpressName(expressName);
                    mCreateModel.setExpressCode(expressCode);
                    // Edit mode ends only after success, so a failed save leaves the boxes open
                    // with the user's input.
                    mEditModel = false;
                    setSendLayout();
                    setSendEditModel();
                }
            });
        } else {
            // Entering edit mode only swaps the views. The boxes already hold the values that
            // setSendLayout put there.
            mEditModel = true;
            setSendEditModel();
        }
    }

    /**
     * 取消退款申请
     */
    @OnClick(R.id.tvCancelRefunds)
    public void onCancelRefund() {
        // Uses the case id from the loaded model to cancel the pending refund.
        execute(ServiceApi.cancelRefund(mProjectDetaileModel.getCaseId()), new BaseSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                ToastUtils.showShortToast("操作成功");
                // Reloads this screen directly, and the event below tells other subscribers the
                // order changed.
                initData();
                EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
            }
        });
    }

    /**
     * 查看评价
     */
    @OnClick(R.id.tvReadEvaluate)
    public void onReadEvaluate() {
        Intent intent = new Intent(this, OrderCommentActivity.class);
        intent.putExtra("ubdeda", mCaseId);
        UiUtils.startActivity(intent);
    }

    /**
     * 查看物流
     */
    @OnClick(R.id.tvSendExpressCode)
    public void onCheckExpressCode() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The express code from the last load is appended to a tracking query address, which
        // WebViewActivity opens.
        intent.putExtra("url", "https://m.kuaidi100.com/result.jsp?nu=" + mCreateModel.getExpressCode());
        UiUtils.startActivity(intent);
    }

    /**
     * 反馈
     */
    @OnClick(R.id.tvGoFeedBack)
    public void onGoFeedBack() {
        Intent intent = new Intent(this, CaseFeedBackActivity.class);
        // Opens feedback with the loaded case id. The button is shown only for the statuses that
        // setTitleView allows.
        intent.putExtra("ubdeda", mProjectDetaileModel.getCaseId());
        UiUtils.startActivity(intent);
    }

    /**
     * MAIN mode delivers the event on the UI thread, which initData needs, and the tag limits it
     * to the action-done events posted above.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TAG_ACCEPT_PROJECT")
    public void getMsg(MsgDevice msgDevice) {
        initData();
    }

    /**
     * Added once to the images list by initImagesRV. It opens a full-screen preview of the tapped
     * image.
     */
    public class ImgItemClick extends OnItemClickListener {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            DebugUtils.printELog("点了一次图片");

            // The item at position i is turned into a string and passed to BGAPhotoPreviewActivity
            // as the single image to show.
            UiUtils.startActivity(
                    BGAPhotoPreviewActivity.newIntent(ProjectDetaileActivity.this, null, String.valueOf(adapter.getItem(i)))
            );
        }
    }
}
