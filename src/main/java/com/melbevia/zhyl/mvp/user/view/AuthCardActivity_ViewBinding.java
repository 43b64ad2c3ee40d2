/*
 * Wires AuthCardActivity's annotated fields to the views found by id under a root view. It routes
 * clicks on four of those views to the activity's onClick through debouncing listeners. The
 * constructor does all the lookups, and unbind later nulls the fields and removes the listeners.
 * It keeps its own references to the clickable views because unbind needs them after the
 * activity's fields are cleared. unbind may run only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;

public class AuthCardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value marks the bindings as already cleared.
   */
  private AuthCardActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners.
   */
  private View viewIvIdCard1;

  private View viewIvDeleteCard1;

  private View viewTvSubmit;

  private View viewTvYhLocation;

  @UiThread
  public AuthCardActivity_ViewBinding(AuthCardActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthCardActivity_ViewBinding(final AuthCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description is used in that error message.
    target.mEtYhZhihang = Utils.findRequiredViewAsType(source, R.id.etYhZhihang, "field 'mEtYhZhihang'", EditText.class);
    target.mEtCardNumber = Utils.findRequiredViewAsType(source, R.id.etCardNumber, "field 'mEtCardNumber'", EditText.class);
    // A view that is both a field and a click source is found once, cast to the field's type,
    // kept, and given the listener.
    view = Utils.findRequiredView(source, R.id.IvIdCard1, "field 'mIvIdCard1' and method 'onClick'");
    target.mIvIdCard1 = Utils.castView(view, R.id.IvIdCard1, "field 'mIvIdCard1'", SimpleDraweeView.class);
    viewIvIdCard1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick, so a double tap
    // on submit fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteCard1, "field 'mIvDeleteCard1' and method 'onClick'");
    target.mIvDeleteCard1 = Utils.castView(view, R.id.ivDeleteCard1, "field 'mIvDeleteCard1'", ImageView.class);
    viewIvDeleteCard1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityAuthIdentity = Utils.findRequiredViewAsType(source, R.id.activity_auth_identity, "field 'mActivityAuthIdentity'", LinearLayout.class);
    target.mSpSelectYH = Utils.findRequiredViewAsType(source, R.id.spSelectYH, "field 'mSpSelectYH'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tvYhLocation, "field 'mTvYhLocation' and method 'onClick'");
    target.mTvYhLocation = Utils.castView(view, R.id.tvYhLocation, "field 'mTvYhLocation'", TextView.class);
    viewTvYhLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
    target.mEtUserCard = Utils.findRequiredViewAsType(source, R.id.etUserCard, "field 'mEtUserCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mEtYhZhihang = null;
    target.mEtCardNumber = null;
    target.mIvIdCard1 = null;
    target.mIvDeleteCard1 = null;
    target.mTvSubmit = null;
    target.mActivityAuthIdentity = null;
    target.mSpSelectYH = null;
    target.mTvYhLocation = null;
    target.mEtName = null;
    target.mEtUserCard = null;

    // The listeners capture target, so they are removed as well as the view references dropped.
    viewIvIdCard1.setOnClickListener(null);
    viewIvIdCard1 = null;
    viewIvDeleteCard1.setOnClickListener(null);
    viewIvDeleteCard1 = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewTvYhLocation.setOnClickListener(null);
    viewTvYhLocation = null;
  }
}
