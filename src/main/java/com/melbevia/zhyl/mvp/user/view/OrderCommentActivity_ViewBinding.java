/*
 * Binds the single comment container of OrderCommentActivity and clears it again. The constructor
 * stores the target and sets the field; unbind nulls both and may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Looks up views under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    this.target = target;

    target.mLayoutComment = Utils.findRequiredViewAsType(source, R.id.layoutComment, "field 'mLayoutComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutComment = null;
  }
}
