/*
 * Points DirectoryActivity's tab layout, pager and title view at views found by id, searching the
 * window's decor view when no root is given, and nulls them in unbind; a second unbind throws.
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
import com.melbevia.zhyl.app.widget.TitleView;

public class DirectoryActivity_ViewBinding implements Unbinder {
  private DirectoryActivity target;

  @UiThread
  public DirectoryActivity_ViewBinding(DirectoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectoryActivity_ViewBinding(DirectoryActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing or mistyped view fails binding, with
    // the quoted field name in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTitleView = null;
  }
}
