// Stand-in for blankj utilcode 1.3.6 in this project.
package com.blankj.utilcode.utils;

public class ConstUtils {
    public enum TimeUnit {
        DAY(24L * 60 * 60 * 1000);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
