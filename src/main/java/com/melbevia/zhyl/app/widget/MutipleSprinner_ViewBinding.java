/*
 * Binds MutipleSprinner's three header texts and three header layouts to views found by id in a
 * source view. Each layout gets a DebouncingOnClickListener that forwards to the matching click
 * handler. unbind nulls the fields and removes the listeners, and throws if the bindings were
 * already cleared.
 */
package com.melbevia.zhyl.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class MutipleSprinner_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MutipleSprinner target;

  /**
   * Kept so unbind can remove the click listener from each clicked view.
   */
  private View view2131296668;

  private View view2131296669;

  private View view2131296670;

  @UiThread
  public MutipleSprinner_ViewBinding(MutipleSprinner target) {
    // Uses the target itself as the root for lookups.
    this(target, target);
  }

  @UiThread
  public MutipleSprinner_ViewBinding(final MutipleSprinner target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing or the view
    // has the wrong type.
    target.mTvSwitch1 = Utils.findRequiredViewAsType(source, R.id.tvSwitch1, "field 'mTvSwitch1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSwitch1, "field 'mLayoutSwitch1' and method 'onMLayoutSwitch1Clicked'");
    target.mLayoutSwitch1 = Utils.castView(view, R.id.layoutSwitch1, "field 'mLayoutSwitch1'", FrameLayout.class);
    view2131296668 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLayoutSwitch1Clicked();
      }
    });
    target.mTvSwitch2 = Utils.findRequiredViewAsType(source, R.id.tvSwitch2, "field 'mTvSwitch2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSwitch2, "field 'mLayoutSwitch2' and method 'onMLayoutSwitch2Clicked'");
    target.mLayoutSwitch2 = Utils.castView(view, R.id.layoutSwitch2, "field 'mLayoutSwitch2'", FrameLayout.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLayoutSwitch2Clicked();
      }
    });
    target.mTvSwitch3 = Utils.findRequiredViewAsType(source, R.id.tvSwitch3, "field 'mTvSwitch3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSwitch3, "field 'mLayoutSwitch3' and method 'onMLayoutSwitch3Clicked'");
    target.mLayoutSwitch3 = Utils.castView(view, R.id.layoutSwitch3, "field 'mLayoutSwitch3'", FrameLayout.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMLayoutSwitch3Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MutipleSprinner target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSwitch1 = null;
    target.mLayoutSwitch1 = null;
    target.mTvSwitch2 = null;
    target.mLayoutSwitch2 = null;
    target.mTvSwitch3 = null;
    target.mLayoutSwitch3 = null;

    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
