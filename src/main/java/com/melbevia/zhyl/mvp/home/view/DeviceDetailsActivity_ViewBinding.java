/*
 * Connects DeviceDetailsActivity's view fields and click handlers to its inflated layout. The
 * constructor looks up each view by id and fails if a view is missing or of the wrong type. It
 * stores each view on the activity and gives each clickable view a debouncing listener that
 * forwards to onViewClicked or onClick. unbind undoes this by clearing the activity's fields and
 * every listener, and it may run only once.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class DeviceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private DeviceDetailsActivity target;

  /**
   * Views that carry click listeners are kept in these fields so that unbind can detach the
   * listeners after the activity's own fields are cleared.
   */
  private View view2131296546;

  private View view2131297408;

  private View view2131296800;

  private View view2131296545;

  private View view2131297380;

  private View view2131297416;

  private View view2131297184;

  private View view2131297374;

  @UiThread
  public DeviceDetailsActivity_ViewBinding(DeviceDetailsActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDetailsActivity_ViewBinding(final DeviceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so an error for a missing view says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.ivUserAvatar, "field 'mIvUserAvatar' and method 'onViewClicked'");
    target.mIvUserAvatar = Utils.castView(view, R.id.ivUserAvatar, "field 'mIvUserAvatar'", SimpleDraweeView.class);
    view2131296546 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUserName, "field 'mTvUserName' and method 'onViewClicked'");
    target.mTvUserName = Utils.castView(view, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    view2131297408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call, and no reference is
    // kept for unbind.
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    target.mTvUserCompany = Utils.findRequiredViewAsType(source, R.id.tvUserCompany, "field 'mTvUserCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar' and method 'onViewClicked'");
    target.mRatingBar = Utils.castView(view, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'mTvCity'", TextView.class);
    target.mTvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'mTvBrand'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'mRvImages'", RecyclerView.class);
    target.mTvCommonCount = Utils.findRequiredViewAsType(source, R.id.tvCommonCount, "field 'mTvCommonCount'", TextView.class);
    target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.rvCommon, "field 'mRvCommon'", RecyclerView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mTvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'mTvOffer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivUrgency, "field 'mIvUrgency' and method 'onViewClicked'");
    target.mIvUrgency = Utils.castView(view, R.id.ivUrgency, "field 'mIvUrgency'", ImageView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSubmit, tvWords, tvCollection and tvShare all forward to the one onClick method, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWords, "field 'mTvWords' and method 'onClick'");
    target.mTvWords = Utils.castView(view, R.id.tvWords, "field 'mTvWords'", TextView.class);
    view2131297416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'mTvCollection' and method 'onClick'");
    target.mTvCollection = Utils.castView(view, R.id.tvCollection, "field 'mTvCollection'", TextView.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mActivityDeviceDetails = Utils.findRequiredViewAsType(source, R.id.activity_device_details, "field 'mActivityDeviceDetails'", LinearLayout.class);
    // tvShare has no field on the activity. Only its listener is bound, and the view reference is
    // kept just so unbind can clear it.
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'onClick'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to every bound view.
    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvTag = null;
    target.mTvUserCompany = null;
    target.mRatingBar = null;
    target.mTvDate = null;
    target.mTvType = null;
    target.mTvCity = null;
    target.mTvBrand = null;
    target.mTvContent = null;
    target.mRvImages = null;
    target.mTvCommonCount = null;
    target.mRvCommon = null;
    target.mTitleView = null;
    target.mTvOffer = null;
    target.mIvUrgency = null;
    target.mTvSubmit = null;
    target.mTvWords = null;
    target.mTvCollection = null;
    target.mActivityDeviceDetails = null;

    // Removing each listener drops its reference back to the activity through the final target
    // parameter.
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131297408.setOnClickListener(null);
    view2131297408 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
    view2131297416.setOnClickListener(null);
    view2131297416 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
