// Stand-in for blankj utilcode 1.3.6 in this project.
package com.blankj.utilcode.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
