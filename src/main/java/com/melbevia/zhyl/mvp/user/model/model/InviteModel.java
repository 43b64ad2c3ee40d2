/*
 * Gson-mapped invite details: member id, invite code and an image URL string.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

public class InviteModel {

    @SerializedName("memberId")
    public String memberId;

    @SerializedName("inviteCode")
    public String inviteCode;

    @SerializedName("imgUrl")
    public String imgUrl;
}
