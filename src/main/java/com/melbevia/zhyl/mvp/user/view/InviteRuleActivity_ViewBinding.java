/*
 * Finds InviteRuleActivity's three text views under a root view and assigns them to its fields;
 * unbind clears them again and may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class InviteRuleActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private InviteRuleActivity target;

  @UiThread
  public InviteRuleActivity_ViewBinding(InviteRuleActivity target) {
    // Given only the activity, the window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRuleActivity_ViewBinding(InviteRuleActivity target, View source) {
    this.target = target;

    // A missing view, or one of a different type, fails here with a message naming the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRuleActivity target = this.target;
    // Throws on a second call rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvContent = null;
  }
}
