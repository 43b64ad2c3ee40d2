/*
 * Holds the detail record of one unit, read from JSON into private fields through Gson's
 * SerializedName keys, with a setter and getter for each field. Gson writes the fields by
 * reflection rather than through the setters, so the setters matter only to code that builds or
 * edits an instance by hand. Each getter returns the stored value as is: null for a missing string
 * key and 0 for a missing type.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:法律法规详情
 */

public class LawDetailsModel {

    /**
     * The m prefix exists only in Java, and the annotation value is the JSON key. A field may be
     * renamed freely, but its string must keep matching what the server sends.
     */
    @SerializedName("unitId")
    private String mUnitId;
    @SerializedName("name")
    private String mName;
    @SerializedName("type")
    private int mType;
    @SerializedName("unitImage")
    private String mUnitImage;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("city")
    private String mCity;
    @SerializedName("county")
    private String mCounty;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("intro")
    private String mIntro;
    /**
     * The key telphone must match the JSON exactly. Changing its spelling would leave this field
     * null after parsing.
     */
    @SerializedName("telphone")
    private String mTelphone;
    @SerializedName("officialWebsite")
    private String mOfficialWebsite;
    /**
     * Kept as the raw string from the JSON. This class does no date parsing or format check.
     */
    @SerializedName("setUpTime")
    private String mSetUpTime;
    @SerializedName("focusArea")
    private String mFocusArea;
    /**
     * A string rather than a number, so whatever text the server sends is kept unchanged.
     */
    @SerializedName("employees")
    private String mEmployees;

    /**
     * Setters assign without validation, so null or empty values are stored as given.
     */
    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setUnitImage(String unitImage) {
        mUnitImage = unitImage;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public void setCounty(String county) {
        mCounty = county;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public void setTelphone(String telphone) {
        mTelphone = telphone;
    }

    public void setOfficialWebsite(String officialWebsite) {
        mOfficialWebsite = officialWebsite;
    }

    public void setSetUpTime(String setUpTime) {
        mSetUpTime = setUpTime;
    }

    public void setFocusArea(String focusArea) {
        mFocusArea = focusArea;
    }

    public void setEmployees(String employees) {
        mEmployees = employees;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public String getName() {
        return mName;
    }

    public int getType() {
        return mType;
    }

    public String getUnitImage() {
        return mUnitImage;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getCounty() {
        return mCounty;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getTelphone() {
        return mTelphone;
    }

    public String getOfficialWebsite() {
        return mOfficialWebsite;
    }

    public String getSetUpTime() {
        return mSetUpTime;
    }

    public String getFocusArea() {
        return mFocusArea;
    }

    public String getEmployees() {
        return mEmployees;
    }
}
