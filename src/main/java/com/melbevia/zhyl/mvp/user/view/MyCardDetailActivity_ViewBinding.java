/*
 * Binds MyCardDetailActivity's views and click methods by resource id, and undoes the binding in
 * unbind. The constructor finds each required view under the given root, casts it into the
 * activity's fields, and wires edit, collection and share through DebouncingOnClickListener. The
 * three clickable views are kept here so unbind can remove their listeners. unbind nulls the
 * activity's fields and these references, and a second call throws.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class MyCardDetailActivity_ViewBinding implements Unbinder {
  private MyCardDetailActivity target;

  private View viewEdit;
  private View viewCollection;
  private View viewShare;

  @UiThread
  public MyCardDetailActivity_ViewBinding(MyCardDetailActivity target) {
    // When no root is given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCardDetailActivity_ViewBinding(MyCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'mIvBg'", SimpleDraweeView.class);
    target.mIvCardBg = Utils.findRequiredViewAsType(source, R.id.ivCardBg, "field 'mIvCardBg'", SimpleDraweeView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'mTvJob'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tvWechat, "field 'mTvWechat'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mTvEdit' and method 'edit'");
    target.mTvEdit = Utils.castView(view, R.id.tvEdit, "field 'mTvEdit'", TextView.class);
    viewEdit = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap calls
    // edit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollection, "field 'mTvCollection' and method 'collection'");
    target.mTvCollection = Utils.castView(view, R.id.tvCollection, "field 'mTvCollection'", TextView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection();
      }
    });
    target.mTvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'mTvViewCount'", TextView.class);
    // The share view has no field to fill, only a click method.
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCardDetailActivity target = this.target;
    // target is cleared first, so a repeated unbind fails at once instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mIvBg = null;
    target.mIvCardBg = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvJob = null;
    target.mTvCompanyName = null;
    target.mTvPhone = null;
    target.mTvWechat = null;
    target.mTvAddress = null;
    target.mTvEdit = null;
    target.mTvCollection = null;
    target.mTvViewCount = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through these callbacks.
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
