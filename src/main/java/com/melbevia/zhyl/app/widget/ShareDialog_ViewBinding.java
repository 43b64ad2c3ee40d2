/*
 * Wires three buttons of a share dialog to its shareToCircle, shareToFriend and onClose methods
 * through debounced click listeners. The dialog's window decor view serves as the search root
 * unless a source view is given. Each clicked view is kept in a field so that unbind can detach
 * its listener; no view fields of the dialog are filled, so unbind only clears the target and
 * these references.
 */
package com.melbevia.zhyl.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  private View view2131297088;

  private View view2131297089;

  private View view2131296331;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // The dialog's window must already exist, and the three button ids must sit under its decor
    // view, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shareCircleBtn, "method 'shareToCircle'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFriendBtn, "method 'shareToFriend'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClose'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
