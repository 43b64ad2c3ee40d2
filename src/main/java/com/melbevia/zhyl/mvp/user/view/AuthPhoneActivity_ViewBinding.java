/*
 * Connects AuthPhoneActivity's views to an inflated layout and sends clicks on the code button and
 * the submit button to its onClick method. The constructor looks up each view by id under a root
 * view and keeps the two clickable views so their listeners can be removed later. unbind nulls
 * every field and detaches both listeners, and may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class AuthPhoneActivity_ViewBinding implements Unbinder {
  private AuthPhoneActivity target;

  /**
   * Both clickable views are kept only so unbind can remove the listeners set on them.
   */
  private View tvGetCheckNumberView;

  private View tvSubmitView;

  @UiThread
  public AuthPhoneActivity_ViewBinding(AuthPhoneActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPhoneActivity_ViewBinding(final AuthPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mEtCheckNumber = Utils.findRequiredViewAsType(source, R.id.etCheckNumber, "field 'mEtCheckNumber'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    // The lookup is split so the raw View is kept for its listener while the field receives a
    // typed TextView; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.tvGetCheckNumber, "field 'mTvGetCheckNumber' and method 'onClick'");
    target.mTvGetCheckNumber = Utils.castView(view, R.id.tvGetCheckNumber, "field 'mTvGetCheckNumber'", TextView.class);
    tvGetCheckNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners forward to the same onClick, which tells the two buttons apart by view
        // id.
        target.onClick(p0);
      }
    });
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'mIvImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityAuthPhone = Utils.findRequiredViewAsType(source, R.id.activity_auth_phone, "field 'mActivityAuthPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthPhoneActivity target = this.target;
    // Throws on a second call, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mEtCheckNumber = null;
    target.mEtPassword = null;
    target.mTvGetCheckNumber = null;
    target.mIvImg = null;
    target.mTitle = null;
    target.mTvTag = null;
    target.mTvSubmit = null;
    target.mActivityAuthPhone = null;

    // Detaching the listeners drops the activity reference that each anonymous class captured
    // through target.
    tvGetCheckNumberView.setOnClickListener(null);
    tvGetCheckNumberView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
