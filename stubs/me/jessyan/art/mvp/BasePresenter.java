// Stand-in for MVPArt (me.jessyan.art) in this project: keeps the presenter's subscriptions and
// drops them all in onDestroy.
package me.jessyan.art.mvp;

import me.jessyan.art.di.component.AppComponent;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter implements IPresenter {
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public BasePresenter() {
        onStart();
    }

    public BasePresenter(AppComponent appComponent) {
        this();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        // Also unsubscribes anything added later.
        mSubscriptions.unsubscribe();
    }

    protected void addSubscrebe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }
}
