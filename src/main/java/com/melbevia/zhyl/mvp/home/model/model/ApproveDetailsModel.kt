/*
 * Holds one approval-details record as Gson fills it from JSON. Each field is bound to the key
 * named in its @SerializedName. ApproveDetailsActivity reads some of these fields to fill its
 * screen.
 */
package com.melbevia.zhyl.mvp.home.model.model

import com.google.gson.annotations.SerializedName

class ApproveDetailsModel {

    @SerializedName("address")
    var address: String? = null

    @SerializedName("city")
    var city: String? = null

    @SerializedName("county")
    var county: String? = null

    @SerializedName("focusArea")
    var focusArea: String? = null

    @SerializedName("intro")
    var intro: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("officialWebsite")
    var officialWebsite: String? = null

    @SerializedName("province")
    var province: String? = null

    @SerializedName("setUpTime")
    var setUpTime: String? = null

    @SerializedName("telphone")
    var telphone: String? = null

    /**
     * This is an Int with a default of 0, so a missing key leaves 0 here, while a missing String
     * field stays null.
     */
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("unitId")
    var unitId: String? = null

    @SerializedName("unitImage")
    var unitImage: String? = null
}
