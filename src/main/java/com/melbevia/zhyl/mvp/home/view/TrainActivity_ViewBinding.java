/*
 * Connects the seven view fields of a TrainActivity to views in the window or in a given root, and
 * detaches them in unbind. The seven are the title, the banner, two captions, two lists and the
 * refresh layout. A lookup throws when its id is missing or belongs to a view of another type, so
 * the layout must contain all seven.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class TrainActivity_ViewBinding implements Unbinder {
  private TrainActivity target;

  @UiThread
  public TrainActivity_ViewBinding(TrainActivity target) {
    // With no root given, the search starts at the window's decor view, which contains the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainActivity_ViewBinding(TrainActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mTvHotNext = Utils.findRequiredViewAsType(source, R.id.tvHotNext, "field 'mTvHotNext'", TextView.class);
    target.mRvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'mRvHot'", RecyclerView.class);
    target.mTvTrainNext = Utils.findRequiredViewAsType(source, R.id.tvTrainNext, "field 'mTvTrainNext'", TextView.class);
    target.mRvTrain = Utils.findRequiredViewAsType(source, R.id.rvTrain, "field 'mRvTrain'", RecyclerView.class);
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainActivity target = this.target;
    // Only the first unbind clears the fields; target is nulled next, so any later call ends here
    // with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mBanner = null;
    target.mTvHotNext = null;
    target.mRvHot = null;
    target.mTvTrainNext = null;
    target.mRvTrain = null;
    target.mLayoutRefresh = null;
  }
}
