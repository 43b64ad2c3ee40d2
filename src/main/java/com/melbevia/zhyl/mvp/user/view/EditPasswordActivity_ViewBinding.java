/*
 * Connects EditPasswordActivity's fields to views found by id under a root view, and routes clicks
 * on tvReturn to onViewClicked. unbind reverses this by clearing the fields and the click
 * listener. It may run once per binding.
 */
package com.melbevia.zhyl.mvp.user.view;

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

public class EditPasswordActivity_ViewBinding implements Unbinder {
  private EditPasswordActivity target;

  private View viewSubmit;

  @UiThread
  public EditPasswordActivity_ViewBinding(EditPasswordActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPasswordActivity_ViewBinding(final EditPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups fail with an exception naming the field if the id is absent or the
    // view has another type.
    target.mEtOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'mEtOldPassword'", EditText.class);
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'mEtNewPassword'", EditText.class);
    target.mEtReNewPassword = Utils.findRequiredViewAsType(source, R.id.etReNewPassword, "field 'mEtReNewPassword'", EditText.class);
    // tvReturn is looked up once, used both as mTvSubmit and as the click target, and kept in
    // viewSubmit so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tvReturn, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvReturn, "field 'mTvSubmit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores clicks that come too fast after one just handled, which
    // helps keep rapid taps from sending the request more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPasswordActivity target = this.target;
    // target doubles as a bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOldPassword = null;
    target.mEtNewPassword = null;
    target.mEtReNewPassword = null;
    target.mTvSubmit = null;
    target.mActivityLogin = null;

    // The listener holds the activity, so it is removed along with the fields.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
