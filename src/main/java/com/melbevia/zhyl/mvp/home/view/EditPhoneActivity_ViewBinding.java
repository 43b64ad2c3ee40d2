/*
 * Wires EditPhoneActivity to its layout. The constructor looks up each required view under source,
 * casts it and stores it in the activity's field. It also attaches click handlers to the two
 * clickable views and keeps those views so unbind can detach them later. unbind nulls every field
 * and listener it set, and may run only once.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor.
   */
  private View mGetCheckNumberView;

  private View mSubmitView;

  @UiThread
  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mEtCheckNumber = Utils.findRequiredViewAsType(source, R.id.etCheckNumber, "field 'mEtCheckNumber'", EditText.class);
    // Looked up once and reused both for the field cast and for the click listener.
    view = Utils.findRequiredView(source, R.id.tvGetCheckNumber, "field 'mTvGetCheckNumber' and method 'onMTvGetCheckNumberClicked'");
    target.mTvGetCheckNumber = Utils.castView(view, R.id.tvGetCheckNumber, "field 'mTvGetCheckNumber'", TextView.class);
    mGetCheckNumberView = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being dispatched. This limits repeated network requests from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGetCheckNumberClicked();
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'mEtPassword'", EditText.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'mEtNewPhone'", EditText.class);
    // Same pattern as the get-code button: one lookup serves the field, the listener and the saved
    // mSubmitView.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onMTvSubmitClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSubmitClicked();
      }
    });
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPhoneActivity target = this.target;
    // Clearing target first marks the binding as spent, so a second call fails here instead of
    // writing to nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtCheckNumber = null;
    target.mTvGetCheckNumber = null;
    target.mEtPassword = null;
    target.mEtNewPhone = null;
    target.mTvSubmit = null;
    target.mActivityLogin = null;
    target.mTvPhone = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which they
    // capture through target.
    mGetCheckNumberView.setOnClickListener(null);
    mGetCheckNumberView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
  }
}
