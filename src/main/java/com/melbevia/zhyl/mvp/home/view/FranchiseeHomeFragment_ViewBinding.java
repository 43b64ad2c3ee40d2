/*
 * Finds the franchisee home fragment's tab strip and view pager inside a given root view and
 * stores them in the fragment's fields. On unbind it sets both fields back to null so the views
 * can be released.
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

public class FranchiseeHomeFragment_ViewBinding implements Unbinder {
  private FranchiseeHomeFragment target;

  @UiThread
  public FranchiseeHomeFragment_ViewBinding(FranchiseeHomeFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseeHomeFragment target = this.target;
    // Unbind works only once, because the first call nulls target and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
