/*
 * Finds the activity's four annotated views by id and stores them in its fields, and clears those
 * fields again in `unbind`. Each lookup throws, with a message naming the field, if the view is
 * absent or has another type.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class RecommendMemberListActivity_ViewBinding implements Unbinder {
  private RecommendMemberListActivity target;

  @UiThread
  public RecommendMemberListActivity_ViewBinding(RecommendMemberListActivity target) {
    // The window's decor view is used as the search root, so the content view must already be set,
    // as `onCreate` does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendMemberListActivity_ViewBinding(RecommendMemberListActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendMemberListActivity target = this.target;
    // `unbind` may run only once; a second call throws because `target` was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mActivityDeviceList = null;
  }
}
