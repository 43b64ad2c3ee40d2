/*
 * Binds a ProjectDetaileActivity to its layout the way ButterKnife does. The constructor looks up
 * each view by id under a root view, checks its type and stores it in the activity's matching
 * field. For the clickable ones it also installs a listener that forwards clicks to a handler
 * method on the activity. unbind later reverses both steps, and it may run only once per binding.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

/**
 * The fields below hold the activity and each view that received a listener. They exist only so
 * unbind can undo the work of the constructor.
 */
public class ProjectDetaileActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind. Setting it to null is how a second unbind is
   * detected.
   */
  private ProjectDetaileActivity target;

  /**
   * The clickable views are kept separately from the target's fields because the activity fields
   * are nulled first. The listeners must still be removed from these same views afterwards.
   */
  private View ivUserAvatarView;
  private View tvUserNameView;
  private View tvRejectionView;
  private View tvAcceptView;
  private View tvCancelView;
  private View tvEvaluateView;
  private View tvFinishSubmitOrderView;
  private View tvSendEditView;
  private View tvSendExpressCodeView;
  private View tvGoFeedBackView;
  private View tvCancelRefundsView;
  private View tvReadEvaluateView;

  @UiThread
  public ProjectDetaileActivity_ViewBinding(ProjectDetaileActivity target) {
    // The window's decor view is used as the search root, so every id is looked up across the
    // whole activity window. This must run after setContentView, otherwise the required lookups
    // find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetaileActivity_ViewBinding(final ProjectDetaileActivity target, View source) {
    this.target = target;

    // This is reused as scratch space for every clickable view. Each value is copied into a stored
    // field before the next lookup overwrites it.
    View view;
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    // A required lookup throws when the id is absent, and the description string names the field
    // and method in the error. Splitting the step into find and then castView lets the same View
    // object be both cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ivUserAvatar, "field 'mIvUserAvatar' and method 'onViewClicked'");
    target.mIvUserAvatar = Utils.castView(view, R.id.ivUserAvatar, "field 'mIvUserAvatar'", SimpleDraweeView.class);
    ivUserAvatarView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled. A quick double tap therefore runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The avatar and the user name both forward the clicked view to onViewClicked(View). The
        // handler has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'mTvUserName' and method 'onViewClicked'");
    target.mTvUserName = Utils.castView(view, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here up to the next handler are display-only. They are cast and stored directly,
    // with no listener and no stored copy.
    target.mIvUrgency = Utils.findRequiredViewAsType(source, R.id.ivUrgency, "field 'mIvUrgency'", ImageView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    target.mTvUserCompany = Utils.findRequiredViewAsType(source, R.id.tvUserCompany, "field 'mTvUserCompany'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'mTvOffer'", TextView.class);
    target.mTvCompleteOrder = Utils.findRequiredViewAsType(source, R.id.tvCompleteOrder, "field 'mTvCompleteOrder'", TextView.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'mTvSpeed'", TextView.class);
    target.mTvCycle = Utils.findRequiredViewAsType(source, R.id.tvCycle, "field 'mTvCycle'", TextView.class);
    target.mTvWP = Utils.findRequiredViewAsType(source, R.id.tvWP, "field 'mTvWP'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'mRvImages'", RecyclerView.class);
    target.mActivityDeviceDetails = Utils.findRequiredViewAsType(source, R.id.activity_device_details, "field 'mActivityDeviceDetails'", LinearLayout.class);
    // Each handler from here on takes no arguments, so the clicked view is not forwarded. Every
    // button needs its own method, apart from the pair above.
    view = Utils.findRequiredView(source, R.id.tvRejection, "field 'mTvRejection' and method 'onMTvRejectionClicked'");
    target.mTvRejection = Utils.castView(view, R.id.tvRejection, "field 'mTvRejection'", TextView.class);
    tvRejectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvRejectionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAccept, "field 'mTvAccept' and method 'onMTvAcceptClicked'");
    target.mTvAccept = Utils.castView(view, R.id.tvAccept, "field 'mTvAccept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAcceptClicked();
      }
    });
    target.mLayoutOperation = Utils.findRequiredViewAsType(source, R.id.layoutOperation, "field 'mLayoutOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tvCancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cancel calls the no-argument overload onViewClicked(). Java resolves it by arity, so it
        // is a different method from the onViewClicked(View) used by the avatar and name.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEvaluate, "field 'mTvEvaluate' and method 'onMTvEvaluateClicked'");
    target.mTvEvaluate = Utils.castView(view, R.id.tvEvaluate, "field 'mTvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvEvaluateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinishSubmitOrder, "field 'mTvFinishSubmitOrder' and method 'onMTvFinishClicked'");
    target.mTvFinishSubmitOrder = Utils.castView(view, R.id.tvFinishSubmitOrder, "field 'mTvFinishSubmitOrder'", TextView.class);
    tvFinishSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvFinishClicked();
      }
    });
    target.mTvCancelReasonTag = Utils.findRequiredViewAsType(source, R.id.tvCancelReasonTag, "field 'mTvCancelReasonTag'", TextView.class);
    target.mTvCancelReason = Utils.findRequiredViewAsType(source, R.id.tvCancelReason, "field 'mTvCancelReason'", TextView.class);
    target.mLayoutCancelReason = Utils.findRequiredViewAsType(source, R.id.layoutCancelReason, "field 'mLayoutCancelReason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSendEdit, "field 'mTvSendEdit' and method 'onSendEditClicked'");
    target.mTvSendEdit = Utils.castView(view, R.id.tvSendEdit, "field 'mTvSendEdit'", TextView.class);
    tvSendEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendEditClicked();
      }
    });
    // mLineSend1 is bound as a plain View with no cast. Any view type with this id satisfies it.
    target.mLineSend1 = Utils.findRequiredView(source, R.id.lineSend1, "field 'mLineSend1'");
    target.mTvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'mTvSendAddress'", TextView.class);
    target.mEtSendAddress = Utils.findRequiredViewAsType(source, R.id.etSendAddress, "field 'mEtSendAddress'", EditText.class);
    target.mTvSendContacts = Utils.findRequiredViewAsType(source, R.id.tvSendContacts, "field 'mTvSendContacts'", TextView.class);
    target.mEtSendContacts = Utils.findRequiredViewAsType(source, R.id.etSendContacts, "field 'mEtSendContacts'", EditText.class);
    target.mTvSendPhone = Utils.findRequiredViewAsType(source, R.id.tvSendPhone, "field 'mTvSendPhone'", TextView.class);
    target.mEtSendPhone = Utils.findRequiredViewAsType(source, R.id.etSendPhone, "field 'mEtSendPhone'", EditText.class);
    target.mTvSendDate = Utils.findRequiredViewAsType(source, R.id.tvSendDate, "field 'mTvSendDate'", TextView.class);
    target.mEtSendDate = Utils.findRequiredViewAsType(source, R.id.etSendDate, "field 'mEtSendDate'", EditText.class);
    target.mTvSendExpressName = Utils.findRequiredViewAsType(source, R.id.tvSendExpressName, "field 'mTvSendExpressName'", TextView.class);
    target.mEtSendExpressName = Utils.findRequiredViewAsType(source, R.id.etSendExpressName, "field 'mEtSendExpressName'", EditText.class);
    // The express-code label is clickable and triggers onCheckExpressCode. Its neighbouring edit
    // field below is bound without a listener.
    view = Utils.findRequiredView(source, R.id.tvSendExpressCode, "field 'mTvSendExpressCode' and method 'onCheckExpressCode'");
    target.mTvSendExpressCode = Utils.castView(view, R.id.tvSendExpressCode, "field 'mTvSendExpressCode'", TextView.class);
    tvSendExpressCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckExpressCode();
      }
    });
    target.mEtSendExpressCode = Utils.findRequiredViewAsType(source, R.id.etSendExpressCode, "field 'mEtSendExpressCode'", EditText.class);
    target.mLayoutSendInfo = Utils.findRequiredViewAsType(source, R.id.layoutSendInfo, "field 'mLayoutSendInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvGoFeedBack, "field 'mTvGoFeedBack' and method 'onGoFeedBack'");
    target.mTvGoFeedBack = Utils.castView(view, R.id.tvGoFeedBack, "field 'mTvGoFeedBack'", TextView.class);
    tvGoFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoFeedBack();
      }
    });
    target.mTvRefundType1 = Utils.findRequiredViewAsType(source, R.id.tvRefundType1, "field 'mTvRefundType1'", TextView.class);
    target.mTvRefundType2 = Utils.findRequiredViewAsType(source, R.id.tvRefundType2, "field 'mTvRefundType2'", TextView.class);
    target.mLayoutRefundType = Utils.findRequiredViewAsType(source, R.id.layoutRefundType, "field 'mLayoutRefundType'", LinearLayout.class);
    target.mTvRefundTagTitle = Utils.findRequiredViewAsType(source, R.id.tvRefundTagTitle, "field 'mTvRefundTagTitle'", TextView.class);
    target.mTvRefundTagReason = Utils.findRequiredViewAsType(source, R.id.tvRefundTagReason, "field 'mTvRefundTagReason'", TextView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tvRefundReason, "field 'mTvRefundReason'", TextView.class);
    target.mTvRefundTagMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundTagMoney, "field 'mTvRefundTagMoney'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'mTvRefundMoney'", TextView.class);
    // This field is typed as the photo picker's nine-image layout. castView fails if the layout
    // uses a different class for this id.
    target.mLayoutNineImages = Utils.findRequiredViewAsType(source, R.id.layoutNineImages, "field 'mLayoutNineImages'", BGANinePhotoLayout.class);
    target.mTvRefundDate = Utils.findRequiredViewAsType(source, R.id.tvRefundDate, "field 'mTvRefundDate'", TextView.class);
    target.mLayoutRefundInfo = Utils.findRequiredViewAsType(source, R.id.layoutRefundInfo, "field 'mLayoutRefundInfo'", LinearLayout.class);
    target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'mLayoutTag'", LinearLayout.class);
    target.mTvPayOrderCode = Utils.findRequiredViewAsType(source, R.id.tvPayOrderCode, "field 'mTvPayOrderCode'", TextView.class);
    target.mTvPayOrderDate = Utils.findRequiredViewAsType(source, R.id.tvPayOrderDate, "field 'mTvPayOrderDate'", TextView.class);
    target.mTvPayOrderType = Utils.findRequiredViewAsType(source, R.id.tvPayOrderType, "field 'mTvPayOrderType'", TextView.class);
    target.mTvPayOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvPayOrderMoney, "field 'mTvPayOrderMoney'", TextView.class);
    target.mLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.layoutPayInfo, "field 'mLayoutPayInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancelRefunds, "field 'mTvCancelRefunds' and method 'onCancelRefund'");
    target.mTvCancelRefunds = Utils.castView(view, R.id.tvCancelRefunds, "field 'mTvCancelRefunds'", TextView.class);
    tvCancelRefundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReadEvaluate, "field 'mTvReadEvaluate' and method 'onReadEvaluate'");
    target.mTvReadEvaluate = Utils.castView(view, R.id.tvReadEvaluate, "field 'mTvReadEvaluate'", TextView.class);
    tvReadEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadEvaluate();
      }
    });
    target.mTvPayDown = Utils.findRequiredViewAsType(source, R.id.tvPayDown, "field 'mTvPayDown'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    // If any lookup above throws, the constructor aborts with the target only partly filled. No
    // unbinder is returned, so those fields are never cleared here.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled after the guard below has marked the binding as spent.
    ProjectDetaileActivity target = this.target;
    // Calling unbind a second time fails loudly here instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding detached views. Code that runs
    // after unbind sees null rather than stale views.
    target.mTitleView = null;
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mIvUrgency = null;
    target.mTvTag = null;
    target.mTvUserCompany = null;
    target.mRatingBar = null;
    target.mTvCity = null;
    target.mTvOffer = null;
    target.mTvCompleteOrder = null;
    target.mTvSpeed = null;
    target.mTvCycle = null;
    target.mTvWP = null;
    target.mTvContent = null;
    target.mRvImages = null;
    target.mActivityDeviceDetails = null;
    target.mTvRejection = null;
    target.mTvAccept = null;
    target.mLayoutOperation = null;
    target.mTvCancel = null;
    target.mTvEvaluate = null;
    target.mTvFinishSubmitOrder = null;
    target.mTvCancelReasonTag = null;
    target.mTvCancelReason = null;
    target.mLayoutCancelReason = null;
    target.mTvSendEdit = null;
    target.mLineSend1 = null;
    target.mTvSendAddress = null;
    target.mEtSendAddress = null;
    target.mTvSendContacts = null;
    target.mEtSendContacts = null;
    target.mTvSendPhone = null;
    target.mEtSendPhone = null;
    target.mTvSendDate = null;
    target.mEtSendDate = null;
    target.mTvSendExpressName = null;
    target.mEtSendExpressName = null;
    target.mTvSendExpressCode = null;
    target.mEtSendExpressCode = null;
    target.mLayoutSendInfo = null;
    target.mTvGoFeedBack = null;
    target.mTvRefundType1 = null;
    target.mTvRefundType2 = null;
    target.mLayoutRefundType = null;
    target.mTvRefundTagTitle = null;
    target.mTvRefundTagReason = null;
    target.mTvRefundReason = null;
    target.mTvRefundTagMoney = null;
    target.mTvRefundMoney = null;
    target.mLayoutNineImages = null;
    target.mTvRefundDate = null;
    target.mLayoutRefundInfo = null;
    target.mLayoutTag = null;
    target.mTvPayOrderCode = null;
    target.mTvPayOrderDate = null;
    target.mTvPayOrderType = null;
    target.mTvPayOrderMoney = null;
    target.mLayoutPayInfo = null;
    target.mTvCancelRefunds = null;
    target.mTvReadEvaluate = null;
    target.mTvPayDown = null;
    target.mTvStatus = null;
    target.mTvDate = null;

    // Removing the listeners breaks the link from each view back to the activity captured by the
    // anonymous listeners. These stored views are non-null here because the constructor finished
    // assigning all twelve before returning.
    ivUserAvatarView.setOnClickListener(null);
    ivUserAvatarView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvRejectionView.setOnClickListener(null);
    tvRejectionView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvFinishSubmitOrderView.setOnClickListener(null);
    tvFinishSubmitOrderView = null;
    tvSendEditView.setOnClickListener(null);
    tvSendEditView = null;
    tvSendExpressCodeView.setOnClickListener(null);
    tvSendExpressCodeView = null;
    tvGoFeedBackView.setOnClickListener(null);
    tvGoFeedBackView = null;
    tvCancelRefundsView.setOnClickListener(null);
    tvCancelRefundsView = null;
    tvReadEvaluateView.setOnClickListener(null);
    tvReadEvaluateView = null;
  }
}
