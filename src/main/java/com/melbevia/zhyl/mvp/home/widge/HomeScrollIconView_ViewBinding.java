/*
 * Connects HomeScrollIconView's six fields to views found by id and routes clicks on six views to
 * their handlers; unbind reverses both. Five ids supply both a field and a click handler,
 * layoutScroll supplies only a field and gets no listener, and tvHomePeijianku supplies only a
 * click handler. The kept view references let unbind detach every listener it attached.
 */
package com.melbevia.zhyl.mvp.home.widge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class HomeScrollIconView_ViewBinding implements Unbinder {
  private HomeScrollIconView target;

  private View peijianView;
  private View mingluView;
  private View zixunView;
  private View ziliaokuView;
  private View toLeftView;
  private View peijiankuView;

  @UiThread
  public HomeScrollIconView_ViewBinding(HomeScrollIconView target) {
    // Searches from the view itself, which holds the inflated layout once it has been added as a
    // child.
    this(target, target);
  }

  @UiThread
  public HomeScrollIconView_ViewBinding(final HomeScrollIconView target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is missing, naming the
    // field and handler involved.
    view = Utils.findRequiredView(source, R.id.tvHomePeijian, "field 'mTvHomePeijian' and method 'onMTvHomePeijianClicked'");
    target.mTvHomePeijian = Utils.castView(view, R.id.tvHomePeijian, "field 'mTvHomePeijian'", TextView.class);
    peijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvHomePeijianClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeMinglu, "field 'mTvHomeMinglu' and method 'onMTvHomeMingluClicked'");
    target.mTvHomeMinglu = Utils.castView(view, R.id.tvHomeMinglu, "field 'mTvHomeMinglu'", TextView.class);
    mingluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvHomeMingluClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeZixun, "field 'mTvHomeZixun' and method 'onMTvHomeZixunClicked'");
    target.mTvHomeZixun = Utils.castView(view, R.id.tvHomeZixun, "field 'mTvHomeZixun'", TextView.class);
    zixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvHomeZixunClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHomeZiliaoku, "field 'mTvHomeZiliaoku' and method 'onMTvHomeZiliaokuClicked'");
    target.mTvHomeZiliaoku = Utils.castView(view, R.id.tvHomeZiliaoku, "field 'mTvHomeZiliaoku'", TextView.class);
    ziliaokuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvHomeZiliaokuClicked();
      }
    });
    // findRequiredViewAsType combines lookup and cast; no listener is set because no handler is
    // bound to layoutScroll.
    target.mLayoutScroll = Utils.findRequiredViewAsType(source, R.id.layoutScroll, "field 'mLayoutScroll'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.ivToLeft, "field 'mIvToLeft' and method 'onMIvToLeftClicked'");
    target.mIvToLeft = Utils.castView(view, R.id.ivToLeft, "field 'mIvToLeft'", ImageView.class);
    toLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvToLeftClicked();
      }
    });
    // The description names only the method because no field receives this view; keeping it in
    // peijiankuView is still needed so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvHomePeijianku, "method 'onMTvHomePeijiankuClicked'");
    peijiankuView = view;
    // The debouncing listener drops further clicks until the main thread has processed the first,
    // so a double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvHomePeijiankuClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScrollIconView target = this.target;
    // Throws on a second unbind; without this guard the nulled peijianView below would fail with a
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHomePeijian = null;
    target.mTvHomeMinglu = null;
    target.mTvHomeZixun = null;
    target.mTvHomeZiliaoku = null;
    // layoutScroll is cleared here but has no entry among the listeners below, since none was
    // attached.
    target.mLayoutScroll = null;
    target.mIvToLeft = null;

    // Listeners are detached in binding order, and each kept view is nulled right after, so the
    // binding holds no views afterward.
    peijianView.setOnClickListener(null);
    peijianView = null;
    mingluView.setOnClickListener(null);
    mingluView = null;
    zixunView.setOnClickListener(null);
    zixunView = null;
    ziliaokuView.setOnClickListener(null);
    ziliaokuView = null;
    toLeftView.setOnClickListener(null);
    toLeftView = null;
    peijiankuView.setOnClickListener(null);
    peijiankuView = null;
  }
}
