/*
 * Wires CaseFeedBackActivity's bound fields to views found under a source view, and routes submit
 * taps to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and may run only once per binding.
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
import com.melbevia.zhyl.app.widget.TitleView;

public class CaseFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared.
   */
  private CaseFeedBackActivity target;

  /**
   * The submit view is kept separately so unbind can detach its listener after the activity's
   * field has been nulled.
   */
  private View mTvSubmitView;

  @UiThread
  public CaseFeedBackActivity_ViewBinding(CaseFeedBackActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseFeedBackActivity_ViewBinding(final CaseFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TitleView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mLayoutAddPhotos = Utils.findRequiredViewAsType(source, R.id.layoutAddPhotos, "field 'mLayoutAddPhotos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap triggers only one
    // submit.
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
    CaseFeedBackActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtContent = null;
    target.mLayoutAddPhotos = null;
    target.mTvSubmit = null;

    // Detaching the listener drops the reference it holds to the activity.
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
  }
}
