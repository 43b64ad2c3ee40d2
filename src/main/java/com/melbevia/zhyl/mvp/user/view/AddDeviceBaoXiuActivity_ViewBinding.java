/*
 * Wires the views of AddDeviceBaoXiuActivity to its fields and sends clicks on the date view to
 * onViewClicked. The constructor looks up each view by id under the source view and casts it, and
 * fails if a view is missing or has the wrong type. unbind() undoes this, clearing the activity's
 * view references and the click listener.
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

public class AddDeviceBaoXiuActivity_ViewBinding implements Unbinder {
    private AddDeviceBaoXiuActivity target;

    /**
     * Kept only so unbind() can detach the date view's click listener.
     */
    private View view2131297203;

    @UiThread
    public AddDeviceBaoXiuActivity_ViewBinding(AddDeviceBaoXiuActivity target) {
        // When only the activity is given, its window's decor view is the root searched for the
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDeviceBaoXiuActivity_ViewBinding(final AddDeviceBaoXiuActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleView.class);
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'mTvDate' and method 'onViewClicked'");
        target.mTvDate = Utils.castView(view, R.id.tvDate, "field 'mTvDate'", TextView.class);
        view2131297203 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not
        // open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", EditText.class);
        target.mEtServiceName = Utils.findRequiredViewAsType(source, R.id.etServiceName, "field 'mEtServiceName'", EditText.class);
        target.mEtContacts = Utils.findRequiredViewAsType(source, R.id.etContacts, "field 'mEtContacts'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDeviceBaoXiuActivity target = this.target;
        // A second call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mTvDate = null;
        target.mTvMoney = null;
        target.mEtServiceName = null;
        target.mEtContacts = null;
        target.mEtPhone = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view2131297203.setOnClickListener(null);
        view2131297203 = null;
    }
}
