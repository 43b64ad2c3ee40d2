// Stand-in for MVPArt (me.jessyan.art) in this project: runs the work on the io scheduler and hands
// the result to the main thread, with the view's loading indicator around it.
package me.jessyan.art.utils;

import me.jessyan.art.mvp.IView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {
    public static <T> Observable.Transformer<T, T> applySchedulers(final IView view) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .doOnSubscribe(view::showLoading)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doAfterTerminate(view::hideLoading);
            }
        };
    }
}
