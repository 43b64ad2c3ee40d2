/*
 * Holds the detail record of one school unit, parsed from JSON into fields named by SerializedName
 * keys, most of them private behind a setter and getter pair. Gson sets the fields directly by
 * reflection, so the accessors serve only code that creates or changes an instance itself.
 * researchResults differs from the rest: it is public and has no accessor, so it is read and
 * written as a field.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:高校学校详情
 */

public class SchoolDetailsModel {

    /**
     * The annotation string is the JSON key, not the m-prefixed Java name. Renaming the field is
     * harmless, but changing the string unlinks it from the JSON.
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
     * The key telphone must match the JSON spelling exactly, or this field stays null.
     */
    @SerializedName("telphone")
    private String mTelphone;
    @SerializedName("officialWebsite")
    private String mOfficialWebsite;
    /**
     * An int, so a missing students key reads back as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("students")
    private int mStudents;
    @SerializedName("department")
    private String mDepartment;
    @SerializedName("researchProject")
    private String mResearchProject;
    /**
     * Public with no getter or setter, so code that reads it uses the field directly. It is still
     * filled from the researchResults key.
     */
    @SerializedName("researchResults")
    public String researchResults;

    /**
     * Setters store the value as given, with no null or range check.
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

    public void setStudents(int students) {
        mStudents = students;
    }

    public void setDepartment(String department) {
        mDepartment = department;
    }

    public void setResearchProject(String researchProject) {
        mResearchProject = researchProject;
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

    public int getStudents() {
        return mStudents;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public String getResearchProject() {
        return mResearchProject;
    }
}
