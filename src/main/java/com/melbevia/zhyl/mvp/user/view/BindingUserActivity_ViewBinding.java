/*
 * Finds the four views of BindingUserActivity by id and assigns them to its fields. It also routes
 * clicks on tvGetMsgCode to onViewClicked and clicks on tvBinding to binding, both through a
 * debouncing listener. The two clickable views are kept in fields so that unbind can remove their
 * listeners and drop the references. Unbinding a second time throws.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class BindingUserActivity_ViewBinding implements Unbinder {
  private BindingUserActivity target;

  /**
   * The tvGetMsgCode view, kept only so that unbind can remove its click listener.
   */
  private View view2131297235;

  /**
   * The tvBinding view. It has no field in the activity and is held here only for its listener.
   */
  private View view2131297172;

  @UiThread
  public BindingUserActivity_ViewBinding(BindingUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingUserActivity_ViewBinding(final BindingUserActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.etMsgCode, "field 'mEtMsgCode'", EditText.class);
    // tvGetMsgCode is bound both as a field and as a click target, so it is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tvGetMsgCode, "field 'mTvGetMsgCode' and method 'onViewClicked'");
    target.mTvGetMsgCode = Utils.castView(view, R.id.tvGetMsgCode, "field 'mTvGetMsgCode'", TextView.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLayoutMsgCode = Utils.findRequiredViewAsType(source, R.id.layoutMsgCode, "field 'mLayoutMsgCode'", LinearLayout.class);
    // tvBinding is bound only for its click, so it is looked up without any cast.
    view = Utils.findRequiredView(source, R.id.tvBinding, "method 'binding'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.binding();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtMsgCode = null;
    target.mTvGetMsgCode = null;
    target.mLayoutMsgCode = null;

    // Listeners are removed after the fields are cleared. This works because the views are held
    // here and not read back from the activity.
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
  }
}
