/*
 * Looks up the four views of WebMallActivity by id, stores them in its fields and clears them
 * again on unbind; a lookup fails when a required view is missing or has another type.
 */
package com.melbevia.zhyl.mvp.common.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

@SuppressWarnings("ALL")
public class WebMallActivity_ViewBinding implements Unbinder {
  private WebMallActivity target;

  @UiThread
  public WebMallActivity_ViewBinding(WebMallActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebMallActivity_ViewBinding(WebMallActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the view is missing or the cast
    // fails.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mLayoutWebview = Utils.findRequiredViewAsType(source, R.id.layoutWebview, "field 'mLayoutWebview'", FrameLayout.class);
    target.mEtUr = Utils.findRequiredViewAsType(source, R.id.etUr, "field 'mEtUr'", EditText.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'mBtnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebMallActivity target = this.target;
    // A second unbind throws, because target was already cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayoutWebview = null;
    target.mEtUr = null;
    target.mBtnOk = null;
  }
}
