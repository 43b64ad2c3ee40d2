/*
 * Butter Knife view binding for NewsDetailActivity. The constructor finds each bound view by id
 * under a root view, casts it to its field's type and assigns it. It also wires the three click
 * handlers through debouncing listeners and keeps those views so unbind can detach them. unbind
 * then clears the fields and listeners, and a second call fails.
 */
package com.melbevia.zhyl.mvp.news.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which makes a later unbind call throw.
   */
  private NewsDetailActivity target;

  private View mTvCollectionView;
  private View mTvSubmitView;
  private View mShareView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'mIvImg'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", WebView.class);
    target.mTvCommonCount = Utils.findRequiredViewAsType(source, R.id.tvCommonCount, "field 'mTvCommonCount'", TextView.class);
    target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.rvCommon, "field 'mRvCommon'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    // tvCollection is both a field and a click target, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'mTvCollection' and method 'onViewClicked'");
    target.mTvCollection = Utils.castView(view, R.id.tvCollection, "field 'mTvCollection'", TextView.class);
    mTvCollectionView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // stops a double tap from sending two collection requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClickedSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedSubmit();
      }
    });
    // ivShare has only a click handler and no field, so it is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onShare'");
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first means a second unbind hits the check above.
    this.target = null;

    target.mIvImg = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvContent = null;
    target.mTvCommonCount = null;
    target.mRvCommon = null;
    target.mLayoutRefresh = null;
    target.mTvCollection = null;
    target.mTvSubmit = null;

    // Removing the listeners drops the views' references to the activity through their click
    // handlers.
    mTvCollectionView.setOnClickListener(null);
    mTvCollectionView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
  }
}
