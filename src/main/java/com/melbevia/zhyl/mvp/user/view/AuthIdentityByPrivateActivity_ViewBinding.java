/*
 * Connects the private-authentication activity to its layout. It looks up each view by id, stores
 * it in the activity's field, and attaches click listeners that forward to onClick2, onClick or
 * onMLayoutSelectCityClicked. The six clickable views are also kept here so unbind can detach
 * their listeners later. unbind clears every field and listener and may be called only once per
 * binding.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.GenreSelectView;

public class AuthIdentityByPrivateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private AuthIdentityByPrivateActivity target;

  /**
   * Each of these six fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131296525;

  private View view2131296263;

  private View view2131296526;

  private View view2131296264;

  private View view2131296655;

  private View view2131297380;

  @UiThread
  public AuthIdentityByPrivateActivity_ViewBinding(AuthIdentityByPrivateActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIdentityByPrivateActivity_ViewBinding(final AuthIdentityByPrivateActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised if the id is not found or the view has
    // the wrong type.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.etIdNumber, "field 'mEtIdNumber'", EditText.class);
    // One lookup serves both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.IvIdCard1, "field 'mIvIdCard1' and method 'onClick2'");
    target.mIvIdCard1 = Utils.castView(view, R.id.IvIdCard1, "field 'mIvIdCard1'", SimpleDraweeView.class);
    view2131296263 = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both card images go to onClick2, which picks the request code from the clicked view's
        // id.
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteCard1, "field 'mIvDeleteCard1' and method 'onClick'");
    target.mIvDeleteCard1 = Utils.castView(view, R.id.ivDeleteCard1, "field 'mIvDeleteCard1'", ImageView.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The delete icons and the submit button share onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.IvIdCard2, "field 'mIvIdCard2' and method 'onClick2'");
    target.mIvIdCard2 = Utils.castView(view, R.id.IvIdCard2, "field 'mIvIdCard2'", SimpleDraweeView.class);
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteCard2, "field 'mIvDeleteCard2' and method 'onClick'");
    target.mIvDeleteCard2 = Utils.castView(view, R.id.ivDeleteCard2, "field 'mIvDeleteCard2'", ImageView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewSelectGenre = Utils.findRequiredViewAsType(source, R.id.view_selectGenre, "field 'mViewSelectGenre'", GenreSelectView.class);
    target.mLayoutSelectGenre = Utils.findRequiredViewAsType(source, R.id.layoutSelectGenre, "field 'mLayoutSelectGenre'", RelativeLayout.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectCity, "field 'mLayoutSelectCity' and method 'onMLayoutSelectCityClicked'");
    target.mLayoutSelectCity = Utils.castView(view, R.id.layoutSelectCity, "field 'mLayoutSelectCity'", RelativeLayout.class);
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The city row's handler takes no view argument, so the click is forwarded without one.
        target.onMLayoutSelectCityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The scroll view, radio buttons and count label are bound without listeners; the activity
    // adds the radio listeners itself.
    target.mActivityAuthIdentity = Utils.findRequiredViewAsType(source, R.id.activity_auth_identity, "field 'mActivityAuthIdentity'", ScrollView.class);
    target.mRbPriceEveryman = Utils.findRequiredViewAsType(source, R.id.rbPriceEveryman, "field 'mRbPriceEveryman'", RadioButton.class);
    target.mRbPriceEngineer = Utils.findRequiredViewAsType(source, R.id.rbPriceEngineer, "field 'mRbPriceEngineer'", RadioButton.class);
    target.mTvGenreCount = Utils.findRequiredViewAsType(source, R.id.tvGenreCount, "field 'mTvGenreCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthIdentityByPrivateActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mEtName = null;
    target.mEtIdNumber = null;
    target.mIvIdCard1 = null;
    target.mIvDeleteCard1 = null;
    target.mIvIdCard2 = null;
    target.mIvDeleteCard2 = null;
    target.mViewSelectGenre = null;
    target.mLayoutSelectGenre = null;
    target.mTvCity = null;
    target.mLayoutSelectCity = null;
    target.mTvSubmit = null;
    target.mActivityAuthIdentity = null;
    target.mRbPriceEveryman = null;
    target.mRbPriceEngineer = null;
    target.mTvGenreCount = null;

    // Each listener is removed before its view reference is dropped.
    view2131296263.setOnClickListener(null);
    view2131296263 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
