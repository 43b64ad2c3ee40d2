// Stand-in for blankj utilcode 1.3.6 in this project.
package com.blankj.utilcode.utils;

import android.content.res.Resources;

public class ConvertUtils {
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
