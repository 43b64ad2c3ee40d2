/*
 * Response envelope holding errCode, errMsg and a CardData payload, all serializable together.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable{

    @SerializedName("errCode")
    public int errCode;
    @SerializedName("errMsg")
    public String errMsg;
    @SerializedName("data")
    public CardData data;

}
