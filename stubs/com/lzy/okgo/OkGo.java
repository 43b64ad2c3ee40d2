// Stand-in for OkGo 2.x (com.lzy.okgo) in this project: one OkHttp client whose cookies live in the
// CookieStore the app sets; post starts a request.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo sInstance;
    private final OkHttpClient mClient;
    private volatile CookieStore mCookieStore;

    private OkGo() {
        mClient = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                CookieStore store = mCookieStore;
                if (store != null) {
                    store.saveCookie(url, cookies);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                CookieStore store = mCookieStore;
                List<Cookie> cookies = store == null ? null : store.loadCookie(url);
                return cookies == null ? Collections.<Cookie>emptyList() : cookies;
            }
        }).build();
    }

    /** The client needs nothing from the application; kept for the app's set-up call. */
    public static void init(Application app) {
    }

    public static synchronized OkGo getInstance() {
        if (sInstance == null) {
            sInstance = new OkGo();
        }
        return sInstance;
    }

    public OkGo setCookieStore(CookieStore cookieStore) {
        mCookieStore = cookieStore;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
