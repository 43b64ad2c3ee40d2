// Stand-in for blankj utilcode 1.3.6 in this project.
package com.blankj.utilcode.utils;

public class SizeUtils {
    public static int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
