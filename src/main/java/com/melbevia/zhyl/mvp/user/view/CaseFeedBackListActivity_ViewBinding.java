/*
 * Assigns CaseFeedBackListActivity's title, list and refresh-layout fields from views found under
 * a source view, and nulls them again on unbind. No click listeners are attached, so unbind only
 * clears fields.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class CaseFeedBackListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  private CaseFeedBackListActivity target;

  @UiThread
  public CaseFeedBackListActivity_ViewBinding(CaseFeedBackListActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseFeedBackListActivity_ViewBinding(CaseFeedBackListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing or the view has the
    // wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TitleView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseFeedBackListActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields silently again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvList = null;
    target.mLayoutRefresh = null;
  }
}
