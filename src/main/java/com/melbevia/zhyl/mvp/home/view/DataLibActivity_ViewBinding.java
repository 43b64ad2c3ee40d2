/*
 * Connects DataLibActivity's tab layout and view pager fields to its layout, and nulls them again
 * in unbind, which throws if it is called twice. No click listeners are set, so unbind has nothing
 * else to remove.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class DataLibActivity_ViewBinding implements Unbinder {
  private DataLibActivity target;

  @UiThread
  public DataLibActivity_ViewBinding(DataLibActivity target) {
    // Uses the window's decor view, so the layout must already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataLibActivity_ViewBinding(DataLibActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataLibActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
