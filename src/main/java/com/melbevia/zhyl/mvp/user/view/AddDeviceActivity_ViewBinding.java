/*
 * Binds AddDeviceActivity's form fields, photo layout and title to views found under a source
 * view, and routes clicks on the date view to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. unbind nulls every bound field and removes the date listener,
 * and it throws if the bindings were already cleared.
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

public class AddDeviceActivity_ViewBinding implements Unbinder {
  private AddDeviceActivity target;

  /**
   * Kept so unbind can detach the date click listener; the date view is the only view here with a
   * handler.
   */
  private View view2131297203;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated type, naming the
    // field in the message.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtModel = Utils.findRequiredViewAsType(source, R.id.etModel, "field 'mEtModel'", EditText.class);
    target.mEtConfig = Utils.findRequiredViewAsType(source, R.id.etConfig, "field 'mEtConfig'", EditText.class);
    target.mEtVersion = Utils.findRequiredViewAsType(source, R.id.etVersion, "field 'mEtVersion'", EditText.class);
    // mTvNo and mTvMoney are bound as EditText, so the layout must declare editable views for
    // those ids.
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'mTvNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'mTvDate' and method 'onViewClicked'");
    target.mTvDate = Utils.castView(view, R.id.tvDate, "field 'mTvDate'", TextView.class);
    view2131297203 = view;
    // Debounced so a rapid repeat tap does not open a second date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", EditText.class);
    target.mLayoutAddPhotos = Utils.findRequiredViewAsType(source, R.id.layoutAddPhotos, "field 'mLayoutAddPhotos'", BGASortableNinePhotoLayout.class);
    target.mEtDepartment = Utils.findRequiredViewAsType(source, R.id.etDepartment, "field 'mEtDepartment'", EditText.class);
    target.mEtunitName = Utils.findRequiredViewAsType(source, R.id.etunitName, "field 'mEtunitName'", EditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'mEtContacts'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtModel = null;
    target.mEtConfig = null;
    target.mEtVersion = null;
    target.mTvNo = null;
    target.mTvDate = null;
    target.mTvMoney = null;
    target.mLayoutAddPhotos = null;
    target.mEtDepartment = null;
    target.mEtunitName = null;
    target.mEtContacts = null;
    target.mEtPhone = null;
    target.mTitle = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
