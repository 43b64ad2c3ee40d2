/*
 * Holds one label record parsed by Gson, with public fields; count is an int that reads 0 when
 * absent.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

public class TagModel {

    @SerializedName("labelId")
    public String labelId;
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("content")
    public String content;
    @SerializedName("count")
    public int count;
}
