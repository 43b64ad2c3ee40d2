/*
 * Wires AuthCardSuccssdActivity's five annotated view fields to views found by id under a root
 * view. It routes clicks on the tvReAuth view to onViewClicked through a debouncing listener. The
 * constructor does all the lookups and the listener setup. unbind undoes both and may be called
 * only once.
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

public class AuthCardSuccssdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value here makes a second unbind throw.
   */
  private AuthCardSuccssdActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewTvReAuth;

  @UiThread
  public AuthCardSuccssdActivity_ViewBinding(AuthCardSuccssdActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCardSuccssdActivity_ViewBinding(final AuthCardSuccssdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mIvBg'", SimpleDraweeView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'mTvCardNumber'", TextView.class);
    // Found once, cast to TextView for the field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.tvReAuth, "field 'mTvReAuth' and method 'onViewClicked'");
    target.mTvReAuth = Utils.castView(view, R.id.tvReAuth, "field 'mTvReAuth'", TextView.class);
    viewTvReAuth = view;
    // Repeated rapid taps are dropped, so the phone screen is not started twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCardSuccssdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.mIvBg = null;
    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvCardNumber = null;
    target.mTvReAuth = null;

    // The listener captures target, so it is removed along with the view reference.
    viewTvReAuth.setOnClickListener(null);
    viewTvReAuth = null;
  }
}
