/*
 * Gson-mapped bank option: an int id, a name and a logo string.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

public class CardItemModel {

    @SerializedName("bankLogo")
    public String bankLogo;
    @SerializedName("bankId")
    public int bankId;
    @SerializedName("bankName")
    public String bankName;

}
