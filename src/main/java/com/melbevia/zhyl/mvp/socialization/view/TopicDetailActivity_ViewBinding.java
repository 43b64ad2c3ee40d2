/*
 * Binds TopicDetailActivity's views and clicks. The two-argument constructor looks up each
 * required view by id in the source view, casts it and assigns it to the matching activity field.
 * The user layout, like, submit and share views also get a debouncing click listener that forwards
 * to the activity's handler. Those four views are kept here so that unbind can detach their
 * listeners after nulling the fields.
 */
package com.melbevia.zhyl.mvp.socialization.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melbevia.zhyl.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; a second unbind is detected through this field.
     */
    private TopicDetailActivity target;

    private View layoutUserView;
    private View tvLikeView;
    private View tvSubmitView;
    private View tvShareView;

    @UiThread
    public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view has another type; the quoted
        // text names the field for that error message.
        target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'mIvUserAvatar'", SimpleDraweeView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
        target.mTvUserDate = Utils.findRequiredViewAsType(source, R.id.tvUserDate, "field 'mTvUserDate'", TextView.class);
        // Despite its name, this local holds the layoutUser view, which is both stored in the
        // field and given the click listener.
        View tvUserDate = Utils.findRequiredView(source, R.id.layoutUser, "field 'mLayoutUser' and method 'onViewClicked'");
        target.mLayoutUser = Utils.castView(tvUserDate, R.id.layoutUser, "field 'mLayoutUser'", RelativeLayout.class);
        layoutUserView = tvUserDate;
        // Debouncing drops rapid repeat taps, so one tap opens the member page only once.
        tvUserDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        target.mTvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tvGroupTitle, "field 'mTvGroupTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
        target.mTvCommonCount = Utils.findRequiredViewAsType(source, R.id.tvCommonCount, "field 'mTvCommonCount'", TextView.class);
        target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.rvCommon, "field 'mRvCommon'", RecyclerView.class);
        // The like view is bound both as a field, whose selected state onLikeClicked reads, and as
        // a click source.
        View tvLike = Utils.findRequiredView(source, R.id.tvLike, "field 'mTvLike' and method 'onLikeClicked'");
        target.mTvLike = Utils.castView(tvLike, R.id.tvLike, "field 'mTvLike'", TextView.class);
        tvLikeView = tvLike;
        tvLike.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLikeClicked();
            }
        });
        // Each tap reaches onSubmitClicked, which opens a new comment dialog.
        View tvSub = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onSubmitClicked'");
        target.mTvSubmit = Utils.castView(tvSub, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = tvSub;
        tvSub.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });

        // The remaining views are bound as fields only, with no click handling.
        target.mRvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'mRvImages'", RecyclerView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'mTvCommentCount'", TextView.class);
        target.mTvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'mTvLikeCount'", TextView.class);
        View tvShare = Utils.findRequiredView(source, R.id.tvShare, "field 'mTvShare' and method 'onShare'");
        target.mTvShare = Utils.castView(tvShare, R.id.tvShare, "field 'mTvShare'", TextView.class);
        tvShareView = tvShare;
        tvShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TopicDetailActivity target = this.target;
        // Unbinding twice is treated as a programming error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated call fails on the check above.
        this.target = null;

        target.mIvUserAvatar = null;
        target.mTvUserName = null;
        target.mTvUserDate = null;
        target.mLayoutUser = null;
        target.mTvTitle = null;
        target.mTvGroupTitle = null;
        target.mTvDate = null;
        target.mTvContent = null;
        target.mTvCommonCount = null;
        target.mRvCommon = null;
        target.mTvLike = null;
        target.mTvSubmit = null;
        target.mRvImages = null;
        target.mLayoutRefresh = null;
        target.mTvCommentCount = null;
        target.mTvLikeCount = null;
        target.mTvShare = null;

        // Clearing the listeners releases the anonymous classes that capture the activity, and the
        // stored views are then dropped.
        layoutUserView.setOnClickListener(null);
        layoutUserView = null;
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
