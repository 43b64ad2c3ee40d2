/*
 * Binds the five views of CancelOrderActivity into its fields by id and sends clicks on tvCommit
 * to onViewClicked through a debouncing listener. The commit view is also kept here so that unbind
 * can detach its listener. unbind clears every field and throws if it is called a second time.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.DecimalEditText;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  /**
   * The tvCommit view, held so that unbind can remove its click listener even after the activity's
   * field is cleared.
   */
  private View view2131297187;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'mEtRemark'", EditText.class);
    target.mMaxMoneyTv = Utils.findRequiredViewAsType(source, R.id.maxMoneyTv, "field 'mMaxMoneyTv'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'mEtMoney'", DecimalEditText.class);
    target.mLayoutAddPhotos = Utils.findRequiredViewAsType(source, R.id.layoutAddPhotos, "field 'mLayoutAddPhotos'", BGASortableNinePhotoLayout.class);
    // tvCommit serves as both a field and a click target, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tvCommit, "field 'mTvCommit'", TextView.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRemark = null;
    target.mMaxMoneyTv = null;
    target.mEtMoney = null;
    target.mLayoutAddPhotos = null;
    target.mTvCommit = null;

    // Removing the listener drops the reference from the view back to the activity.
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
  }
}
