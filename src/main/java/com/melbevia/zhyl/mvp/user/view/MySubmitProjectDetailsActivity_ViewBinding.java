/*
 * Binds the detail screen's views to the fields of MySubmitProjectDetailsActivity and routes
 * clicks on twelve of them to the activity's handlers. The constructor looks up each view by id,
 * casts it to the field's type and stores it on the target, failing at once if a required view is
 * absent or of another type. Every clickable view is also kept in a field of this class so that
 * unbind can detach its listener later. The target and these view fields stay set from
 * construction until unbind clears them, and unbind may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.ProjectDetailsView;
import com.melbevia.zhyl.app.widget.TitleView;

/**
 * Holds the activity it bound and the views it put listeners on, so that both can be released
 * together in unbind.
 */
public class MySubmitProjectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MySubmitProjectDetailsActivity target;

  /**
   * Each of these fields keeps one view that got a click listener in the constructor, and only
   * unbind reads them, to remove those listeners.
   */
  private View view2131296598;

  private View view2131297179;

  private View view2131297220;

  private View view2131297180;

  private View view2131297227;

  private View view2131297186;

  private View view2131297346;

  private View view2131297160;

  private View view2131297333;

  private View view2131297377;

  private View view2131297236;

  private View view2131297369;

  /**
   * Binds against the window's decor view, so the activity must already have called setContentView
   * or every required lookup will fail.
   */
  @UiThread
  public MySubmitProjectDetailsActivity_ViewBinding(MySubmitProjectDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups follows no rule, but each field must be assigned before the activity code
   * that reads it runs, which is why binding happens right after the layout is set.
   */
  @UiThread
  public MySubmitProjectDetailsActivity_ViewBinding(final MySubmitProjectDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so that the found view can be
    // cast into the field and then kept for unbinding.
    View view;
    // A missing id or a view of another class ends in an exception whose message names the field,
    // so a layout change that drops or retypes a view shows up here and not later as a null field.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TitleView.class);
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'mIvUserAvatar'", SimpleDraweeView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mIvUrgency = Utils.findRequiredViewAsType(source, R.id.ivUrgency, "field 'mIvUrgency'", ImageView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    // Finding the view and casting it are separate steps here because the uncast View is also
    // needed to set the listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.layoutGoProject, "field 'mLayoutGoProject' and method 'onViewClicked'");
    target.mLayoutGoProject = Utils.castView(view, R.id.layoutGoProject, "field 'mLayoutGoProject'", LinearLayout.class);
    // Kept so unbind can remove the listener below; without it the view would keep referring to
    // the activity through the anonymous class.
    view2131296598 = view;
    // DebouncingOnClickListener ignores repeated taps that come in quick succession, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTagCase = Utils.findRequiredViewAsType(source, R.id.tvTagCase, "field 'mTvTagCase'", TextView.class);
    target.mLayoutProjectDetails = Utils.findRequiredViewAsType(source, R.id.layoutProjectDetails, "field 'mLayoutProjectDetails'", ProjectDetailsView.class);
    target.mTvCancelReasonTag = Utils.findRequiredViewAsType(source, R.id.tvCancelReasonTag, "field 'mTvCancelReasonTag'", TextView.class);
    target.mTvCancelReason = Utils.findRequiredViewAsType(source, R.id.tvCancelReason, "field 'mTvCancelReason'", TextView.class);
    target.mLayoutCancelReason = Utils.findRequiredViewAsType(source, R.id.layoutCancelReason, "field 'mLayoutCancelReason'", LinearLayout.class);
    // The ten views bound from here on with onBottomViewsClicked all share that single handler, so
    // the activity must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tvCancelSubmit, "field 'mTvCancelSubmit' and method 'onBottomViewsClicked'");
    target.mTvCancelSubmit = Utils.castView(view, R.id.tvCancelSubmit, "field 'mTvCancelSubmit'", TextView.class);
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, which is what lets one handler serve every bottom
        // action button.
        target.onBottomViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditSubmit, "field 'mTvEditSubmit' and method 'onBottomViewsClicked'");
    target.mTvEditSubmit = Utils.castView(view, R.id.tvEditSubmit, "field 'mTvEditSubmit'", TextView.class);
    view2131297220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelSubmitOrder, "field 'mTvCancelSubmitOrder' and method 'onBottomViewsClicked'");
    target.mTvCancelSubmitOrder = Utils.castView(view, R.id.tvCancelSubmitOrder, "field 'mTvCancelSubmitOrder'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinishSubmitOrder, "field 'mTvFinishSubmitOrder' and method 'onBottomViewsClicked'");
    target.mTvFinishSubmitOrder = Utils.castView(view, R.id.tvFinishSubmitOrder, "field 'mTvFinishSubmitOrder'", TextView.class);
    view2131297227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentSubmitOrder, "field 'mTvCommentSubmitOrder' and method 'onBottomViewsClicked'");
    target.mTvCommentSubmitOrder = Utils.castView(view, R.id.tvCommentSubmitOrder, "field 'mTvCommentSubmitOrder'", TextView.class);
    view2131297186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomViewsClicked(p0);
      }
    });
    // Plain lookups with no listener; these views are only shown, hidden or filled in by the
    // activity.
    target.mLayoutBottomSubmit = Utils.findRequiredViewAsType(source, R.id.layoutBottomSubmit, "field 'mLayoutBottomSubmit'", LinearLayout.class);
    target.mActivityDeviceDetails = Utils.findRequiredViewAsType(source, R.id.activity_device_details, "field 'mActivityDeviceDetails'", LinearLayout.class);
    target.mTvRefundType1 = Utils.findRequiredViewAsType(source, R.id.tvRefundType1, "field 'mTvRefundType1'", TextView.class);
    target.mTvRefundType2 = Utils.findRequiredViewAsType(source, R.id.tvRefundType2, "field 'mTvRefundType2'", TextView.class);
    target.mLayoutRefundType = Utils.findRequiredViewAsType(source, R.id.layoutRefundType, "field 'mLayoutRefundType'", LinearLayout.class);
    target.mTvRefundTagTitle = Utils.findRequiredViewAsType(source, R.id.tvRefundTagTitle, "field 'mTvRefundTagTitle'", TextView.class);
    target.mTvRefundTagReason = Utils.findRequiredViewAsType(source, R.id.tvRefundTagReason, "field 'mTvRefundTagReason'", TextView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tvRefundReason, "field 'mTvRefundReason'", TextView.class);
    target.mTvRefundTagMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundTagMoney, "field 'mTvRefundTagMoney'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'mTvRefundMoney'", TextView.class);
    // Must be a BGANinePhotoLayout in the layout, not just any view group, or the typed lookup
    // throws.
    target.mLayoutNineImages = Utils.findRequiredViewAsType(source, R.id.layoutNineImages, "field 'mLayoutNineImages'", BGANinePhotoLayout.class);
    target.mTvRefundDate = Utils.findRequiredViewAsType(source, R.id.tvRefundDate, "field 'mTvRefundDate'", TextView.class);
    target.mLayoutRefundInfo = Utils.findRequiredViewAsType(source, R.id.layoutRefundInfo, "field 'mLayoutRefundInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRejectRefund, "field 'mTvRejectRefund' and method 'onBottomViewsClicked'");
    target.mTvRejectRefund = Utils.castView(view, R.id.tvRejectRefund, "field 'mTvRejectRefund'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreeRefund, "field 'mTvAgreeRefund' and method 'onBottomViewsClicked'");
    target.mTvAgreeRefund = Utils.castView(view, R.id.tvAgreeRefund, "field 'mTvAgreeRefund'", TextView.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReadEvaluate, "field 'mTvReadEvaluate' and method 'onBottomViewsClicked'");
    target.mTvReadEvaluate = Utils.castView(view, R.id.tvReadEvaluate, "field 'mTvReadEvaluate'", TextView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomViewsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartMaintain, "field 'mTvStartMaintain' and method 'onBottomViewsClicked'");
    target.mTvStartMaintain = Utils.castView(view, R.id.tvStartMaintain, "field 'mTvStartMaintain'", TextView.class);
    view2131297377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomViewsClicked(p0);
      }
    });
    // Bound as a field only; it gets no click handler.
    target.mTvPayDown = Utils.findRequiredViewAsType(source, R.id.tvPayDown, "field 'mTvPayDown'", TextView.class);
    // Bound to its own handler onGoFeedBack, which takes no argument.
    view = Utils.findRequiredView(source, R.id.tvGoFeedBack, "field 'mTvGoFeedBack' and method 'onGoFeedBack'");
    target.mTvGoFeedBack = Utils.castView(view, R.id.tvGoFeedBack, "field 'mTvGoFeedBack'", TextView.class);
    view2131297236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoFeedBack();
      }
    });
    // This view gets only a click handler and no field in the activity, so unbind later clears its
    // listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.tvSendExpressCode, "method 'onCheckExpressCode'");
    view2131297369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckExpressCode();
      }
    });
  }

  /**
   * Releases the activity's views and listeners; the CallSuper mark requires any subclass override
   * to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MySubmitProjectDetailsActivity target = this.target;
    // A second call finds the target already null and throws, so the owner must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call fails fast at the check
    // above.
    this.target = null;

    // Nulls every field this binding set on the activity, so the activity no longer holds the
    // views after unbind.
    target.mTitleView = null;
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mIvUrgency = null;
    target.mRatingBar = null;
    target.mTvDate = null;
    target.mLayoutGoProject = null;
    target.mTvTagCase = null;
    target.mLayoutProjectDetails = null;
    target.mTvCancelReasonTag = null;
    target.mTvCancelReason = null;
    target.mLayoutCancelReason = null;
    target.mTvCancelSubmit = null;
    target.mTvEditSubmit = null;
    target.mTvCancelSubmitOrder = null;
    target.mTvFinishSubmitOrder = null;
    target.mTvCommentSubmitOrder = null;
    target.mLayoutBottomSubmit = null;
    target.mActivityDeviceDetails = null;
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
    target.mTvRejectRefund = null;
    target.mTvAgreeRefund = null;
    target.mTvReadEvaluate = null;
    target.mTvStartMaintain = null;
    target.mTvPayDown = null;
    target.mTvGoFeedBack = null;

    // Detaching each listener breaks the view-to-activity reference held by the anonymous classes;
    // the field is then nulled so this binding drops the view too.
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
    view2131297220.setOnClickListener(null);
    view2131297220 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297377.setOnClickListener(null);
    view2131297377 = null;
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    // The last listener view has no matching activity field, which is why it appears here but not
    // in the field clearing above.
    view2131297369.setOnClickListener(null);
    view2131297369 = null;
  }
}
