/*
 * Connects HomeFuntionView's five ImageView fields to views found by id and routes each view's
 * clicks to the matching handler, then undoes both in unbind. For each id the constructor finds
 * the required view, casts it into the target field, keeps it in a private field and attaches a
 * debouncing click listener; unbind later uses those kept views to detach the listeners. Binding
 * must happen before any field is used, and unbind may run only once.
 */
package com.melbevia.zhyl.mvp.home.widge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class HomeFuntionView_ViewBinding implements Unbinder {
  private HomeFuntionView target;

  private View enterpriseView;
  private View franchiseeView;
  private View homeRepairView;
  private View homeStoreView;
  private View homeSendView;

  @UiThread
  public HomeFuntionView_ViewBinding(HomeFuntionView target) {
    // Uses the view itself as the search root, which finds the ids once its inflated layout has
    // been added as a child.
    this(target, target);
  }

  @UiThread
  public HomeFuntionView_ViewBinding(final HomeFuntionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from source, so a layout
    // lacking the id breaks here rather than through a later null field.
    view = Utils.findRequiredView(source, R.id.ivEnterprise, "field 'mIvEnterprise' and method 'onMIvEnterpriseClicked'");
    target.mIvEnterprise = Utils.castView(view, R.id.ivEnterprise, "field 'mIvEnterprise'", ImageView.class);
    enterpriseView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // first, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvEnterpriseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivFranchisee, "field 'mIvFranchisee' and method 'onMIvFranchiseeClicked'");
    target.mIvFranchisee = Utils.castView(view, R.id.ivFranchisee, "field 'mIvFranchisee'", ImageView.class);
    franchiseeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvFranchiseeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHomeRepair, "field 'mIvHomeRepair' and method 'onMIvHomeRepairClicked'");
    target.mIvHomeRepair = Utils.castView(view, R.id.ivHomeRepair, "field 'mIvHomeRepair'", ImageView.class);
    homeRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvHomeRepairClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHomeStore, "field 'mIvHomeStore' and method 'onMIvHomeStoreClicked'");
    target.mIvHomeStore = Utils.castView(view, R.id.ivHomeStore, "field 'mIvHomeStore'", ImageView.class);
    homeStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvHomeStoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHomeSend, "field 'mIvHomeSend' and method 'onMIvHomeSendClicked'");
    target.mIvHomeSend = Utils.castView(view, R.id.ivHomeSend, "field 'mIvHomeSend'", ImageView.class);
    homeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvHomeSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFuntionView target = this.target;
    // Clearing target first makes a second unbind throw here instead of failing on the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEnterprise = null;
    target.mIvFranchisee = null;
    target.mIvHomeRepair = null;
    target.mIvHomeStore = null;
    target.mIvHomeSend = null;

    // Detaching the listeners stops the kept views from calling back into a released target; each
    // kept view is then nulled so the binding holds no views.
    enterpriseView.setOnClickListener(null);
    enterpriseView = null;
    franchiseeView.setOnClickListener(null);
    franchiseeView = null;
    homeRepairView.setOnClickListener(null);
    homeRepairView = null;
    homeStoreView.setOnClickListener(null);
    homeStoreView = null;
    homeSendView.setOnClickListener(null);
    homeSendView = null;
  }
}
