/*
 * Gson fills these fields from the WeChat login reply; LoginPreseter gives the object to the view
 * and logs in with its unionid. Being Serializable, it can be put in an Intent or Bundle.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信登录实体类
 */

public class WeChatLoginModel implements Serializable{
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("openid")
    public String openid;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("headImage")
    public String headImage;
    @SerializedName("registerStatus")
    public int registerStatus; //用户注册状态
    @SerializedName("unionid")
    public String unionid;
}
