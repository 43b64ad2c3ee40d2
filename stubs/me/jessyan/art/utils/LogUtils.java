// Stand-in for MVPArt (me.jessyan.art) in this project: debug log line.
package me.jessyan.art.utils;

import android.util.Log;

public class LogUtils {
    public static void debugInfo(String message) {
        Log.d("MVPArt", String.valueOf(message));
    }
}
