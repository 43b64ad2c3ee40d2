/*
 * Connects AuthIdentitySuccssdActivity's result-page views to an inflated layout and routes clicks
 * on the re-auth link to its onViewClicked method. The constructor looks up each view by id under
 * a root view and keeps the re-auth view so its listener can be removed later. unbind nulls every
 * field and detaches that listener. Construction must happen after the activity's content view is
 * set, and unbind may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.FlowLayout;

public class AuthIdentitySuccssdActivity_ViewBinding implements Unbinder {
  private AuthIdentitySuccssdActivity target;

  /**
   * Kept only so unbind can detach the listener attached here; the activity's own field for the
   * same view is cleared separately.
   */
  private View tvReAuthView;

  @UiThread
  public AuthIdentitySuccssdActivity_ViewBinding(AuthIdentitySuccssdActivity target) {
    // The single-argument form searches the window's decor view, so it finds everything set
    // through setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIdentitySuccssdActivity_ViewBinding(final AuthIdentitySuccssdActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'mTvCardNumber'", TextView.class);
    target.mLayoutGenre = Utils.findRequiredViewAsType(source, R.id.layoutGenre, "field 'mLayoutGenre'", FlowLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    // findRequiredView and castView split the lookup, so the raw View can be kept for the listener
    // while the field receives a typed TextView. Both calls throw when the id is missing or the
    // type differs.
    view = Utils.findRequiredView(source, R.id.tvReAuth, "field 'mTvReAuth' and method 'onViewClicked'");
    target.mTvReAuth = Utils.castView(view, R.id.tvReAuth, "field 'mTvReAuth'", TextView.class);
    tvReAuthView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvNameTag = Utils.findRequiredViewAsType(source, R.id.tvNameTag, "field 'mTvNameTag'", TextView.class);
    target.good_tv_tag = Utils.findRequiredViewAsType(source, R.id.good_tv_tag, "field 'good_tv_tag'", TextView.class);
    target.mLayoutCardNumber = Utils.findRequiredViewAsType(source, R.id.layoutCardNumber, "field 'mLayoutCardNumber'", LinearLayout.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'mLayoutAddress'", LinearLayout.class);
    target.mTvHospitalType = Utils.findRequiredViewAsType(source, R.id.tvHospitalType, "field 'mTvHospitalType'", TextView.class);
    target.mLayoutHospitalType = Utils.findRequiredViewAsType(source, R.id.layoutHospitalType, "field 'mLayoutHospitalType'", LinearLayout.class);
    target.mTvHospitalLevel = Utils.findRequiredViewAsType(source, R.id.tvHospitalLevel, "field 'mTvHospitalLevel'", TextView.class);
    target.mLayoutHospitalLevel = Utils.findRequiredViewAsType(source, R.id.layoutHospitalLevel, "field 'mLayoutHospitalLevel'", LinearLayout.class);
    target.mLayoutGenreShow = Utils.findRequiredViewAsType(source, R.id.layoutGenreShow, "field 'mLayoutGenreShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthIdentitySuccssdActivity target = this.target;
    // Throws on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvName = null;
    target.mTvCardNumber = null;
    target.mLayoutGenre = null;
    target.mTvCity = null;
    target.mTvReAuth = null;
    target.mTvNameTag = null;
    target.good_tv_tag = null;
    target.mLayoutCardNumber = null;
    target.mTvAddress = null;
    target.mLayoutAddress = null;
    target.mTvHospitalType = null;
    target.mLayoutHospitalType = null;
    target.mTvHospitalLevel = null;
    target.mLayoutHospitalLevel = null;
    target.mLayoutGenreShow = null;

    // Removing the listener drops the activity reference that the anonymous class captured through
    // target.
    tvReAuthView.setOnClickListener(null);
    tvReAuthView = null;
  }
}
