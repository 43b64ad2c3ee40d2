package com.melbevia.zhyl.app;

import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.melbevia.zhyl.app.widget.ZjmProgressDialog;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;

import java.io.File;

import me.yokeyword.fragmentation.SupportActivity;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the screens that run their own requests: execute() runs a call off the main thread,
 * delivers on it, and stops the registered refresh layout when the call ends.
 */
public class NormalActivity extends SupportActivity {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private SwipeRefreshLayout mLayoutRefresh;
    private CommonRepository mCommonRepository;
    private ZjmProgressDialog mProgressDialog;
    /**
     * Where the photo picker keeps the pictures it takes.
     */
    protected File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "zhyl");

    public void execute(Observable observable, Subscriber subscriber) {
        execute(observable, subscriber, false);
    }

    /**
     * @param showLoading show the progress dialog while the call runs
     */
    public void execute(Observable observable, Subscriber subscriber, boolean showLoading) {
        if (showLoading) {
            getProgressDialog().show();
        }
        mSubscriptions.add(NormalFragment.schedule(observable, () -> {
            if (mLayoutRefresh != null) {
                mLayoutRefresh.setRefreshing(false);
            }
            if (showLoading) {
                mProgressDialog.dismiss();
            }
        }).subscribe(subscriber));
    }

    public void setLayoutRefresh(SwipeRefreshLayout layoutRefresh) {
        mLayoutRefresh = layoutRefresh;
    }

    public SwipeRefreshLayout getLayoutRefresh() {
        return mLayoutRefresh;
    }

    public CommonRepository getCommonRepository() {
        if (mCommonRepository == null) {
            mCommonRepository = ((WEApplication) getApplication()).getAppComponent().repositoryManager()
                    .createRepository(CommonRepository.class);
        }
        return mCommonRepository;
    }

    public ZjmProgressDialog getProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ZjmProgressDialog(this);
            mProgressDialog.setMessage("加载中...");
        }
        return mProgressDialog;
    }

    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
