// Plain stand-in for the JPush Android SDK in this project: push is not part of this build, so these
// calls only log that.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPush";

    public static void init(Context context) {
        Log.w(TAG, "push service not available in this build");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        Log.w(TAG, "push service not available in this build: alias " + alias + " not set");
    }
}
