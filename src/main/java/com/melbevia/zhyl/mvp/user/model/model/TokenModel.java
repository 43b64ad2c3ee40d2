/*
 * Carries a token response parsed by Gson: token and userId strings, an int code that reads 0 when
 * absent, and an errorMessage.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

public class TokenModel {
    @SerializedName("token")
    public String token;
    @SerializedName("code")
    public int code;
    @SerializedName("errorMessage")
    public String errorMessage;
    @SerializedName("userId")
    public String userId;
}
