/*
 * Binds the search screen's back icon, title input and search label from a view tree into the
 * activity's fields, and clears them again. The constructor binds the base list fields through
 * super first; unbind clears this class's three fields before handing off to the base unbind.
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

public class SearchWholeSiteCategoryActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SearchWholeSiteCategoryActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  @UiThread
  public SearchWholeSiteCategoryActivity_ViewBinding(SearchWholeSiteCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWholeSiteCategoryActivity_ViewBinding(SearchWholeSiteCategoryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mTvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchWholeSiteCategoryActivity target = this.target;
    // Because target is set to null here, a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mEtTitle = null;
    target.mTvSearch = null;

    super.unbind();
  }
}
