/*
 * Connects UserDetailsActivity's annotated fields and click handler to the views in its layout,
 * and later disconnects them. ButterKnife.bind(activity) finds this class by its name and calls
 * the one-argument constructor, which uses the window's decor view as the root for lookups. Eleven
 * views get a DebouncingOnClickListener that forwards to target.onClick, and each of those views
 * is also kept in a private field of this class. unbind clears the activity's view fields and
 * detaches those eleven listeners. It throws if it is called a second time.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, where null marks the binding as already cleared.
   */
  private UserDetailsActivity target;

  /**
   * These references are kept only so unbind can remove each clickable view's listener after the
   * activity's own field has been set to null.
   */
  private View mAvatarView;
  private View mBackView;
  private View mNameLayoutView;
  private View mIntroLayoutView;
  private View mAuthLayoutView;
  private View mCompanyLayoutView;
  private View mCardLayoutView;
  private View mPhoneLayoutView;
  private View mEditNameLayoutView;
  private View mImagesLayoutView;
  private View mCareerLayoutView;

  @UiThread
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    // The decor view holds whatever setContentView installed, so binding has to come after
    // setContentView, as onCreate does it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is not under
    // source, so a layout lacking any bound id fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a SimpleDraweeView.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    mAvatarView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable posted by the previous click, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which finds and type-checks in one
    // step and keeps no extra reference here.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
    target.mRbMe = Utils.findRequiredViewAsType(source, R.id.rbMe, "field 'mRbMe'", RatingBar.class);
    target.mTvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'mTvItemName'", TextView.class);
    target.mTvItemIntro = Utils.findRequiredViewAsType(source, R.id.tvItemIntro, "field 'mTvItemIntro'", TextView.class);
    target.mTvItemAuth = Utils.findRequiredViewAsType(source, R.id.tvItemAuth, "field 'mTvItemAuth'", TextView.class);
    target.mTvItemCompany = Utils.findRequiredViewAsType(source, R.id.tvItemCompany, "field 'mTvItemCompany'", TextView.class);
    target.mTvItemCard = Utils.findRequiredViewAsType(source, R.id.tvItemCard, "field 'mTvItemCard'", TextView.class);
    target.mTvItemPhone = Utils.findRequiredViewAsType(source, R.id.tvItemPhone, "field 'mTvItemPhone'", TextView.class);
    // Back gets the same forwarding listener; onClick answers it with finish().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
    target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
    target.mTvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    // Every clickable row repeats the same steps: find, cast into the activity field, keep a
    // reference, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.layoutName, "field 'mLayoutName' and method 'onClick'");
    target.mLayoutName = Utils.castView(view, R.id.layoutName, "field 'mLayoutName'", RelativeLayout.class);
    mNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutIntro, "field 'mLayoutIntro' and method 'onClick'");
    target.mLayoutIntro = Utils.castView(view, R.id.layoutIntro, "field 'mLayoutIntro'", RelativeLayout.class);
    mIntroLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAuth, "field 'mLayoutAuth' and method 'onClick'");
    target.mLayoutAuth = Utils.castView(view, R.id.layoutAuth, "field 'mLayoutAuth'", RelativeLayout.class);
    mAuthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutCompany gets a listener like the others, and onClick receives it, but its switch has
    // no case for this id.
    view = Utils.findRequiredView(source, R.id.layoutCompany, "field 'mLayoutCompany' and method 'onClick'");
    target.mLayoutCompany = Utils.castView(view, R.id.layoutCompany, "field 'mLayoutCompany'", RelativeLayout.class);
    mCompanyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCard, "field 'mLayoutCard' and method 'onClick'");
    target.mLayoutCard = Utils.castView(view, R.id.layoutCard, "field 'mLayoutCard'", RelativeLayout.class);
    mCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPhone, "field 'mLayoutPhone' and method 'onClick'");
    target.mLayoutPhone = Utils.castView(view, R.id.layoutPhone, "field 'mLayoutPhone'", RelativeLayout.class);
    mPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layoutEditName is handled the same way and also falls to onClick's default branch.
    view = Utils.findRequiredView(source, R.id.layoutEditName, "field 'mLayoutEditName' and method 'onClick'");
    target.mLayoutEditName = Utils.castView(view, R.id.layoutEditName, "field 'mLayoutEditName'", LinearLayout.class);
    mEditNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout and the photo count text are bound without listeners.
    target.mActivityUserDetails = Utils.findRequiredViewAsType(source, R.id.activity_user_details, "field 'mActivityUserDetails'", LinearLayout.class);
    target.mTvImages = Utils.findRequiredViewAsType(source, R.id.tvImages, "field 'mTvImages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutImages, "field 'mLayoutImages' and method 'onClick'");
    target.mLayoutImages = Utils.castView(view, R.id.layoutImages, "field 'mLayoutImages'", RelativeLayout.class);
    mImagesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the eleven clickable views, matching the last id in the activity's @OnClick
    // list.
    view = Utils.findRequiredView(source, R.id.layoutCareerList, "field 'mLayoutCareerList' and method 'onClick'");
    target.mLayoutCareerList = Utils.castView(view, R.id.layoutCareerList, "field 'mLayoutCareerList'", RelativeLayout.class);
    mCareerLayoutView = view;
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
    // Taking a local copy lets the field be cleared first, so a repeated call reaches the check
    // below even if this one later throws.
    UserDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null means it no longer holds these views after unbinding.
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mRbMe = null;
    target.mTvItemName = null;
    target.mTvItemIntro = null;
    target.mTvItemAuth = null;
    target.mTvItemCompany = null;
    target.mTvItemCard = null;
    target.mTvItemPhone = null;
    target.mIvBack = null;
    target.mTvTag1 = null;
    target.mTvTag2 = null;
    target.mTvTag3 = null;
    target.mTvTag = null;
    target.mLayoutName = null;
    target.mLayoutIntro = null;
    target.mLayoutAuth = null;
    target.mLayoutCompany = null;
    target.mLayoutCard = null;
    target.mLayoutPhone = null;
    target.mLayoutEditName = null;
    target.mActivityUserDetails = null;
    target.mTvImages = null;
    target.mLayoutImages = null;
    target.mLayoutCareerList = null;

    // Each listener holds the activity through the captured target, so removing it breaks the link
    // from the view back to the activity.
    mAvatarView.setOnClickListener(null);
    mAvatarView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
    mNameLayoutView.setOnClickListener(null);
    mNameLayoutView = null;
    mIntroLayoutView.setOnClickListener(null);
    mIntroLayoutView = null;
    mAuthLayoutView.setOnClickListener(null);
    mAuthLayoutView = null;
    mCompanyLayoutView.setOnClickListener(null);
    mCompanyLayoutView = null;
    mCardLayoutView.setOnClickListener(null);
    mCardLayoutView = null;
    mPhoneLayoutView.setOnClickListener(null);
    mPhoneLayoutView = null;
    mEditNameLayoutView.setOnClickListener(null);
    mEditNameLayoutView = null;
    mImagesLayoutView.setOnClickListener(null);
    mImagesLayoutView = null;
    mCareerLayoutView.setOnClickListener(null);
    mCareerLayoutView = null;
  }
}
