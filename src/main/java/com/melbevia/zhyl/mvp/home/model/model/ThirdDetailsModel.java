/*
 * Holds the detail record of one unit, read from JSON into private fields through Gson's
 * SerializedName keys, with a setter and getter for each field. Gson fills fields by reflection
 * wherever they are declared, so the four fields placed between the setters and the getters are
 * parsed like the rest. The setters are only needed by code that builds or edits an instance by
 * hand. Each getter returns what was stored: null for a missing string key and 0 for a missing
 * number key.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.google.gson.annotations.SerializedName;

public class ThirdDetailsModel {

    /**
     * The annotation value is the JSON key, and the m prefix exists only in Java. The field can be
     * renamed, but the string must keep matching the server.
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
    /**
     * Counts and codes here are plain ints taken from the JSON. Nothing limits their range, and an
     * absent key reads back as 0.
     */
    @SerializedName("completeOrderNum")
    private int mCompleteOrderNum;
    @SerializedName("level")
    private int mLevel;
    @SerializedName("companyType")
    private int mCompanyType;
    @SerializedName("intro")
    private String mIntro;
    @SerializedName("businessScope")
    private String mBusinessScope;
    @SerializedName("serviceArea")
    private String mServiceArea;
    /**
     * The key telphone has to match the JSON spelling exactly, or this field is left null.
     */
    @SerializedName("telphone")
    private String mTelphone;
    @SerializedName("officialWebsite")
    private String mOfficialWebsite;
    @SerializedName("setUpTime")
    private String mSetUpTime;
    /**
     * Held as long, unlike the other numeric fields, so values above 2147483647 still fit. An int
     * field would fail to parse them.
     */
    @SerializedName("turnover")
    private long mTurnover;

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

    public void setCompleteOrderNum(int completeOrderNum) {
        mCompleteOrderNum = completeOrderNum;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public void setCompanyType(int companyType) {
        mCompanyType = companyType;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public void setBusinessScope(String businessScope) {
        mBusinessScope = businessScope;
    }

    public void setServiceArea(String serviceArea) {
        mServiceArea = serviceArea;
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

    public void setTurnover(long turnover) {
        mTurnover = turnover;
    }

    /**
     * These setters use fields declared further down the class, which Java allows inside method
     * bodies.
     */
    public void setEmployees(String employees) {
        mEmployees = employees;
    }

    public void setEngineers(String engineers) {
        mEngineers = engineers;
    }

    public void setRegnum(int regnum) {
        mRegnum = regnum;
    }

    public void setAverageWage(int averageWage) {
        mAverageWage = averageWage;
    }

    /**
     * Declared after the setters but parsed the same way. employees and engineers are strings, so
     * non-numeric text is kept as sent. regnum and averageWage are ints that default to 0.
     */
    @SerializedName("employees")
    private String mEmployees;
    @SerializedName("engineers")
    private String mEngineers;
    @SerializedName("regnum")
    private int mRegnum;
    @SerializedName("averageWage")
    private int mAverageWage;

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

    public int getCompleteOrderNum() {
        return mCompleteOrderNum;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getCompanyType() {
        return mCompanyType;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getBusinessScope() {
        return mBusinessScope;
    }

    public String getServiceArea() {
        return mServiceArea;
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

    /**
     * Returns long. Assigning the result to an int needs a cast and would cut off values above
     * 2147483647.
     */
    public long getTurnover() {
        return mTurnover;
    }

    public String getEmployees() {
        return mEmployees;
    }

    public String getEngineers() {
        return mEngineers;
    }

    public int getRegnum() {
        return mRegnum;
    }

    public int getAverageWage() {
        return mAverageWage;
    }
}
