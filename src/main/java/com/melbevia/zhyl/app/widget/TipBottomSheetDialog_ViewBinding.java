/*
 * Fills the gold label and input fields of a TipBottomSheetDialog and routes taps on the tip view
 * to its tip method. The view with the listener is stored so unbind can remove that listener after
 * nulling both fields. A source view may be given, or the dialog's decor view is searched.
 */
package com.melbevia.zhyl.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class TipBottomSheetDialog_ViewBinding implements Unbinder {
  private TipBottomSheetDialog target;

  private View view2131297397;

  @UiThread
  public TipBottomSheetDialog_ViewBinding(TipBottomSheetDialog target) {
    // getWindow is available once the dialog is constructed, but the ids exist only after content
    // is set, so this form fails before onCreate has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipBottomSheetDialog_ViewBinding(final TipBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, when the layout lacks the id or the view is
    // not an EditText.
    target.mEtGold = Utils.findRequiredViewAsType(source, R.id.etGold, "field 'mEtGold'", EditText.class);
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'mTvGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTip, "method 'tip'");
    view2131297397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TipBottomSheetDialog target = this.target;
    // The local copy lets the fields be nulled after this.target is cleared, and a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGold = null;
    target.mTvGold = null;

    view2131297397.setOnClickListener(null);
    view2131297397 = null;
  }
}
