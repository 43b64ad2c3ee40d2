/*
 * Connects DealActivity's six view fields to views found by id and routes submit taps to
 * onViewClicked. The submit view is both a bound field and the click source, so a single lookup
 * serves both. unbind clears every field and the listener, and throws if called twice.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  /**
   * Keeps the submit view so that unbind can remove its listener.
   */
  private View view2131297380;

  @UiThread
  public DealActivity_ViewBinding(DealActivity target) {
    // The window's decor view is used as the search root when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealActivity_ViewBinding(DealActivity target, View source) {
    this.target = target;

    View view;
    target.mBankCardIv = Utils.findRequiredViewAsType(source, R.id.bank_card_iv, "field 'mBankCardIv'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'mBankNameTv'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tvCardNumber, "field 'mTvCardNumber'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'mEtMoney'", EditText.class);
    // One lookup feeds both the mTvSubmit field and the click binding, which is why the error text
    // names both.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    // castView throws if the submit view is not a Button.
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", Button.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // This lookup comes after the listener is attached; the order has no effect because each
    // lookup is independent.
    target.mTvMaxMoney = Utils.findRequiredViewAsType(source, R.id.tvMaxMoney, "field 'mTvMaxMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankCardIv = null;
    target.mBankNameTv = null;
    target.mTvCardNumber = null;
    target.mEtMoney = null;
    target.mTvSubmit = null;
    target.mTvMaxMoney = null;

    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
