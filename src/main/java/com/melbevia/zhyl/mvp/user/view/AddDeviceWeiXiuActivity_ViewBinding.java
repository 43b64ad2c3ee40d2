/*
 * Binds the nine view fields of AddDeviceWeiXiuActivity and sends clicks on the two date views and
 * the delete view to onViewClicked, onViewClicked2 and onViewClickeDelete. Each lookup fails if
 * the id is missing or the view has a different type, so the layout must contain every id. The
 * three clickable views are kept in fields so that unbind() can remove their listeners after
 * clearing the activity's references.
 */
package com.melbevia.zhyl.mvp.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevia.zhyl.R;
import com.melbevia.zhyl.app.widget.TitleView;

public class AddDeviceWeiXiuActivity_ViewBinding implements Unbinder {
    private AddDeviceWeiXiuActivity target;

    /**
     * One field per clickable view, used only by unbind().
     */
    private View view2131297203;
    private View view2131297204;
    private View view2131297206;

    @UiThread
    public AddDeviceWeiXiuActivity_ViewBinding(AddDeviceWeiXiuActivity target) {
        // Uses the activity window's decor view as the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeviceWeiXiuActivity_ViewBinding(final AddDeviceWeiXiuActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the activity field,
        // stored, then given a listener.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'mTvDate' and method 'onViewClicked'");
        target.mTvDate = Utils.castView(view, R.id.tvDate, "field 'mTvDate'", TextView.class);
        view2131297203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDate2, "field 'mTvDate2' and method 'onViewClicked2'");
        target.mTvDate2 = Utils.castView(view, R.id.tvDate2, "field 'mTvDate2'", TextView.class);
        view2131297204 = view;
        // Debounced like the other listeners, so rapid taps do not open several pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked2();
            }
        });
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'mEtContent'", EditText.class);
        target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'mEtContacts'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
        target.mEtServiceName = Utils.findRequiredViewAsType(source, R.id.etServiceName, "field 'mEtServiceName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvDeleteDevice, "field 'mTvDeleteDevice' and method 'onViewClickeDelete'");
        target.mTvDeleteDevice = Utils.castView(view, R.id.tvDeleteDevice, "field 'mTvDeleteDevice'", TextView.class);
        view2131297206 = view;
        // Debouncing here filters rapid repeat taps on the delete action as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickeDelete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDeviceWeiXiuActivity target = this.target;
        // Guards against a second unbind, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvDate = null;
        target.mTvDate2 = null;
        target.mTvMoney = null;
        target.mEtContent = null;
        target.mEtContacts = null;
        target.mEtPhone = null;
        target.mEtServiceName = null;
        target.mTvDeleteDevice = null;

        // Each anonymous listener holds the activity, so detaching them releases it along with the
        // cleared fields.
        view2131297203.setOnClickListener(null);
        view2131297203 = null;
        view2131297204.setOnClickListener(null);
        view2131297204 = null;
        view2131297206.setOnClickListener(null);
        view2131297206 = null;
    }
}
