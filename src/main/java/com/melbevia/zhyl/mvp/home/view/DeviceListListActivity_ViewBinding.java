/*
 * Points DeviceListListActivity's seven view fields at views found by id and clears them in
 * unbind. No click listener is attached here, so onClickCreate and onClickScrollTop are not wired
 * by this class. Each lookup is required, so a missing id fails the binding.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.app.widget.TitleView;

public class DeviceListListActivity_ViewBinding implements Unbinder {
  private DeviceListListActivity target;

  @UiThread
  public DeviceListListActivity_ViewBinding(DeviceListListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // ButterKnife.bind(activity) takes this path.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListListActivity_ViewBinding(DeviceListListActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception message when the view is missing or of
    // another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mFabGoTop = Utils.findRequiredViewAsType(source, R.id.fabGoTop, "field 'mFabGoTop'", FloatingActionButton.class);
    target.mLayoutAdd = Utils.findRequiredViewAsType(source, R.id.layoutAdd, "field 'mLayoutAdd'", RelativeLayout.class);
    target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", CoordinatorLayout.class);
    target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's use of any of these fields throws NullPointerException until they
    // are bound again.
    target.mTitleView = null;
    target.mRvList = null;
    target.mLayoutRefresh = null;
    target.mFabGoTop = null;
    target.mLayoutAdd = null;
    target.mActivityDeviceList = null;
    target.mMutipleSprinener = null;
  }
}
