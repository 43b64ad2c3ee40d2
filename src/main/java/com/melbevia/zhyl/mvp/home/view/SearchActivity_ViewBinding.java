/*
 * Binds SearchActivity's back button, keyword field and search button on top of the views bound by
 * BaseListActivity_ViewBinding, and releases all of them in unbind.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.base.BaseListActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The base binding runs first, so the inherited list views are set before this class's own
    // fields.
    super(target, source);

    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a repeat call, so the base unbind below also runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtTitle = null;
    target.mTvSearch = null;

    // The base class's fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
