/*
 * Connects BaseBEActivity's view fields and click handlers to a root view and undoes that on
 * unbind. The constructor looks up each id under source and casts the result to the field's type.
 * For each clickable view it keeps the view in a field and installs a DebouncingOnClickListener
 * that forwards to the activity method named in that view's @OnClick. unbind clears the target,
 * nulls every field it set and removes every listener it installed; a second unbind throws
 * IllegalStateException.
 */
package com.melbevia.zhyl.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.NoAnimationViewPager;
import com.melbevia.zhyl.app.widget.TitleView;

public class BaseBEActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private BaseBEActivity target;

    /**
     * Views that were given click listeners are kept here so unbind can detach them; this one
     * holds tvMainHome, as the constructor's assignments show for each field.
     */
    private View view2131297291;
    private View view2131297288;
    private View view2131297294;
    private View view2131297290;
    private View view2131297295;
    private View view2131297289;
    private View view2131297296;
    private View view2131297297;
    private View view2131296537;

    @UiThread
    public BaseBEActivity_ViewBinding(BaseBEActivity target) {
        // The window's decor view is used as the root, so lookups search the whole activity
        // layout; setContentView must already have run, which is why BaseBEActivity binds after
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseBEActivity_ViewBinding(final BaseBEActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // description string names the field in that error.
        target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'mVpMain'", NoAnimationViewPager.class);
        // The view is first found untyped so it can be stored and given a listener, then cast for
        // the typed field.
        view = Utils.findRequiredView(source, R.id.tvMainHome, "field 'mTvMainHome' and method 'onClick'");
        target.mTvMainHome = Utils.castView(view, R.id.tvMainHome, "field 'mTvMainHome'", TextView.class);
        view2131297291 = view;
        // DebouncingOnClickListener blocks every debounced click until the main thread runs its
        // posted re-enable, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view; onClick chooses the page by its id.
                target.onClick(p0);
            }
        });
        // The add button calls showAddMenu without passing the tapped view.
        view = Utils.findRequiredView(source, R.id.tvMainAdd, "field 'mTvMainAdd' and method 'showAddMenu'");
        target.mTvMainAdd = Utils.castView(view, R.id.tvMainAdd, "field 'mTvMainAdd'", TextView.class);
        view2131297288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAddMenu();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMainMe, "field 'mTvMainMe' and method 'onClick'");
        target.mTvMainMe = Utils.castView(view, R.id.tvMainMe, "field 'mTvMainMe'", TextView.class);
        view2131297294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutNav = Utils.findRequiredViewAsType(source, R.id.layoutNav, "field 'mLayoutNav'", LinearLayout.class);
        // All five menu entries share onViewClicked, which receives the tapped view and passes it
        // on to EventUtils.
        view = Utils.findRequiredView(source, R.id.tvMainCircle, "field 'mTvMainCircle' and method 'onViewClicked'");
        target.mTvMainCircle = Utils.castView(view, R.id.tvMainCircle, "field 'mTvMainCircle'", TextView.class);
        view2131297290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMainRepair, "field 'mTvMainRepair' and method 'onViewClicked'");
        target.mTvMainRepair = Utils.castView(view, R.id.tvMainRepair, "field 'mTvMainRepair'", TextView.class);
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMainBuy, "field 'mTvMainBuy' and method 'onViewClicked'");
        target.mTvMainBuy = Utils.castView(view, R.id.tvMainBuy, "field 'mTvMainBuy'", TextView.class);
        view2131297289 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutOne = Utils.findRequiredViewAsType(source, R.id.layoutOne, "field 'mLayoutOne'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tvMainSell, "field 'mTvMainSell' and method 'onViewClicked'");
        target.mTvMainSell = Utils.castView(view, R.id.tvMainSell, "field 'mTvMainSell'", TextView.class);
        view2131297296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMainSend, "field 'mTvMainSend' and method 'onViewClicked'");
        target.mTvMainSend = Utils.castView(view, R.id.tvMainSend, "field 'mTvMainSend'", TextView.class);
        view2131297297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close icon calls hideAddMenu, the same method onViewClicked uses after a menu
        // action.
        view = Utils.findRequiredView(source, R.id.ivMainClose, "field 'mIvMainClose' and method 'hideAddMenu'");
        target.mIvMainClose = Utils.castView(view, R.id.ivMainClose, "field 'mIvMainClose'", ImageView.class);
        view2131296537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hideAddMenu();
            }
        });
        // Layout-only lookups get no listener and so have no view field to clear later.
        target.mLayoutMainAddMenu = Utils.findRequiredViewAsType(source, R.id.layoutMainAddMenu, "field 'mLayoutMainAddMenu'", RelativeLayout.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared first, so any later unbind fails
        // on the null check.
        BaseBEActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.mVpMain = null;
        target.mTvMainHome = null;
        target.mTvMainAdd = null;
        target.mTvMainMe = null;
        target.mLayoutNav = null;
        target.mTvMainCircle = null;
        target.mTvMainRepair = null;
        target.mTvMainBuy = null;
        target.mLayoutOne = null;
        target.mTvMainSell = null;
        target.mTvMainSend = null;
        target.mIvMainClose = null;
        target.mLayoutMainAddMenu = null;
        target.mTitleView = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        view2131297291.setOnClickListener(null);
        view2131297291 = null;
        view2131297288.setOnClickListener(null);
        view2131297288 = null;
        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131297290.setOnClickListener(null);
        view2131297290 = null;
        view2131297295.setOnClickListener(null);
        view2131297295 = null;
        view2131297289.setOnClickListener(null);
        view2131297289 = null;
        view2131297296.setOnClickListener(null);
        view2131297296 = null;
        view2131297297.setOnClickListener(null);
        view2131297297 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
    }
}
