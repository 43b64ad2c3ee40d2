/*
 * Serializable share record with title, content, rule text, picture and an int status, parsed by
 * Gson; status reads 0 when its key is absent.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteBgModel implements Serializable {


    @SerializedName("shareId")
    public String shareId;
    @SerializedName("rule")
    public String rule;
    @SerializedName("content")
    public String content;
    @SerializedName("pic")
    public String pic;
    @SerializedName("createDate")
    public String createDate;
    @SerializedName("title")
    public String title;
    @SerializedName("status")
    public int status;

}
