/*
 * Binds CreateTopicActivity's views for ButterKnife. The constructor looks up each view by id
 * under a root view, assigns the activity's fields and routes submit clicks to onViewClicked.
 * unbind reverses this by nulling the fields and detaching the click listener; it may run once per
 * binding.
 */
package com.melbevia.zhyl.mvp.socialization.view;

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
import com.melbevia.zhyl.app.widget.FlowLayout;
import com.melbevia.zhyl.app.widget.TitleView;

public class CreateTopicActivity_ViewBinding implements Unbinder {
  private CreateTopicActivity target;

  /**
   * The submit view is kept here so unbind can detach its click listener.
   */
  private View view2131297380;

  @UiThread
  public CreateTopicActivity_ViewBinding(CreateTopicActivity target) {
    // The single-argument form uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTopicActivity_ViewBinding(final CreateTopicActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
    target.mLayoutAddPhotos = Utils.findRequiredViewAsType(source, R.id.layoutAddPhotos, "field 'mLayoutAddPhotos'", BGASortableNinePhotoLayout.class);
    target.mLayoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'mLayoutGroup'", FlowLayout.class);
    // Lookup fails if the id is absent; the description string names the field and method in the
    // resulting error.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    view2131297380 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap sends at most one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTopicActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mLayoutAddPhotos = null;
    target.mLayoutGroup = null;
    target.mTvSubmit = null;

    // Detaching the listener stops the submit view from keeping a reference to the activity after
    // unbind.
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
