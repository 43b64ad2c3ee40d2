/*
 * Connects the hospital-details activity's fields to the views in its layout, forwards taps on the
 * official-website text to the activity, and clears everything again on unbind. The one-argument
 * constructor uses the window's decor view as the search root and passes it to the two-argument
 * constructor. That constructor looks up each view by id, casts it, and stores it in the
 * activity's field. Only one view gets a listener, and that view is kept so unbind can detach it.
 * unbind is meant to run once, because a second call throws IllegalStateException.
 */
package com.melbevia.zhyl.mvp.home.view;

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

public class HospitalDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value means the bindings are already cleared, and
     * unbind checks for it to reject a repeated call.
     */
    private HospitalDetailsActivity target;

    /**
     * Keeps the one view that has a click listener, so unbind can remove the listener after the
     * field on the target is nulled.
     */
    private View view2131297315;

    @UiThread
    public HospitalDetailsActivity_ViewBinding(HospitalDetailsActivity target) {
        // The decor view is the top of the window's hierarchy, so every id in the activity's
        // content layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospitalDetailsActivity_ViewBinding(final HospitalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, so a layout change shows up here instead of as a null field later.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TitleView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
        target.mTvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
        target.mTvTag2 = Utils.findRequiredViewAsType(source, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
        target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
        target.mTvDeviceOffice = Utils.findRequiredViewAsType(source, R.id.tv_device_office, "field 'mTvDeviceOffice'", TextView.class);
        target.mTvGeneralOffice = Utils.findRequiredViewAsType(source, R.id.tv_general_office, "field 'mTvGeneralOffice'", TextView.class);
        target.mTvDirector = Utils.findRequiredViewAsType(source, R.id.tv_director, "field 'mTvDirector'", TextView.class);
        target.mTvTurnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'mTvTurnover'", TextView.class);
        target.mTvDeviceAssets = Utils.findRequiredViewAsType(source, R.id.tvDeviceAssets, "field 'mTvDeviceAssets'", TextView.class);
        target.mTvBedNum = Utils.findRequiredViewAsType(source, R.id.tvBedNum, "field 'mTvBedNum'", TextView.class);
        target.mTvReceptionNum = Utils.findRequiredViewAsType(source, R.id.tvReceptionNum, "field 'mTvReceptionNum'", TextView.class);
        target.mTvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
        target.mTvTag4 = Utils.findRequiredViewAsType(source, R.id.tvTag4, "field 'mTvTag4'", TextView.class);
        // The view is fetched once as a plain View, so the same instance is cast into the field,
        // saved for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_official_website, "field 'mTvOfficialWebsite' and method 'onViewClicked'");
        target.mTvOfficialWebsite = Utils.castView(view, R.id.tv_official_website, "field 'mTvOfficialWebsite'", TextView.class);
        view2131297315 = view;
        // ButterKnife's debouncing listener drops a tap that arrives right after another one, so
        // rapid taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTag5 = Utils.findRequiredViewAsType(source, R.id.tvTag5, "field 'mTvTag5'", TextView.class);
        target.mTvKeshi = Utils.findRequiredViewAsType(source, R.id.tvKeshi, "field 'mTvKeshi'", TextView.class);
        target.mTvTag6 = Utils.findRequiredViewAsType(source, R.id.tvTag6, "field 'mTvTag6'", TextView.class);
        target.mTvYishi = Utils.findRequiredViewAsType(source, R.id.tvYishi, "field 'mTvYishi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospitalDetailsActivity target = this.target;
        // Guards against a second unbind after target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the guard above holds even if a later step
        // throws.
        this.target = null;

        target.mTitleView = null;
        target.mIvAvatar = null;
        target.mTvTitle = null;
        target.mTvType = null;
        target.mTvLevel = null;
        target.mTvTag1 = null;
        target.mTvTag2 = null;
        target.mTvIntro = null;
        target.mTvDeviceOffice = null;
        target.mTvGeneralOffice = null;
        target.mTvDirector = null;
        target.mTvTurnover = null;
        target.mTvDeviceAssets = null;
        target.mTvBedNum = null;
        target.mTvReceptionNum = null;
        target.mTvTag3 = null;
        target.mTvLocation = null;
        target.mTvTag4 = null;
        target.mTvOfficialWebsite = null;
        target.mTvTag5 = null;
        target.mTvKeshi = null;
        target.mTvTag6 = null;
        target.mTvYishi = null;

        // Removes the listener, which is an anonymous class that captures target, so the view
        // stops pointing back to the activity.
        view2131297315.setOnClickListener(null);
        view2131297315 = null;
    }
}
