/*
 * Connects AuthIdentityByPublicActivity's four radio buttons and content frame to the views of an
 * inflated layout, and later releases them. The constructor looks up each view by id under a root
 * view and writes it into the matching activity field; unbind clears those fields so the activity
 * no longer holds the views.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class AuthIdentityByPublicActivity_ViewBinding implements Unbinder {
  private AuthIdentityByPublicActivity target;

  @UiThread
  public AuthIdentityByPublicActivity_ViewBinding(AuthIdentityByPublicActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIdentityByPublicActivity_ViewBinding(AuthIdentityByPublicActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mRbHospital = Utils.findRequiredViewAsType(source, R.id.rbHospital, "field 'mRbHospital'", RadioButton.class);
    target.mRbFirmt = Utils.findRequiredViewAsType(source, R.id.rbFirmt, "field 'mRbFirmt'", RadioButton.class);
    target.mRbMaintainer = Utils.findRequiredViewAsType(source, R.id.rbMaintainer, "field 'mRbMaintainer'", RadioButton.class);
    target.mRbDealer = Utils.findRequiredViewAsType(source, R.id.rbDealer, "field 'mRbDealer'", RadioButton.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthIdentityByPublicActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbHospital = null;
    target.mRbFirmt = null;
    target.mRbMaintainer = null;
    target.mRbDealer = null;
    target.mLayoutContent = null;
  }
}
