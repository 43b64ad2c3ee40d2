// Plain stand-in for the RongCloud IM SDK in this project: the IM service is not part of this build,
// so connecting fails and a chat only tells the user so.
package io.rong.imkit;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final String TAG = "RongIM";

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        Log.w(TAG, "IM service not available in this build");
        callback.onError(RongIMClient.ErrorCode.SERVICE_UNAVAILABLE);
    }

    public static void startPrivateChat(Context context, String targetId, String title) {
        Log.w(TAG, "IM service not available in this build: chat with " + targetId);
        Toast.makeText(context, "即时通讯服务不可用", Toast.LENGTH_SHORT).show();
    }
}
