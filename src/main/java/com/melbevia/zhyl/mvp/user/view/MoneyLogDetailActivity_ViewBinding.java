/*
 * Binds MoneyLogDetailActivity's views: the constructor looks up fourteen text views and row
 * layouts by id in the given root and stores each one in the activity's matching field, and unbind
 * sets them all back to null. This binding holds only the target and attaches no listeners.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class MoneyLogDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private MoneyLogDetailActivity target;

  @UiThread
  public MoneyLogDetailActivity_ViewBinding(MoneyLogDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyLogDetailActivity_ViewBinding(MoneyLogDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under the root; a missing or mismatched
    // view throws, and the message names the quoted field.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'mTitleTv'", TextView.class);
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'mMoneyTv'", TextView.class);
    target.mTimeTitleTv = Utils.findRequiredViewAsType(source, R.id.timeTitleTv, "field 'mTimeTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'mTimeTv'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'mTimeLayout'", LinearLayout.class);
    target.mTypeTitleTv = Utils.findRequiredViewAsType(source, R.id.typeTitleTv, "field 'mTypeTitleTv'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'mTypeTv'", TextView.class);
    target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'mTypeLayout'", LinearLayout.class);
    target.mTransferTitleTv = Utils.findRequiredViewAsType(source, R.id.transferTitleTv, "field 'mTransferTitleTv'", TextView.class);
    target.mTransferTv = Utils.findRequiredViewAsType(source, R.id.transferTv, "field 'mTransferTv'", TextView.class);
    target.mTransferLayout = Utils.findRequiredViewAsType(source, R.id.transferLayout, "field 'mTransferLayout'", LinearLayout.class);
    target.mRemarkTitleTv = Utils.findRequiredViewAsType(source, R.id.remarkTitleTv, "field 'mRemarkTitleTv'", TextView.class);
    target.mRemarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'mRemarkTv'", TextView.class);
    target.mRemarkLayout = Utils.findRequiredViewAsType(source, R.id.remarkLayout, "field 'mRemarkLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyLogDetailActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views; using any of them
    // afterward throws a NullPointerException.
    target.mTitleTv = null;
    target.mMoneyTv = null;
    target.mTimeTitleTv = null;
    target.mTimeTv = null;
    target.mTimeLayout = null;
    target.mTypeTitleTv = null;
    target.mTypeTv = null;
    target.mTypeLayout = null;
    target.mTransferTitleTv = null;
    target.mTransferTv = null;
    target.mTransferLayout = null;
    target.mRemarkTitleTv = null;
    target.mRemarkTv = null;
    target.mRemarkLayout = null;
  }
}
