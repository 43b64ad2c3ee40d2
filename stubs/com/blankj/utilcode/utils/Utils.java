// Stand-in for blankj utilcode 1.3.6 in this project: holds the application Context for the other utils.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
