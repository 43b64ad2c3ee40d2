/*
 * Wires the view fields of a ThirdActivity to views found in its layout and releases them again.
 * One constructor searches from the window's decor view and the other from a given root. Each
 * looks up five ids and assigns the views straight to the activity's fields, failing with an
 * exception that names the field if an id is absent or its view has another type. unbind clears
 * those fields and the stored target, so a second call throws.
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

public class ThirdActivity_ViewBinding implements Unbinder {
  private ThirdActivity target;

  @UiThread
  public ThirdActivity_ViewBinding(ThirdActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdActivity_ViewBinding(ThirdActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
    target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
    target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdActivity target = this.target;
    // A null target means unbind already ran; target is cleared before the fields, so only the
    // first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mRvList = null;
    target.mLayoutRefresh = null;
    target.mActivityDeviceList = null;
    target.mMutipleSprinener = null;
  }
}
