// Stand-in for blankj utilcode 1.3.6 in this project: SharedPreferences of the Context given to Utils.init.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private final SharedPreferences sp;

    public SPUtils(String name) {
        sp = Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** Null when absent. */
    public String getString(String key) {
        return sp.getString(key, null);
    }
}
