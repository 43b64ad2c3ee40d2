/*
 * Butter Knife binding that fills the activity's two view fields from the layout and clears them
 * again on `unbind`.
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

public class MemberCareerActivity_ViewBinding implements Unbinder {
  private MemberCareerActivity target;

  @UiThread
  public MemberCareerActivity_ViewBinding(MemberCareerActivity target) {
    // Uses the window's decor view as the root that the views are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCareerActivity_ViewBinding(MemberCareerActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from the layout or the view has another
    // type.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCareerActivity target = this.target;
    // A second `unbind` throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mLayoutRefresh = null;
  }
}
