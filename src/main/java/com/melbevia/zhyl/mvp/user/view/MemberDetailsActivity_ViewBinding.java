/*
 * Butter Knife binding that fills every view field of the member details activity and wires the
 * back and avatar views to their click methods. `unbind` nulls those fields and removes the two
 * listeners it set.
 */
package com.melbevia.zhyl.mvp.user.view;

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
import com.melbevia.zhyl.app.widget.FlowLayout;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
  private MemberDetailsActivity target;

  private View ivBackView;

  private View ivAvatarView;

  @UiThread
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    // Uses the window's decor view as the root that all ids are looked up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both uses;
    // `findRequiredView` throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Kept so `unbind` can remove this view's click listener later.
    ivBackView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so `onViewClicked` runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'ivAvatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    ivAvatarView = view;
    // Same debounced wiring for the avatar; `ivAvatar` itself ignores taps until details have
    // loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAvatar();
      }
    });
    // The remaining views are bound as fields only, with no listeners, and each must exist with
    // the stated type or the lookup throws.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mRbMe = Utils.findRequiredViewAsType(source, R.id.rb_me, "field 'mRbMe'", RatingBar.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'mRvImages'", RecyclerView.class);
    target.mLayoutImages = Utils.findRequiredViewAsType(source, R.id.layoutImages, "field 'mLayoutImages'", LinearLayout.class);
    target.mRvJob = Utils.findRequiredViewAsType(source, R.id.rvJob, "field 'mRvJob'", RecyclerView.class);
    target.mLayoutJob = Utils.findRequiredViewAsType(source, R.id.layoutJob, "field 'mLayoutJob'", LinearLayout.class);
    target.mTvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
    target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
    target.mTvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
    target.mGoodTvTag = Utils.findRequiredViewAsType(source, R.id.good_tv_tag, "field 'mGoodTvTag'", TextView.class);
    target.mLayoutGenre = Utils.findRequiredViewAsType(source, R.id.layoutGenre, "field 'mLayoutGenre'", FlowLayout.class);
    target.mLayoutGenreShow = Utils.findRequiredViewAsType(source, R.id.layoutGenreShow, "field 'mLayoutGenreShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailsActivity target = this.target;
    // Calling `unbind` twice throws, since `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mRbMe = null;
    target.mTvIntro = null;
    target.mTvPhone = null;
    target.mTvTag = null;
    target.mRvImages = null;
    target.mLayoutImages = null;
    target.mRvJob = null;
    target.mLayoutJob = null;
    target.mTvTag1 = null;
    target.mTvTag2 = null;
    target.mTvTag3 = null;
    target.mGoodTvTag = null;
    target.mLayoutGenre = null;
    target.mLayoutGenreShow = null;

    // Clearing the listeners drops the anonymous classes, which hold the final `target` reference,
    // so the views no longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
  }
}
