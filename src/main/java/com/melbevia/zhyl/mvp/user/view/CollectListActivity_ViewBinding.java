/*
 * Assigns CollectListActivity's mLaoutContent field to the FrameLayout found under a source view,
 * and clears it on unbind. No listeners are attached.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class CollectListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind. A null value marks the binding as already cleared.
   */
  private CollectListActivity target;

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectListActivity_ViewBinding(CollectListActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a FrameLayout.
    target.mLaoutContent = Utils.findRequiredViewAsType(source, R.id.laoutContent, "field 'mLaoutContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectListActivity target = this.target;
    // A repeated unbind throws instead of clearing the field a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLaoutContent = null;
  }
}
