/*
 * Binds MemberImageActivity's views: the constructor looks up the list and the submit button by id
 * in the given root, stores them in the activity's fields and sends submit clicks to
 * onViewClicked; unbind undoes all of this.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class MemberImageActivity_ViewBinding implements Unbinder {
  private MemberImageActivity target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View mTvSubmitView;

  @UiThread
  public MemberImageActivity_ViewBinding(MemberImageActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberImageActivity_ViewBinding(final MemberImageActivity target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    // The submit button is required; a layout without tv_submit throws, and the message names both
    // the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    // The debouncing listener swallows a click that arrives right after another, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberImageActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mTvSubmit = null;

    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
