/*
 * Assigns FreezeLogListActivity's title bar, amount text and log list fields from views found by
 * id under a root view. unbind clears the three fields again and may run only once. No click
 * listeners are attached here.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class FreezeLogListActivity_ViewBinding implements Unbinder {
  private FreezeLogListActivity target;

  @UiThread
  public FreezeLogListActivity_ViewBinding(FreezeLogListActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreezeLogListActivity_ViewBinding(FreezeLogListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails at bind time.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", TextView.class);
    target.mRvLog = Utils.findRequiredViewAsType(source, R.id.rvLog, "field 'mRvLog'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreezeLogListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvMoney = null;
    target.mRvLog = null;
  }
}
