/*
 * Connects CreateOrderSucceedActivity's five view fields to its layout and sends clicks on the
 * details row and on the refresh text to onViewClicked and onRefresh. The two clickable views are
 * kept in fields so unbind can remove their listeners. unbind then nulls every bound field and may
 * be called only once.
 */
package com.melbevia.zhyl.mvp.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class CreateOrderSucceedActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings are already gone.
     */
    private CreateOrderSucceedActivity target;

    private View view2131296586;
    private View view2131297335;

    @UiThread
    public CreateOrderSucceedActivity_ViewBinding(CreateOrderSucceedActivity target) {
        // Looks up views under the window's decor view, so setContentView must already have run,
        // as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateOrderSucceedActivity_ViewBinding(final CreateOrderSucceedActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        // One lookup feeds the field, the reference stored for unbind and the click listener; a
        // missing view or one of the wrong type throws from Utils.
        view = Utils.findRequiredView(source, R.id.layoutCheckCreateDetails, "field 'mLayoutCheckCreateDetails' and method 'onViewClicked'");
        target.mLayoutCheckCreateDetails = Utils.castView(view, R.id.layoutCheckCreateDetails, "field 'mLayoutCheckCreateDetails'", RelativeLayout.class);
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both handlers take no arguments, so the activity needs no check of which view
                // was tapped.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'mTvRefresh' and method 'onRefresh'");
        target.mTvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'mTvRefresh'", TextView.class);
        view2131297335 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRefresh();
            }
        });
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
        target.mActivitySubmitStatus = Utils.findRequiredViewAsType(source, R.id.activity_submit_status, "field 'mActivitySubmitStatus'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreateOrderSucceedActivity target = this.target;
        // A second unbind throws instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mLayoutCheckCreateDetails = null;
        target.mTvRefresh = null;
        target.mRvList = null;
        target.mActivitySubmitStatus = null;

        // Removing the listeners drops the anonymous classes' hold on the activity through these
        // views.
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131297335.setOnClickListener(null);
        view2131297335 = null;
    }
}
