/*
 * Connects CreateCaseCommentActivity's annotated view fields to views found by id and routes taps
 * on the submit view to onViewClicked. unbind undoes both, and calling it a second time throws.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.FlowLayout;

public class CreateCaseCommentActivity_ViewBinding implements Unbinder {
  private CreateCaseCommentActivity target;

  /**
   * Holds the submit view so that unbind can detach its click listener.
   */
  private View view2131297380;

  @UiThread
  public CreateCaseCommentActivity_ViewBinding(CreateCaseCommentActivity target) {
    // With no explicit root, the window's decor view is searched, so any view in the activity's
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCaseCommentActivity_ViewBinding(CreateCaseCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name if the id is absent from the layout or the view has
    // a different type.
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'mIvUserAvatar'", SimpleDraweeView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'mTvTag'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'mLayoutTop'", RelativeLayout.class);
    target.mLayoutTags = Utils.findRequiredViewAsType(source, R.id.layoutTags, "field 'mLayoutTags'", FlowLayout.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mLayoutAddPhotos = Utils.findRequiredViewAsType(source, R.id.layoutAddPhotos, "field 'mLayoutAddPhotos'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    view2131297380 = view;
    // The debouncing listener filters rapid repeated taps, which cuts down on duplicate
    // submissions from quick double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCaseCommentActivity target = this.target;
    // target is cleared on the first call, which is what lets a second call detect that the
    // bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserAvatar = null;
    target.mTvUserName = null;
    target.mTvTag = null;
    target.mRatingBar = null;
    target.mLayoutTop = null;
    target.mLayoutTags = null;
    target.mEtContent = null;
    target.mLayoutAddPhotos = null;

    // Detaching the listener stops a stray tap from calling into an activity whose bindings are
    // cleared.
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
