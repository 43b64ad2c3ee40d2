// Stand-in for MVPArt (me.jessyan.art) in this project: the application base that owns the
// AppComponent and knows the activity in front (for UiUtils).
package me.jessyan.art.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.RepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public abstract class BaseApplication extends Application {
    private static BaseApplication sApplication;
    private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);
    private AppComponent mAppComponent;

    public BaseApplication() {
        sApplication = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity.get() == activity) {
                    sTopActivity = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Base URL of the Retrofit services. */
    protected abstract String getBaseUrl();

    /** Client the Retrofit services run on. */
    protected OkHttpClient getOkHttpClient() {
        return new OkHttpClient();
    }

    public synchronized AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = new AppComponent(new RepositoryManager(getBaseUrl(), getOkHttpClient()),
                    new RxErrorHandler(this));
        }
        return mAppComponent;
    }

    public static BaseApplication application() {
        return sApplication;
    }

    /** The activity created or resumed last and not yet destroyed, or null. */
    public static Activity topActivity() {
        return sTopActivity.get();
    }
}
