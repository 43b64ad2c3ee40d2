/*
 * Looks up the tab strip and pager for EnterpriseHomeFragment under source and stores them in its
 * fields; unbind nulls them. A missing or mistyped view throws during binding. unbind may run
 * once, and a second call throws IllegalStateException.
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

public class EnterpriseHomeFragment_ViewBinding implements Unbinder {
  private EnterpriseHomeFragment target;

  @UiThread
  public EnterpriseHomeFragment_ViewBinding(EnterpriseHomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields makes any later unbind call fail fast.
    EnterpriseHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
