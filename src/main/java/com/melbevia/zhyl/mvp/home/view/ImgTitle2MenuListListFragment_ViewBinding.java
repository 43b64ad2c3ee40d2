/*
 * Binds and releases the five view fields of ImgTitle2MenuListListFragment by looking up each view
 * by its id in the inflated layout. The constructor fills the fields and unbind sets them back to
 * null. unbind may be called only once per binding.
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

public class ImgTitle2MenuListListFragment_ViewBinding implements Unbinder {
    private ImgTitle2MenuListListFragment target;

    @UiThread
    public ImgTitle2MenuListListFragment_ViewBinding(ImgTitle2MenuListListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another class, so a layout missing any of these five ids fails at bind time.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
        target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
        target.mMutipleSprinener = Utils.findRequiredViewAsType(source, R.id.mutipleSprinener, "field 'mMutipleSprinener'", MutipleSprinner.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImgTitle2MenuListListFragment target = this.target;
        // Clearing target before the fields are nulled makes a second unbind throw instead of
        // silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.mLayoutRefresh = null;
        target.mActivityDeviceList = null;
        target.mMutipleSprinener = null;
        target.mTitleView = null;
    }
}
