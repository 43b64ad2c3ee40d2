/*
 * Connects HospitalActivity's title bar, list, refresh layout, container and filter spinner to
 * their views by id, and clears those fields again on unbind. Either constructor performs the
 * whole lookup, and every view is required.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.app.widget.TitleView;

public class HospitalActivity_ViewBinding implements Unbinder {
  private HospitalActivity target;

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target) {
    // The one-argument form searches the activity's whole window, using the decor view as the
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing or if the view is not of the given class, so
    // a layout change breaks the screen as soon as it opens.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
    target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRvList = null;
    target.mLayoutRefresh = null;
    target.mActivityDeviceList = null;
    target.mMutipleSprinener = null;
  }
}
