/*
 * Binds AddCareerActivity's fields to views found under a source view and routes clicks on the
 * entry-time, leave-time and submit views to the activity's handlers. The one-argument constructor
 * uses the window's decor view as the source. unbind nulls every bound field and removes each
 * click listener, and it throws if called a second time.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class AddCareerActivity_ViewBinding implements Unbinder {
  private AddCareerActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131297223;

  private View view2131297318;

  private View view2131297380;

  @UiThread
  public AddCareerActivity_ViewBinding(AddCareerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCareerActivity_ViewBinding(final AddCareerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
    // naming the field in the message.
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'mEtCompanyName'", EditText.class);
    target.mEtJob = Utils.findRequiredViewAsType(source, R.id.etJob, "field 'mEtJob'", EditText.class);
    // A view that is also a click target is looked up once, then cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvEntryTime, "field 'mTvEntryTime' and method 'onMTvEntryTimeClicked'");
    target.mTvEntryTime = Utils.castView(view, R.id.tvEntryTime, "field 'mTvEntryTime'", TextView.class);
    view2131297223 = view;
    // Debounced so a rapid repeat tap does not fire the handler twice, which matters most for
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvEntryTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOutTime, "field 'mTvOutTime' and method 'onMTvOutTimeClicked'");
    target.mTvOutTime = Utils.castView(view, R.id.tvOutTime, "field 'mTvOutTime'", TextView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvOutTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onMTvSubmitClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    view2131297380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvSubmitClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCareerActivity target = this.target;
    // A second unbind fails here instead of reaching the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call hits the check above.
    this.target = null;

    target.mEtCompanyName = null;
    target.mEtJob = null;
    target.mTvEntryTime = null;
    target.mTvOutTime = null;
    target.mTvSubmit = null;
    target.mTvTitle = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297223.setOnClickListener(null);
    view2131297223 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297380.setOnClickListener(null);
    view2131297380 = null;
  }
}
