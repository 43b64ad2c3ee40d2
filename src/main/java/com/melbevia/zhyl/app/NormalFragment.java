package com.melbevia.zhyl.app;

import android.support.v4.widget.SwipeRefreshLayout;

import com.melbevia.zhyl.app.widget.ZjmProgressDialog;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;

import me.yokeyword.fragmentation.SupportFragment;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment twin of NormalActivity: execute(), the refresh layout and the repository.
 */
public class NormalFragment extends SupportFragment {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private SwipeRefreshLayout mLayoutRefresh;
    private CommonRepository mCommonRepository;

    /**
     * Subscribes on io, delivers on the main thread and runs onEnd there when the call ends.
     */
    static <T> Observable<T> schedule(Observable<T> observable, Action0 onEnd) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnTerminate(onEnd);
    }

    public void execute(Observable observable, Subscriber subscriber) {
        execute(observable, subscriber, false);
    }

    /**
     * @param showLoading show a progress dialog while the call runs
     */
    public void execute(Observable observable, Subscriber subscriber, boolean showLoading) {
        ZjmProgressDialog dialog = showLoading ? new ZjmProgressDialog(getActivity()) : null;
        if (dialog != null) {
            dialog.show();
        }
        mSubscriptions.add(schedule(observable, () -> {
            if (mLayoutRefresh != null) {
                mLayoutRefresh.setRefreshing(false);
            }
        }).doOnUnsubscribe(() -> {
            // Runs when the call ends and when the fragment is destroyed before it ends.
            if (dialog != null) {
                dialog.dismiss();
            }
        }).subscribe(subscriber));
    }

    public void setLayoutRefresh(SwipeRefreshLayout layoutRefresh) {
        mLayoutRefresh = layoutRefresh;
    }

    public CommonRepository getCommonRepository() {
        if (mCommonRepository == null) {
            mCommonRepository = ((WEApplication) getActivity().getApplication()).getAppComponent().repositoryManager()
                    .createRepository(CommonRepository.class);
        }
        return mCommonRepository;
    }

    @Override
    public void onDestroy() {
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }
}
