/*
 * Serializable member profile payload nested in Card: contact details, images, company and job,
 * plus view and collect counts and a collect status. It must stay Serializable for a Card to
 * serialize; the int counters read 0 when a key is missing.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardData implements Serializable {


    @SerializedName("address")
    public String address;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("bgImage")
    public String bgImage;
    @SerializedName("createDate")
    public String createDate;
    @SerializedName("deleteFlag")
    public int deleteFlag;
    /**
     * The key is taken from the annotation, so the mixed-case eMail name has no effect on parsing.
     */
    @SerializedName("eMail")
    public String eMail;
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("job")
    public String job;
    @SerializedName("phone")
    public String phone;
    @SerializedName("collectCount")
    public int collectCount;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("intro")
    public String intro;
    @SerializedName("wechat")
    public String wechat;
    @SerializedName("updateDate")
    public String updateDate;
    @SerializedName("userName")
    public String userName;
    @SerializedName("viewCount")
    public int viewCount;
    @SerializedName("collectStatus")
    public int collectStatus;

}
