/*
 * Connects the activity's annotated fields to views found under a root view and routes taps on
 * five of them to the activity's click methods. The constructor looks up every required view. It
 * keeps each clickable one in its own field so that unbind can detach its listener. unbind undoes
 * all of this: it clears the target, nulls each view field on the activity and removes the five
 * listeners. unbind can succeed only once per binding.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class DeviceDetailManageActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views. It becomes null in unbind, and that is how a second unbind is
     * detected.
     */
    private DeviceDetailManageActivity target;

    /**
     * Holds the tvEdit view so unbind can remove its listener. The next four fields do the same
     * for tvEditDW, tvAddWP, tvAddDw and tvDeleteDevice, in that order.
     */
    private View view2131297218;
    private View view2131297219;
    private View view2131297157;
    private View view2131297156;
    private View view2131297206;

    /**
     * Searches from the window's decor view, so every bound id must be present once the activity's
     * content view is set.
     */
    @UiThread
    public DeviceDetailManageActivity_ViewBinding(DeviceDetailManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws with a message naming the field (and the method, for clickable views)
     * when the id is missing or the view has the wrong type. A layout change therefore fails here
     * at bind time, not later as a null view.
     */
    @UiThread
    public DeviceDetailManageActivity_ViewBinding(final DeviceDetailManageActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found, cast into the activity field, kept in
        // its own field and then given a click listener.
        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mTvEdit' and method 'onMTvEditClicked'");
        target.mTvEdit = Utils.castView(view, R.id.tvEdit, "field 'mTvEdit'", TextView.class);
        view2131297218 = view;
        // DebouncingOnClickListener passes one click and drops further clicks until the main
        // thread has handled it, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvEditClicked();
            }
        });
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'mTvModel'", TextView.class);
        target.mTvConfig = Utils.findRequiredViewAsType(source, R.id.tvConfig, "field 'mTvConfig'", TextView.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'mTvVersion'", TextView.class);
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'mTvNo'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", TextView.class);
        target.mLayoutNineImages = Utils.findRequiredViewAsType(source, R.id.layoutNineImages, "field 'mLayoutNineImages'", BGANinePhotoLayout.class);
        target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'mTvDepartment'", TextView.class);
        target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tvUnitName, "field 'mTvUnitName'", TextView.class);
        target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'mTvContacts'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
        target.mTvDwDate = Utils.findRequiredViewAsType(source, R.id.tvDwDate, "field 'mTvDwDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvEditDW, "field 'mTvEditDW' and method 'onMTvEditDWClicked'");
        target.mTvEditDW = Utils.castView(view, R.id.tvEditDW, "field 'mTvEditDW'", TextView.class);
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvEditDWClicked();
            }
        });
        target.mTvDwMoney = Utils.findRequiredViewAsType(source, R.id.tvDwMoney, "field 'mTvDwMoney'", TextView.class);
        target.mTvDwServiceUnit = Utils.findRequiredViewAsType(source, R.id.tvDwServiceUnit, "field 'mTvDwServiceUnit'", TextView.class);
        target.mTvDwContacts = Utils.findRequiredViewAsType(source, R.id.tvDwContacts, "field 'mTvDwContacts'", TextView.class);
        target.mTvDwPhone = Utils.findRequiredViewAsType(source, R.id.tvDwPhone, "field 'mTvDwPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAddDw, "field 'mTvAddDw' and method 'onMTvAddDwClicked'");
        target.mTvAddDw = Utils.castView(view, R.id.tvAddDw, "field 'mTvAddDw'", TextView.class);
        view2131297156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAddDwClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeleteDevice, "field 'mTvDeleteDevice' and method 'onMTvDeleteDeviceClicked'");
        target.mTvDeleteDevice = Utils.castView(view, R.id.tvDeleteDevice, "field 'mTvDeleteDevice'", TextView.class);
        view2131297206 = view;
        // The same debounce keeps two taps that land before the first click is handled from
        // sending two delete requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvDeleteDeviceClicked();
            }
        });
        // These remaining views are plain lookups with no listener, and each lookup stands alone.
        target.mActivityDeviceList = Utils.findRequiredViewAsType(source, R.id.activity_device_list, "field 'mActivityDeviceList'", LinearLayout.class);
        target.mLayoutInfoConfig = Utils.findRequiredViewAsType(source, R.id.layoutInfoConfig, "field 'mLayoutInfoConfig'", LinearLayout.class);
        target.mLayoutInfoVersion = Utils.findRequiredViewAsType(source, R.id.layoutInfoVersion, "field 'mLayoutInfoVersion'", LinearLayout.class);
        target.mLayoutInfoNo = Utils.findRequiredViewAsType(source, R.id.layoutInfoNo, "field 'mLayoutInfoNo'", LinearLayout.class);
        target.mLayoutInfoDate = Utils.findRequiredViewAsType(source, R.id.layoutInfoDate, "field 'mLayoutInfoDate'", LinearLayout.class);
        target.mLayoutInfoMoney = Utils.findRequiredViewAsType(source, R.id.layoutInfoMoney, "field 'mLayoutInfoMoney'", LinearLayout.class);
        target.mLayoutInfoImages = Utils.findRequiredViewAsType(source, R.id.layoutInfoImages, "field 'mLayoutInfoImages'", LinearLayout.class);
        target.mLayoutInfoDepartment = Utils.findRequiredViewAsType(source, R.id.layoutInfoDepartment, "field 'mLayoutInfoDepartment'", LinearLayout.class);
        target.mLayoutInfoUnitName = Utils.findRequiredViewAsType(source, R.id.layoutInfoUnitName, "field 'mLayoutInfoUnitName'", LinearLayout.class);
        target.mLayoutInfoContacts = Utils.findRequiredViewAsType(source, R.id.layoutInfoContacts, "field 'mLayoutInfoContacts'", LinearLayout.class);
        target.mLayoutInfoPhone = Utils.findRequiredViewAsType(source, R.id.layoutInfoPhone, "field 'mLayoutInfoPhone'", LinearLayout.class);
        target.mRvMaintain = Utils.findRequiredViewAsType(source, R.id.rvMaintain, "field 'mRvMaintain'", RecyclerView.class);
        target.mLayourWP = Utils.findRequiredViewAsType(source, R.id.layourWP, "field 'mLayourWP'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvAddWP, "field 'mTvAddWP' and method 'onMTvAddWpClicked'");
        target.mTvAddWP = Utils.castView(view, R.id.tvAddWP, "field 'mTvAddWP'", TextView.class);
        view2131297157 = view;
        // tvAddWP is the last clickable view and follows the same find, keep and listen pattern as
        // the four above.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvAddWpClicked();
            }
        });
    }

    /**
     * Clearing this.target first means a second call finds null and throws instead of touching the
     * views again.
     */
    @Override
    @CallSuper
    public void unbind() {
        DeviceDetailManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so any view
        // field read after unbind is null.
        target.mTitleView = null;
        target.mTvName = null;
        target.mTvEdit = null;
        target.mTvModel = null;
        target.mTvConfig = null;
        target.mTvVersion = null;
        target.mTvNo = null;
        target.mTvDate = null;
        target.mTvMoney = null;
        target.mLayoutNineImages = null;
        target.mTvDepartment = null;
        target.mTvUnitName = null;
        target.mTvContacts = null;
        target.mTvPhone = null;
        target.mTvDwDate = null;
        target.mTvEditDW = null;
        target.mTvDwMoney = null;
        target.mTvDwServiceUnit = null;
        target.mTvDwContacts = null;
        target.mTvDwPhone = null;
        target.mTvAddDw = null;
        target.mTvDeleteDevice = null;
        target.mActivityDeviceList = null;
        target.mLayoutInfoConfig = null;
        target.mLayoutInfoVersion = null;
        target.mLayoutInfoNo = null;
        target.mLayoutInfoDate = null;
        target.mLayoutInfoMoney = null;
        target.mLayoutInfoImages = null;
        target.mLayoutInfoDepartment = null;
        target.mLayoutInfoUnitName = null;
        target.mLayoutInfoContacts = null;
        target.mLayoutInfoPhone = null;
        target.mRvMaintain = null;
        target.mLayourWP = null;
        target.mTvAddWP = null;

        // Removing each listener drops the anonymous listener that holds the activity, so these
        // views no longer reach it. The calls rely on the constructor having set all five fields.
        view2131297218.setOnClickListener(null);
        view2131297218 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;
        view2131297157.setOnClickListener(null);
        view2131297157 = null;
        view2131297156.setOnClickListener(null);
        view2131297156 = null;
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
    }
}
