/*
 * Connects PartsLibrayDetailActivity's five view fields to the views in its layout and clears them
 * again on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * one looks up each id in the given source view and fails if a view is missing or has another
 * type.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.app.widget.TitleView;

public class PartsLibrayDetailActivity_ViewBinding implements Unbinder {
  private PartsLibrayDetailActivity target;

  @UiThread
  public PartsLibrayDetailActivity_ViewBinding(PartsLibrayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsLibrayDetailActivity_ViewBinding(PartsLibrayDetailActivity target, View source) {
    this.target = target;

    target.mTitieView = Utils.findRequiredViewAsType(source, R.id.titieView, "field 'mTitieView'", TitleView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'mTvNo'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'mTvIntro'", TextView.class);
    target.mLayoutModels = Utils.findRequiredViewAsType(source, R.id.layoutModels, "field 'mLayoutModels'", FlowLayout.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'mRvImages'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsLibrayDetailActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.mTitieView = null;
    target.mTvNo = null;
    target.mTvIntro = null;
    target.mLayoutModels = null;
    target.mRvImages = null;
  }
}
