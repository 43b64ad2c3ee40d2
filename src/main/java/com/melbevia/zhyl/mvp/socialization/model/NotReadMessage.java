/*
 * Three unread counters parsed by Gson; a missing key leaves its count at 0, and the class is
 * Serializable.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotReadMessage implements Serializable {
    /**
     * sysCount : 1
     * actCount : 1
     * orderCount : 1
     */

    @SerializedName("sysCount")
    public int sysCount;
    @SerializedName("actCount")
    public int actCount;
    @SerializedName("orderCount")
    public int orderCount;
}
