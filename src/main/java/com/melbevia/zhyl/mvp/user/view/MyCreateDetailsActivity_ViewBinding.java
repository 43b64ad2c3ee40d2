/*
 * Wires the views of a MyCreateDetailsActivity layout into the activity's fields and routes clicks
 * on eight of them to the activity's handlers, then undoes all of it on unbind. The constructor
 * finds each view by id under a root view, casts it to the field's declared type and stores it on
 * the target. Views that get click listeners are also kept in this object's own fields so unbind
 * can later detach them. Construction must happen after the activity's content view is set, and
 * unbind may run only once per instance.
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
import com.melbevia.zhyl.app.widget.ProjectDetailsView;
import com.melbevia.zhyl.app.widget.TitleView;

public class MyCreateDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, where it is set to null; a null here is also how a second unbind call is
     * detected.
     */
    private MyCreateDetailsActivity target;

    /**
     * Each of these keeps a view that received a click listener in the constructor, so unbind can
     * clear that listener; views without listeners are not kept here.
     */
    private View view2131297175;
    private View view2131297331;
    private View view2131297179;
    private View view2131297220;
    private View view2131296598;
    private View view2131297180;
    private View view2131297227;
    private View view2131297186;

    @UiThread
    public MyCreateDetailsActivity_ViewBinding(MyCreateDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so any id in the whole window can be
        // found; the content view has to be set before this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an arbitrary root. Each required lookup throws if its id is missing under
     * source or the view is not of the expected type, and the quoted description names the field,
     * and the method where there is one, in the error. A layout without tvCancelReason, for
     * example, fails here at bind time rather than later on first use.
     */
    @UiThread
    public MyCreateDetailsActivity_ViewBinding(final MyCreateDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'mIvUserAvatar'", SimpleDraweeView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
        target.mIvUrgency = Utils.findRequiredViewAsType(source, R.id.ivUrgency, "field 'mIvUrgency'", ImageView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
        target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rvProject, "field 'mRvProject'", RecyclerView.class);
        target.mActivityDeviceDetails = Utils.findRequiredViewAsType(source, R.id.activity_device_details, "field 'mActivityDeviceDetails'", LinearLayout.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
        target.mTvTagCase = Utils.findRequiredViewAsType(source, R.id.tvTagCase, "field 'mTvTagCase'", TextView.class);
        // Looked up untyped first because the same view is both cast into the field and given a
        // click listener below.
        view = Utils.findRequiredView(source, R.id.tvCancelCreate, "field 'mTvCancelCreate' and method 'onBottomViewsClicked'");
        target.mTvCancelCreate = Utils.castView(view, R.id.tvCancelCreate, "field 'mTvCancelCreate'", TextView.class);
        view2131297175 = view;
        // The debouncing listener drops any click, on this or another debounced view, that arrives
        // before clicks are re-enabled after the previous one, so a quick double tap on a bottom
        // button fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so the one handler shared by the seven
                // bottom buttons can tell which button fired.
                target.onBottomViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvReCreate, "field 'mTvReCreate' and method 'onBottomViewsClicked'");
        target.mTvReCreate = Utils.castView(view, R.id.tvReCreate, "field 'mTvReCreate'", TextView.class);
        view2131297331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomViewsClicked(p0);
            }
        });
        // The bottom containers are bound as plain layouts without listeners; only the buttons
        // inside them react to clicks here.
        target.mLayoutBottomCreate = Utils.findRequiredViewAsType(source, R.id.layoutBottomCreate, "field 'mLayoutBottomCreate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvCancelSubmit, "field 'mTvCancelSubmit' and method 'onBottomViewsClicked'");
        target.mTvCancelSubmit = Utils.castView(view, R.id.tvCancelSubmit, "field 'mTvCancelSubmit'", TextView.class);
        view2131297179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEditSubmit, "field 'mTvEditSubmit' and method 'onBottomViewsClicked'");
        target.mTvEditSubmit = Utils.castView(view, R.id.tvEditSubmit, "field 'mTvEditSubmit'", TextView.class);
        view2131297220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomViewsClicked(p0);
            }
        });
        target.mLayoutBottomSubmit = Utils.findRequiredViewAsType(source, R.id.layoutBottomSubmit, "field 'mLayoutBottomSubmit'", LinearLayout.class);
        target.mLayoutProjectDetails = Utils.findRequiredViewAsType(source, R.id.layoutProjectDetails, "field 'mLayoutProjectDetails'", ProjectDetailsView.class);
        // The only view routed to onGoProject rather than to the shared bottom-button handler.
        view = Utils.findRequiredView(source, R.id.layoutGoProject, "field 'mLayoutGoProject' and method 'onGoProject'");
        target.mLayoutGoProject = Utils.castView(view, R.id.layoutGoProject, "field 'mLayoutGoProject'", LinearLayout.class);
        view2131296598 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGoProject(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancelSubmitOrder, "field 'mTvCancelSubmitOrder' and method 'onBottomViewsClicked'");
        target.mTvCancelSubmitOrder = Utils.castView(view, R.id.tvCancelSubmitOrder, "field 'mTvCancelSubmitOrder'", TextView.class);
        view2131297180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFinishSubmitOrder, "field 'mTvFinishSubmitOrder' and method 'onBottomViewsClicked'");
        target.mTvFinishSubmitOrder = Utils.castView(view, R.id.tvFinishSubmitOrder, "field 'mTvFinishSubmitOrder'", TextView.class);
        view2131297227 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommentSubmitOrder, "field 'mTvCommentSubmitOrder' and method 'onBottomViewsClicked'");
        target.mTvCommentSubmitOrder = Utils.castView(view, R.id.tvCommentSubmitOrder, "field 'mTvCommentSubmitOrder'", TextView.class);
        view2131297186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomViewsClicked(p0);
            }
        });
        // The cancel-reason views are display-only, so they are bound without listeners and are
        // not kept for unbind.
        target.mTvCancelReasonTag = Utils.findRequiredViewAsType(source, R.id.tvCancelReasonTag, "field 'mTvCancelReasonTag'", TextView.class);
        target.mTvCancelReason = Utils.findRequiredViewAsType(source, R.id.tvCancelReason, "field 'mTvCancelReason'", TextView.class);
        target.mLayoutCancelReason = Utils.findRequiredViewAsType(source, R.id.layoutCancelReason, "field 'mLayoutCancelReason'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCreateDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset so this binding stops referencing the activity.
        this.target = null;

        // Nulls each of the 23 fields the constructor assigned, so the activity no longer
        // references the views after unbinding.
        target.mTitleView = null;
        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mIvUrgency = null;
        target.mRatingBar = null;
        target.mRvProject = null;
        target.mActivityDeviceDetails = null;
        target.mTvDate = null;
        target.mTvTagCase = null;
        target.mTvCancelCreate = null;
        target.mTvReCreate = null;
        target.mLayoutBottomCreate = null;
        target.mTvCancelSubmit = null;
        target.mTvEditSubmit = null;
        target.mLayoutBottomSubmit = null;
        target.mLayoutProjectDetails = null;
        target.mLayoutGoProject = null;
        target.mTvCancelSubmitOrder = null;
        target.mTvFinishSubmitOrder = null;
        target.mTvCommentSubmitOrder = null;
        target.mTvCancelReasonTag = null;
        target.mTvCancelReason = null;
        target.mLayoutCancelReason = null;

        // Listeners are removed from the kept views first, since each anonymous listener holds the
        // target; then the view references themselves are dropped.
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
        view2131297331.setOnClickListener(null);
        view2131297331 = null;
        view2131297179.setOnClickListener(null);
        view2131297179 = null;
        view2131297220.setOnClickListener(null);
        view2131297220 = null;
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131297227.setOnClickListener(null);
        view2131297227 = null;
        view2131297186.setOnClickListener(null);
        view2131297186 = null;
    }
}
