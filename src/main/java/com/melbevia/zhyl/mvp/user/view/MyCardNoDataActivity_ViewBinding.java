/*
 * Connects MyCardNoDataActivity's tvAdd view to its add() method. No fields are bound here, only
 * that click. unbind() removes the listener and may run once; a second call throws
 * IllegalStateException.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class MyCardNoDataActivity_ViewBinding implements Unbinder {
  private MyCardNoDataActivity target;

  private View tvAddView;

  @UiThread
  public MyCardNoDataActivity_ViewBinding(MyCardNoDataActivity target) {
    // Uses the window's root view, so the tvAdd id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardNoDataActivity_ViewBinding(final MyCardNoDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'add'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardNoDataActivity target = this.target;
    // target is cleared on the first call, which is what makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener releases the inner class's captured reference to the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
