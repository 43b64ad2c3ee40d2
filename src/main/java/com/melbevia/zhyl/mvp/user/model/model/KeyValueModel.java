/*
 * Gson-mapped pair of an int key and a String value.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

public class KeyValueModel {


    @SerializedName("key")
    public int key;
    @SerializedName("value")
    public String value;

}
