// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler) in this project: shows a failed request
// to the user as a toast.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;

import retrofit2.HttpException;

public class RxErrorHandler {
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public RxErrorHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    public void handleError(Throwable t) {
        Log.w("RxErrorHandler", t);
        final String text;
        if (t instanceof HttpException) {
            text = "请求失败（" + ((HttpException) t).code() + "）";
        } else if (t instanceof IOException) {
            text = "网络连接失败";
        } else {
            text = t.getMessage() != null ? t.getMessage() : "请求失败";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
        } else {
            mMainHandler.post(() -> Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show());
        }
    }
}
