package com.melbevia.zhyl.app;

import com.blankj.utilcode.utils.ToastUtils;
import com.melbevia.zhyl.app.utils.DebugUtils;

import rx.Subscriber;

/**
 * Subscriber of the screens' calls: a failure shows its message as a toast.
 */
public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        DebugUtils.printELog("request failed: " + e);
        ToastUtils.showShortToast(e.getMessage() == null ? "网络请求失败" : e.getMessage());
    }

    @Override
    public void onNext(T t) {
    }
}
