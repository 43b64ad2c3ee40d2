/*
 * Assigns CheckUserDetailsActivity's twelve view fields from a source view and routes back-icon
 * taps to onViewClicked through a debouncing listener. unbind nulls every field, detaches that
 * listener and may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class CheckUserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value is the "already cleared" marker.
   */
  private CheckUserDetailsActivity target;

  /**
   * The back view is kept so its listener can be removed in unbind after the activity's field is
   * cleared.
   */
  private View mIvBackView;

  @UiThread
  public CheckUserDetailsActivity_ViewBinding(CheckUserDetailsActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckUserDetailsActivity_ViewBinding(final CheckUserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming both the field and the click method if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // Repeat taps that arrive too quickly are ignored, so finish is requested once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup throws an exception naming its field if the view is missing or has
    // another type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    target.mRbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'mRbMe'", RatingBar.class);
    target.mTvItemIntro = Utils.findRequiredViewAsType(source, R.id.tvItemIntro, "field 'mTvItemIntro'", TextView.class);
    target.mLayoutIntro = Utils.findRequiredViewAsType(source, R.id.layoutIntro, "field 'mLayoutIntro'", RelativeLayout.class);
    target.mTvItemPhone = Utils.findRequiredViewAsType(source, R.id.tvItemPhone, "field 'mTvItemPhone'", TextView.class);
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.layoutPhone, "field 'mLayoutPhone'", RelativeLayout.class);
    target.mLayoutEditName = Utils.findRequiredViewAsType(source, R.id.layoutEditName, "field 'mLayoutEditName'", LinearLayout.class);
    target.mActivityUserDetails = Utils.findRequiredViewAsType(source, R.id.activity_user_details, "field 'mActivityUserDetails'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckUserDetailsActivity target = this.target;
    // A second unbind throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvTag = null;
    target.mRbMe = null;
    target.mTvItemIntro = null;
    target.mLayoutIntro = null;
    target.mTvItemPhone = null;
    target.mLayoutPhone = null;
    target.mLayoutEditName = null;
    target.mActivityUserDetails = null;

    // Removing the listener drops its reference to the activity.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
  }
}
