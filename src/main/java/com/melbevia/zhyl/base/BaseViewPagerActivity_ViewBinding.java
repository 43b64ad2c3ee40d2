/*
 * Assigns BaseViewPagerActivity's four view fields by id from a root view and clears them on
 * unbind; no click listeners are involved. A second unbind throws IllegalStateException.
 */
package com.melbevia.zhyl.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class BaseViewPagerActivity_ViewBinding implements Unbinder {
  private BaseViewPagerActivity target;

  @UiThread
  public BaseViewPagerActivity_ViewBinding(BaseViewPagerActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseViewPagerActivity_ViewBinding(BaseViewPagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutAdd = Utils.findRequiredViewAsType(source, R.id.layoutAdd, "field 'mLayoutAdd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later unbind hits the null check.
    this.target = null;

    target.mTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLayoutAdd = null;
  }
}
