/*
 * Binds the twelve fields of MyCreateOrderDetailActivity to views found by id under a root view
 * and hooks three of them to the activity's no-argument click handlers. It is created when
 * ButterKnife.bind runs in the activity's onCreate. The three clickable views are also kept here
 * so unbind can remove their listeners, and each instance can be unbound only once.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class MyCreateOrderDetailActivity_ViewBinding implements Unbinder {
    private MyCreateOrderDetailActivity target;

    /**
     * Kept only so unbind can clear the listeners set on the go-project, cancel and re-create
     * views.
     */
    private View view2131296598;
    private View view2131297175;
    private View view2131297331;

    @UiThread
    public MyCreateOrderDetailActivity_ViewBinding(MyCreateOrderDetailActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCreateOrderDetailActivity_ViewBinding(final MyCreateOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'mIvUserAvatar'", SimpleDraweeView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
        target.mIvUrgency = Utils.findRequiredViewAsType(source, R.id.ivUrgency, "field 'mIvUrgency'", ImageView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
        // Found untyped, then cast, because this view is both a field and a click target; a
        // missing id or a wrong type throws here, naming the field and its handler.
        view = Utils.findRequiredView(source, R.id.layoutGoProject, "field 'mLayoutGoProject' and method 'onGoProject'");
        target.mLayoutGoProject = Utils.castView(view, R.id.layoutGoProject, "field 'mLayoutGoProject'", LinearLayout.class);
        view2131296598 = view;
        // The handler takes no arguments, so the clicked view is dropped, and each button has its
        // own handler. Debouncing drops repeat taps until clicks are re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoProject();
            }
        });
        target.mTvTagCase = Utils.findRequiredViewAsType(source, R.id.tvTagCase, "field 'mTvTagCase'", TextView.class);
        target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rvProject, "field 'mRvProject'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvCancelCreate, "field 'mTvCancelCreate' and method 'onMTvCancelCreateClicked'");
        target.mTvCancelCreate = Utils.castView(view, R.id.tvCancelCreate, "field 'mTvCancelCreate'", TextView.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvCancelCreateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReCreate, "field 'mTvReCreate' and method 'onMTvReCreateClicked'");
        target.mTvReCreate = Utils.castView(view, R.id.tvReCreate, "field 'mTvReCreate'", TextView.class);
        view2131297331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMTvReCreateClicked();
            }
        });
        target.mLayoutBottomCreate = Utils.findRequiredViewAsType(source, R.id.layoutBottomCreate, "field 'mLayoutBottomCreate'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCreateOrderDetailActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set so the activity stops holding the views.
        target.mTitleView = null;
        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mIvUrgency = null;
        target.mRatingBar = null;
        target.mTvDate = null;
        target.mLayoutGoProject = null;
        target.mTvTagCase = null;
        target.mRvProject = null;
        target.mTvCancelCreate = null;
        target.mTvReCreate = null;
        target.mLayoutBottomCreate = null;

        // Removing the listeners drops their reference to the activity before the view references
        // themselves are cleared.
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297331.setOnClickListener(null);
        view2131297331 = null;
    }
}
