/*
 * Assigns the five view fields of a ThirdFragment from the view tree passed in and clears them on
 * unbind. There is no decor-view constructor here, so the caller must supply the fragment's
 * inflated root. Each lookup throws if the id is missing or its view has another type.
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

public class ThirdFragment_ViewBinding implements Unbinder {
  private ThirdFragment target;

  @UiThread
  public ThirdFragment_ViewBinding(ThirdFragment target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
    target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThirdFragment target = this.target;
    // A null target means unbind already ran, so the call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRvList = null;
    target.mLayoutRefresh = null;
    target.mActivityDeviceList = null;
    target.mMutipleSprinener = null;
  }
}
