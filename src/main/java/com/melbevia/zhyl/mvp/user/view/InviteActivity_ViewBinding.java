/*
 * Connects InviteActivity's annotated fields to views found under a root view, and wires the rule
 * and share text views to the activity's click methods through debouncing listeners. unbind
 * reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private InviteActivity target;

  /**
   * The rule view, kept so unbind can detach its click listener.
   */
  private View view7f080159;

  /**
   * The share view, kept for the same reason.
   */
  private View view7f080197;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the id is absent or the view
    // has a different type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleView'", TitleView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'mIvQrcode'", SimpleDraweeView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mIvBg'", SimpleDraweeView.class);
    // Found as a plain View first because it serves both the field and the click method; castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'mTvRule' and method 'onMTvRuleClicked'");
    target.mTvRule = Utils.castView(view, R.id.tvRule, "field 'mTvRule'", TextView.class);
    view7f080159 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvRuleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'mTvShare' and method 'onMTvShareClicked'");
    target.mTvShare = Utils.castView(view, R.id.tvShare, "field 'mTvShare'", TextView.class);
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvShareClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // A second call throws instead of silently repeating, since the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mIvQrcode = null;
    target.mIvBg = null;
    target.mTvRule = null;
    target.mTvShare = null;

    // Detaching the listeners drops their reference to the activity along with the view
    // references.
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
  }
}
