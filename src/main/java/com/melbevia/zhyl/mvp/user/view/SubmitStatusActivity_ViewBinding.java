/*
 * Connects SubmitStatusActivity's five @BindView fields to their views and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. unbind may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class SubmitStatusActivity_ViewBinding implements Unbinder {
  private SubmitStatusActivity target;

  @UiThread
  public SubmitStatusActivity_ViewBinding(SubmitStatusActivity target) {
    // The decor view is the root of the whole window, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitStatusActivity_ViewBinding(SubmitStatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'mTvTips'", TextView.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitStatusActivity target = this.target;
    // A second unbind call fails here, because the reference was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first keeps this object from holding the Activity, and it makes the
    // check above catch repeat calls.
    this.target = null;

    target.mTitleView = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvTips = null;
    target.mTvSubmit = null;
  }
}
