/*
 * Binds GroupDetailActivity's annotated fields to the views with matching ids and wires three
 * clicks to its handlers: the follow label to onViewClicked, the user row to onUserClicked and the
 * go-top button to onGoTop. The constructor does all lookups at once, and unbind reverses them by
 * clearing the fields and detaching the listeners; each binding instance can be unbound once.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class GroupDetailActivity_ViewBinding implements Unbinder {
  private GroupDetailActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners after the activity
   * fields have been set to null.
   */
  private View viewFollowStatus;

  private View viewUser;

  private View viewGoTop;

  @UiThread
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    // Without an explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has another type, so the layout and the fields must stay in step.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'mTvGroupName'", TextView.class);
    target.mTvTopicCount = Utils.findRequiredViewAsType(source, R.id.tvTopicCount, "field 'mTvTopicCount'", TextView.class);
    target.mTvFollowCount = Utils.findRequiredViewAsType(source, R.id.tvFollowCount, "field 'mTvFollowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFollowStatus, "field 'mTvFollowStatus' and method 'onViewClicked'");
    target.mTvFollowStatus = Utils.castView(view, R.id.tvFollowStatus, "field 'mTvFollowStatus'", TextView.class);
    viewFollowStatus = view;
    // The debouncing listener merges rapid repeated taps into one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvTopic = Utils.findRequiredViewAsType(source, R.id.rvTopic, "field 'mRvTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutUser, "field 'mLayoutUser' and method 'onUserClicked'");
    target.mLayoutUser = Utils.castView(view, R.id.layoutUser, "field 'mLayoutUser'", RelativeLayout.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserClicked();
      }
    });
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'mTvIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fabGoTop, "field 'mFabGoTop' and method 'onGoTop'");
    target.mFabGoTop = Utils.castView(view, R.id.fabGoTop, "field 'mFabGoTop'", FloatingActionButton.class);
    viewGoTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoTop();
      }
    });
    target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layoutScroll, "field 'mLayoutScroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks this binding as used up for the check above.
    this.target = null;

    target.mTitle = null;
    target.mIvAvatar = null;
    target.mTvGroupName = null;
    target.mTvTopicCount = null;
    target.mTvFollowCount = null;
    target.mTvFollowStatus = null;
    target.mRvTopic = null;
    target.mLayoutUser = null;
    target.mLayoutRefresh = null;
    target.mTvIntro = null;
    target.mFabGoTop = null;
    target.mLayoutScroll = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    viewFollowStatus.setOnClickListener(null);
    viewFollowStatus = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewGoTop.setOnClickListener(null);
    viewGoTop = null;
  }
}
