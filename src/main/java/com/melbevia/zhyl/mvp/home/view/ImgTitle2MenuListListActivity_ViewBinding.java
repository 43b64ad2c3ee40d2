/*
 * Connects ImgTitle2MenuListListActivity's five fields to views in its layout, and nulls them on
 * unbind. The one-argument constructor searches from the window's decor view, and the other takes
 * an explicit root. Each lookup throws if its id is missing or the view type does not match. No
 * click listeners are attached, so unbind only clears fields and has to be called exactly once.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.MutipleSprinner;
import com.melbevia.zhyl.app.widget.TitleView;

public class ImgTitle2MenuListListActivity_ViewBinding implements Unbinder {
    /**
     * A null value means unbind has already run, and a second call is rejected.
     */
    private ImgTitle2MenuListListActivity target;

    @UiThread
    public ImgTitle2MenuListListActivity_ViewBinding(ImgTitle2MenuListListActivity target) {
        // The decor view sits above the content layout, so every id set by initView can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImgTitle2MenuListListActivity_ViewBinding(ImgTitle2MenuListListActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
        target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
        target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgTitle2MenuListListActivity target = this.target;
        // Calling unbind again throws instead of clearing the fields silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the guard stays true even if nulling a field fails.
        this.target = null;

        target.mTitleView = null;
        target.mRvList = null;
        target.mLayoutRefresh = null;
        target.mActivityDeviceList = null;
        target.mMutipleSprinener = null;
    }
}
