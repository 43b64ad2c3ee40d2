/*
 * Points DeviceListFragment's view fields at views found by id under the given root and routes
 * clicks on layoutBottomCreate to onClickCreate. unbind later clears those fields and the
 * listener. Each lookup is required, so a layout missing any of these ids fails during binding.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.MutipleSprinner;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  /**
   * Holds the layoutBottomCreate view so unbind can remove its click listener.
   */
  private View view7f0900ac;

  @UiThread
  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    this.target = target;

    View view;
    target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mFabGoTop = Utils.findRequiredViewAsType(source, R.id.fabGoTop, "field 'mFabGoTop'", FloatingActionButton.class);
    target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutBottomCreate, "method 'onClickCreate'");
    view7f0900ac = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // does not start the create screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreate(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMutipleSprinener = null;
    target.mRecyclerView = null;
    target.mLayoutRefresh = null;
    target.mFabGoTop = null;
    target.mActivityDeviceList = null;

    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
