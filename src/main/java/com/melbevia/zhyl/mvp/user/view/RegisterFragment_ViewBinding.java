/*
 * Looks up the fragment's views by id under the given root and assigns them to its fields. Four of
 * those views also get click listeners that call the matching fragment methods, and references to
 * those four are kept for cleanup. `unbind` nulls every field, detaches the four listeners and may
 * run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * These hold the clickable views separately from the fragment's fields, because `unbind` nulls
   * those fields before removing the listeners.
   */
  private View viewTvGetMsgCode;
  private View viewTvRegister;
  private View viewTvAgreement;
  private View viewLayoutAgreement;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // This temporary keeps the uncast view so the listener can be attached after the cast result
    // has been stored in the field.
    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.etMsgCode, "field 'mEtMsgCode'", EditText.class);
    // `findRequiredView` throws if the id is absent and `castView` throws if the view is not a
    // `TextView`; both messages name the field and its click method.
    target.mTvGetMsgCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tvGetMsgCode, "field 'mTvGetMsgCode' and method 'onMTvGetMsgCodeClicked'"), R.id.tvGetMsgCode, "field 'mTvGetMsgCode'", TextView.class);
    viewTvGetMsgCode = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one tap triggers only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGetMsgCodeClicked();
      }
    });
      // The radio buttons and layouts are bound without click listeners here; the fragment's
      // `initView` attaches the radio check listeners.
      target.mRbPriceYes = Utils.findRequiredViewAsType(source, R.id.rbPriceYes, "field 'mRbPriceYes'", RadioButton.class);
      target.mRbPriceNo = Utils.findRequiredViewAsType(source, R.id.rbPriceNo, "field 'mRbPriceNo'", RadioButton.class);
      target.mLayoutPriceType = Utils.findRequiredViewAsType(source, R.id.layoutPriceType, "field 'mLayoutPriceType'", LinearLayout.class);
      target.mRbPublic1 = Utils.findRequiredViewAsType(source, R.id.rbPublic1, "field 'mRbPublic1'", RadioButton.class);
      target.mRbPublic2 = Utils.findRequiredViewAsType(source, R.id.rbPublic2, "field 'mRbPublic2'", RadioButton.class);
      target.mRbPublic3 = Utils.findRequiredViewAsType(source, R.id.rbPublic3, "field 'mRbPublic3'", RadioButton.class);
      target.mRbPublic4 = Utils.findRequiredViewAsType(source, R.id.rbPublic4, "field 'mRbPublic4'", RadioButton.class);
      target.mLayoutPublicType = Utils.findRequiredViewAsType(source, R.id.layoutPublicType, "field 'mLayoutPublicType'", LinearLayout.class);
    target.mTvRegister = Utils.castView(view = Utils.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onMTvRegisterClicked'"), R.id.tvRegister, "field 'mTvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvRegisterClicked();
      }
    });
      target.mTvAgreementTag = Utils.findRequiredViewAsType(source, R.id.tvAgreementTag, "field 'mTvAgreementTag'", TextView.class);
    target.mTvAgreement = Utils.castView(view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'mTvAgreement' and method 'onMTvAgreementClicked'"), R.id.tvAgreement, "field 'mTvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAgreementClicked();
      }
    });
    // Clicking the agreement row calls `onViewClicked`, which flips the tag's selected state.
    target.mLayoutAgreement = Utils.castView(view = Utils.findRequiredView(source, R.id.layoutAgreement, "field 'mLayoutAgreement' and method 'onViewClicked'"), R.id.layoutAgreement, "field 'mLayoutAgreement'", LinearLayout.class);
    viewLayoutAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mActivityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'mActivityLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second `unbind` throws because `target` was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtMsgCode = null;
    target.mTvGetMsgCode = null;
      target.mRbPriceYes = null;
      target.mRbPriceNo = null;
      target.mLayoutPriceType = null;
      target.mRbPublic1 = null;
      target.mRbPublic2 = null;
      target.mRbPublic3 = null;
      target.mRbPublic4 = null;
      target.mLayoutPublicType = null;
    target.mTvRegister = null;
    target.mTvAgreementTag = null;
    target.mTvAgreement = null;
    target.mLayoutAgreement = null;
    target.mActivityLogin = null;

    // Listeners are detached through the saved references, since the fragment fields pointing to
    // these views are already null.
    viewTvGetMsgCode.setOnClickListener(null);
    viewTvGetMsgCode = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewLayoutAgreement.setOnClickListener(null);
    viewLayoutAgreement = null;
  }
}
