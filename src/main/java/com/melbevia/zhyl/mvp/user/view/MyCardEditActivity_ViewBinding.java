/*
 * Binds a MyCardEditActivity's two photo pickers and eight text fields to views found under a
 * source view. It also sends clicks on the tvAdd view to the activity's add(). The one-argument
 * constructor uses the window's decor view as that source, and the two-argument one does every
 * lookup, each of which throws if the id is absent or has the wrong type. unbind() clears each
 * field set here and detaches the click listener, and it may succeed only once per binding.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.melbevia.zhyl.R;

public class MyCardEditActivity_ViewBinding implements Unbinder {
  private MyCardEditActivity target;

  /**
   * Kept only so that unbind can remove the click listener it was given.
   */
  private View tvAddView;

  @UiThread
  public MyCardEditActivity_ViewBinding(MyCardEditActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardEditActivity_ViewBinding(final MyCardEditActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string is only the description used in the exception thrown when the view cannot
    // be found.
    target.mLayoutAddHeadImage = Utils.findRequiredViewAsType(source, R.id.layoutAddHeadImage, "field 'mLayoutAddHeadImage'", BGASortableNinePhotoLayout.class);
    target.mLayoutAddCardBg = Utils.findRequiredViewAsType(source, R.id.layoutAddCardBg, "field 'mLayoutAddCardBg'", BGASortableNinePhotoLayout.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'mEtCompanyName'", EditText.class);
    target.mEtJob = Utils.findRequiredViewAsType(source, R.id.etJob, "field 'mEtJob'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    target.mEtWechat = Utils.findRequiredViewAsType(source, R.id.etWechat, "field 'mEtWechat'", EditText.class);
    target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.etIntro, "field 'mEtIntro'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
    target.mEtEMail = Utils.findRequiredViewAsType(source, R.id.etEMail, "field 'mEtEMail'", EditText.class);
    // Looked up without a cast, because only setOnClickListener is needed on it.
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'add'");
    tvAddView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls add() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardEditActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old views be collected even if the activity object is kept alive
    // longer.
    target.mLayoutAddHeadImage = null;
    target.mLayoutAddCardBg = null;
    target.mEtUserName = null;
    target.mEtCompanyName = null;
    target.mEtJob = null;
    target.mEtPhone = null;
    target.mEtWechat = null;
    target.mEtIntro = null;
    target.mEtAddress = null;
    target.mEtEMail = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
