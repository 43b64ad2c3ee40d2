/*
 * Connects HospitalFragment's five fields to views found under a given root, and clears them on
 * unbind. There is only the two-argument constructor, so the caller must supply the fragment's
 * inflated view. No listeners are attached, so unbind only nulls fields.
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

public class HospitalFragment_ViewBinding implements Unbinder {
    /**
     * A null value marks the bindings as cleared, and unbind checks for it.
     */
    private HospitalFragment target;

    @UiThread
    public HospitalFragment_ViewBinding(HospitalFragment target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or its view type does not match.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
        target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
        target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalFragment target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mMutipleSprinener = null;
        target.mRvList = null;
        target.mLayoutRefresh = null;
        target.mActivityDeviceList = null;
    }
}
