/*
 * Connects the views of a CreateDeviceProjectActivity layout to the activity's fields, sends
 * clicks on five of them to the activity's single onClick(View) method, and undoes all of this in
 * unbind. The constructor looks up each view by id under the source view and casts it; Utils fails
 * if a view is missing or has the wrong type. The five clickable views are also kept in the
 * view2131… fields, so unbind can remove their listeners. unbind runs after the constructor, at
 * most once, and leaves every bound field of the activity null.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.melbevia.zhyl.R;

public class CreateDeviceProjectActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set by the constructor and cleared by unbind; a second unbind finds null
     * here and throws.
     */
    private CreateDeviceProjectActivity target;

    /**
     * The clickable views are held here so unbind can remove their listeners without looking them
     * up again; each is set next to its matching activity field.
     */
    private View view2131296664;
    private View view2131296656;
    private View view2131296665;
    private View view2131296663;
    private View view2131297187;

    @UiThread
    public CreateDeviceProjectActivity_ViewBinding(CreateDeviceProjectActivity target) {
        // With no source given, lookups search the window's decor view, so the activity must
        // already have called setContentView or the required views will not be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateDeviceProjectActivity_ViewBinding(final CreateDeviceProjectActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent under source or the view is not of the
        // given class; the quoted string only names the member in that error message.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
        target.mLayoutAddPhotos = Utils.findRequiredViewAsType(source, R.id.layoutAddPhotos, "field 'mLayoutAddPhotos'", BGASortableNinePhotoLayout.class);
        target.mTvSelectSpeed = Utils.findRequiredViewAsType(source, R.id.tvSelectSpeed, "field 'mTvSelectSpeed'", TextView.class);
        target.mTvSelectCycle = Utils.findRequiredViewAsType(source, R.id.tvSelectCycle, "field 'mTvSelectCycle'", TextView.class);
        target.mTvSelectWP = Utils.findRequiredViewAsType(source, R.id.tvSelectWP, "field 'mTvSelectWP'", TextView.class);
        target.mTvSelectOffer = Utils.findRequiredViewAsType(source, R.id.tvSelectOffer, "field 'mTvSelectOffer'", TextView.class);
        // Each clickable view is found once, then cast into its field, stored for unbind and given
        // a listener, so one lookup serves both the field and the click.
        view = Utils.findRequiredView(source, R.id.layoutSelectSpeed, "field 'mLayoutSelectSpeed' and method 'onClick'");
        target.mLayoutSelectSpeed = Utils.castView(view, R.id.layoutSelectSpeed, "field 'mLayoutSelectSpeed'", LinearLayout.class);
        view2131296664 = view;
        // ButterKnife's debouncing listener ignores a click that comes before the previous one has
        // finished, so a fast double tap reaches onClick once; onClick receives the tapped view
        // and must tell the four select rows and the commit button apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectCycle, "field 'mLayoutSelectCycle' and method 'onClick'");
        target.mLayoutSelectCycle = Utils.castView(view, R.id.layoutSelectCycle, "field 'mLayoutSelectCycle'", LinearLayout.class);
        view2131296656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectWP, "field 'mLayoutSelectWP' and method 'onClick'");
        target.mLayoutSelectWP = Utils.castView(view, R.id.layoutSelectWP, "field 'mLayoutSelectWP'", LinearLayout.class);
        view2131296665 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSelectOffer, "field 'mLayoutSelectOffer' and method 'onClick'");
        target.mLayoutSelectOffer = Utils.castView(view, R.id.layoutSelectOffer, "field 'mLayoutSelectOffer'", LinearLayout.class);
        view2131296663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mTvOfferTag is bound for display only and gets no listener, so unbind has no listener to
        // remove for it.
        target.mTvOfferTag = Utils.findRequiredViewAsType(source, R.id.tvOfferTag, "field 'mTvOfferTag'", TextView.class);
        // The commit button shares the same onClick handler as the four select rows.
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'mTvCommit' and method 'onClick'");
        target.mTvCommit = Utils.castView(view, R.id.tvCommit, "field 'mTvCommit'", TextView.class);
        view2131297187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateDeviceProjectActivity target = this.target;
        // Guards against a second unbind, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this binding no longer holds the activity, whatever happens next.
        this.target = null;

        // Nulling the fields drops the activity's references to the layout's views.
        target.mEtContent = null;
        target.mLayoutAddPhotos = null;
        target.mTvSelectSpeed = null;
        target.mTvSelectCycle = null;
        target.mTvSelectWP = null;
        target.mTvSelectOffer = null;
        target.mLayoutSelectSpeed = null;
        target.mLayoutSelectCycle = null;
        target.mLayoutSelectWP = null;
        target.mLayoutSelectOffer = null;
        target.mTvOfferTag = null;
        target.mTvCommit = null;

        // Removing the listeners stops the anonymous classes, which capture the activity, from
        // keeping it reachable through these views.
        view2131296664.setOnClickListener(null);
        view2131296664 = null;
        view2131296656.setOnClickListener(null);
        view2131296656 = null;
        view2131296665.setOnClickListener(null);
        view2131296665 = null;
        view2131296663.setOnClickListener(null);
        view2131296663 = null;
        view2131297187.setOnClickListener(null);
        view2131297187 = null;
    }
}
