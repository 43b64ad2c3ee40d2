/*
 * Binds the two views of AuthSelectGenreActivity into its fields by resource id, and clears them
 * again on unbind.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.app.widget.TitleView;

public class AuthSelectGenreActivity_ViewBinding implements Unbinder {
  private AuthSelectGenreActivity target;

  @UiThread
  public AuthSelectGenreActivity_ViewBinding(AuthSelectGenreActivity target) {
    // Uses the window's decor view as the root for looking up the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSelectGenreActivity_ViewBinding(AuthSelectGenreActivity target, View source) {
    this.target = target;

    target.mLayoutGenre = Utils.findRequiredViewAsType(source, R.id.layoutGenre, "field 'mLayoutGenre'", FlowLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSelectGenreActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutGenre = null;
    target.mTitle = null;
  }
}
