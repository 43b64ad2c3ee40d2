/*
 * Gson-mapped reply with a boolean status, string code and msg, and a string data payload; status
 * reads false when absent.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

public class HasPasswordModel {

    @SerializedName("status")
    public boolean status;

    @SerializedName("data")
    public String data;

    @SerializedName("code")
    public String code;


    @SerializedName("msg")
    public String msg;

}
