/*
 * Gson model for a single count, which stays 0 if absent.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.google.gson.annotations.SerializedName;

public class GroupMessageCountModel {

    /**
     * count : 0
     */

    @SerializedName("count")
    public int count;
}
