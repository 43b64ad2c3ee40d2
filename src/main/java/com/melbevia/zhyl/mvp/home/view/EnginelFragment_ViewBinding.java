/*
 * Assigns the five EnginelFragment views found under source to its fields, and unbind nulls them
 * again. No click listeners are wired here: refresh and item taps are set up in the fragment's own
 * code. A second unbind call throws IllegalStateException.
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

public class EnginelFragment_ViewBinding implements Unbinder {
  private EnginelFragment target;

  @UiThread
  public EnginelFragment_ViewBinding(EnginelFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes findRequiredViewAsType throw, naming the field
    // in the message.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnginelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mMutipleSprinener = null;
    target.mRvList = null;
    target.mLayoutRefresh = null;
    target.mActivityDeviceList = null;
  }
}
