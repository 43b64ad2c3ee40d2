/*
 * Binds the five view fields of ProjectCommentView to views found by id under a root view, and
 * clears them again on unbind.
 */
package com.melbevia.zhyl.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.melbevia.zhyl.R;

public class ProjectCommentView_ViewBinding implements Unbinder {
  private ProjectCommentView target;

  @UiThread
  public ProjectCommentView_ViewBinding(ProjectCommentView target) {
    // Uses the target itself as the search root.
    this(target, target);
  }

  @UiThread
  public ProjectCommentView_ViewBinding(ProjectCommentView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view found is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mLayoutTags = Utils.findRequiredViewAsType(source, R.id.layoutTags, "field 'mLayoutTags'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mLayoutNineImages = Utils.findRequiredViewAsType(source, R.id.layoutNineImages, "field 'mLayoutNineImages'", BGANinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCommentView target = this.target;
    // unbind may run only once: the first call clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRatingBar = null;
    target.mLayoutTags = null;
    target.mTvContent = null;
    target.mLayoutNineImages = null;
  }
}
