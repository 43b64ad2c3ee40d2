/*
 * Attaches the views found under a given root to fields of a CreateDeviceActivity and sends their
 * clicks to that activity's handler methods, and unbind undoes this. The constructor looks up each
 * required view by id and casts it into the matching field. For each clickable view it also keeps
 * the view in this binder and attaches a listener that calls onClick(View), onViewClicked(),
 * clickGoFeedBack() or showInfo(). unbind is meant to run once after construction: it clears the
 * target's fields and detaches every listener, and a second call throws IllegalStateException.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.suke.widget.SwitchButton;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class CreateDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; unbind sets it to null, and that null is what its guard checks for.
   */
  private CreateDeviceActivity target;

  /**
   * The clickable views are kept here, apart from the target's own fields, so unbind can still
   * reach them to remove their listeners after the target has been cleared.
   */
  private View locationView;

  private View layoutGenre1View;

  private View layoutGenre2View;

  private View layoutBrandView;

  private View commitView;

  private View layoutOfferView;

  private View feedBackView;

  private View layoutDateView;

  private View showInfoView;

  @UiThread
  public CreateDeviceActivity_ViewBinding(CreateDeviceActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDeviceActivity_ViewBinding(final CreateDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is not found or the view is
    // not of the requested type.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mLayoutAddPhotos = Utils.findRequiredViewAsType(source, R.id.layoutAddPhotos, "field 'mLayoutAddPhotos'", BGASortableNinePhotoLayout.class);
    // The lookup and the cast are done as two steps because the same view is needed both as a
    // typed field and, untyped, as the click source kept in locationView.
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
    locationView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single onClick method can tell the location, genre,
        // brand, offer and date rows apart by id.
        target.onClick(p0);
      }
    });
    target.mTvSelectGenre1 = Utils.findRequiredViewAsType(source, R.id.tvSelectGenre1, "field 'mTvSelectGenre1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectGenre1, "field 'mLayoutSelectGenre1' and method 'onClick'");
    target.mLayoutSelectGenre1 = Utils.castView(view, R.id.layoutSelectGenre1, "field 'mLayoutSelectGenre1'", LinearLayout.class);
    layoutGenre1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectGenre2 = Utils.findRequiredViewAsType(source, R.id.tvSelectGenre2, "field 'mTvSelectGenre2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectGenre2, "field 'mLayoutSelectGenre2' and method 'onClick'");
    target.mLayoutSelectGenre2 = Utils.castView(view, R.id.layoutSelectGenre2, "field 'mLayoutSelectGenre2'", LinearLayout.class);
    layoutGenre2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tvSelectBrand, "field 'mTvSelectBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectBrand, "field 'mLayoutSelectBrand' and method 'onClick'");
    target.mLayoutSelectBrand = Utils.castView(view, R.id.layoutSelectBrand, "field 'mLayoutSelectBrand'", LinearLayout.class);
    layoutBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitchUrgent = Utils.findRequiredViewAsType(source, R.id.switchUrgent, "field 'mSwitchUrgent'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tvCommit, "field 'mTvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The commit button goes to a handler that takes no argument, unlike the shared onClick.
        target.onViewClicked();
      }
    });
    target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectOffer, "field 'mLayoutSelectOffer' and method 'onClick'");
    target.mLayoutSelectOffer = Utils.castView(view, R.id.layoutSelectOffer, "field 'mLayoutSelectOffer'", LinearLayout.class);
    layoutOfferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'mEtPrice'", EditText.class);
    target.mEtMaxPrice = Utils.findRequiredViewAsType(source, R.id.etMaxPrice, "field 'mEtMaxPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvGoFeedBack, "field 'mTvGoFeedBack' and method 'clickGoFeedBack'");
    target.mTvGoFeedBack = Utils.castView(view, R.id.tvGoFeedBack, "field 'mTvGoFeedBack'", TextView.class);
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoFeedBack();
      }
    });
    target.mLayoutSend = Utils.findRequiredViewAsType(source, R.id.layoutSend, "field 'mLayoutSend'", LinearLayout.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
    target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'mEtContacts'", EditText.class);
    target.mEtTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'mEtTel'", EditText.class);
    target.mTvSelectDate = Utils.findRequiredViewAsType(source, R.id.tvSelectDate, "field 'mTvSelectDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutSelectDate, "field 'mLayoutSelectDate' and method 'onClick'");
    target.mLayoutSelectDate = Utils.castView(view, R.id.layoutSelectDate, "field 'mLayoutSelectDate'", LinearLayout.class);
    layoutDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is looked up only to receive clicks and has no field on the target, so
    // showInfoView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tvShowInfo, "method 'showInfo'");
    showInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDeviceActivity target = this.target;
    // Makes a second unbind fail loudly instead of silently clearing an activity that is already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the rest of the work, so any later call hits the guard
    // above.
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.mEtContent = null;
    target.mLayoutAddPhotos = null;
    target.mTvLocation = null;
    target.mTvSelectGenre1 = null;
    target.mLayoutSelectGenre1 = null;
    target.mTvSelectGenre2 = null;
    target.mLayoutSelectGenre2 = null;
    target.mTvSelectBrand = null;
    target.mLayoutSelectBrand = null;
    target.mSwitchUrgent = null;
    target.mTvCommit = null;
    target.mLayoutInfo = null;
    target.mTitle = null;
    target.mLayoutSelectOffer = null;
    target.mEtPrice = null;
    target.mEtMaxPrice = null;
    target.mTvGoFeedBack = null;
    target.mLayoutSend = null;
    target.mEtAddress = null;
    target.mEtContacts = null;
    target.mEtTel = null;
    target.mTvSelectDate = null;
    target.mLayoutSelectDate = null;

    // Each anonymous listener captures the target, so removing the listeners releases the activity
    // from views that may outlive it.
    locationView.setOnClickListener(null);
    locationView = null;
    layoutGenre1View.setOnClickListener(null);
    layoutGenre1View = null;
    layoutGenre2View.setOnClickListener(null);
    layoutGenre2View = null;
    layoutBrandView.setOnClickListener(null);
    layoutBrandView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    layoutOfferView.setOnClickListener(null);
    layoutOfferView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
    showInfoView.setOnClickListener(null);
    showInfoView = null;
  }
}
