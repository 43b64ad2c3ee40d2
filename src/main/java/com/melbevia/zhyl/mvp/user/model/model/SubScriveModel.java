/*
 * Wraps a single imgUrl string that Gson fills from the JSON key of the same name.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

public class SubScriveModel {

    @SerializedName("imgUrl")
    public String imgUrl;
}
