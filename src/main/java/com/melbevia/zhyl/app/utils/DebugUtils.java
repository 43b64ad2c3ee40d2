/*
 * Writes messages to the Android error log under one fixed tag.
 */
package com.melbevia.zhyl.app.utils;

import android.util.Log;

public class DebugUtils {

    public static void printELog(String msg) {
        Log.e("zhyl", String.valueOf(msg));
    }
}
