/*
 * Binds the views of a project-details layout into the fields of a ProjectDetailsView and wires
 * one click handler. The constructor looks up every view by id under a source view, assigns each
 * to a field of the target, and attaches a debounced listener to the express-code label that calls
 * the target's onCheckExpressCode. It keeps the clicked view so that unbind can detach that
 * listener and then null every field it filled. The constructor must run first; unbind may run
 * only once afterwards.
 */
package com.melbevia.zhyl.app.widget;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;

/**
 * Holds the bound target and the one view with a listener; both stay set from construction until
 * unbind clears them.
 */
public class ProjectDetailsView_ViewBinding implements Unbinder {
  private ProjectDetailsView target;

  /**
   * Kept only so unbind can remove the click listener from the express-code label; the other views
   * get no listener, so they need no reference here.
   */
  private View view2131297369;

  /**
   * Uses the target as its own search root, which type-checks because ProjectDetailsView is passed
   * where a View is expected, so the lookups run over its own children.
   */
  @UiThread
  public ProjectDetailsView_ViewBinding(ProjectDetailsView target) {
    this(target, target);
  }

  /**
   * Each lookup below throws IllegalStateException, with the quoted field text in its message, if
   * the id is absent under source or the view has another type, so the layout must contain every
   * id listed here.
   */
  @UiThread
  public ProjectDetailsView_ViewBinding(final ProjectDetailsView target, View source) {
    this.target = target;

    View view;
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'mIvUserAvatar'", SimpleDraweeView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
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
    target.mLayoutProjectDetails = Utils.findRequiredViewAsType(source, R.id.layoutProjectDetails, "field 'mLayoutProjectDetails'", RelativeLayout.class);
    target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'mLayoutComment'", LinearLayout.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", RelativeLayout.class);
    target.mTvSendEdit = Utils.findRequiredViewAsType(source, R.id.tvSendEdit, "field 'mTvSendEdit'", TextView.class);
    // The divider is kept as a plain View, so no cast is done and any view type with this id is
    // accepted.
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
    // This id is both a field and a click target: the view is found once, cast for the field, then
    // given the listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tvSendExpressCode, "field 'mTvSendExpressCode' and method 'onCheckExpressCode'");
    target.mTvSendExpressCode = Utils.castView(view, R.id.tvSendExpressCode, "field 'mTvSendExpressCode'", TextView.class);
    view2131297369 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a fast
    // double tap calls onCheckExpressCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckExpressCode();
      }
    });
    target.mEtSendExpressCode = Utils.findRequiredViewAsType(source, R.id.etSendExpressCode, "field 'mEtSendExpressCode'", EditText.class);
    target.mLayoutSendInfo = Utils.findRequiredViewAsType(source, R.id.layoutSendInfo, "field 'mLayoutSendInfo'", RelativeLayout.class);
    target.mTvPayOrderCode = Utils.findRequiredViewAsType(source, R.id.tvPayOrderCode, "field 'mTvPayOrderCode'", TextView.class);
    target.mTvPayOrderDate = Utils.findRequiredViewAsType(source, R.id.tvPayOrderDate, "field 'mTvPayOrderDate'", TextView.class);
    target.mTvPayOrderType = Utils.findRequiredViewAsType(source, R.id.tvPayOrderType, "field 'mTvPayOrderType'", TextView.class);
    target.mTvPayOrderMoney = Utils.findRequiredViewAsType(source, R.id.tvPayOrderMoney, "field 'mTvPayOrderMoney'", TextView.class);
    target.mLayoutPayInfo = Utils.findRequiredViewAsType(source, R.id.layoutPayInfo, "field 'mLayoutPayInfo'", LinearLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the bound object; a second call finds the field null and throws.
    ProjectDetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mLayoutProjectDetails = null;
    target.mLayoutComment = null;
    target.mLayoutTop = null;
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
    target.mTvPayOrderCode = null;
    target.mTvPayOrderDate = null;
    target.mTvPayOrderType = null;
    target.mTvPayOrderMoney = null;
    target.mLayoutPayInfo = null;
    target.mTvStatus = null;
    target.mTvDate = null;

    // Removing the listener stops the anonymous class, which captures target, from keeping the
    // view object reachable after unbinding.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
  }
}
