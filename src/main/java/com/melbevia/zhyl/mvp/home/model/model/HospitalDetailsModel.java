/*
 * Holds a hospital's details in private fields that have getters but no setters or constructor, so
 * other code can read them and never assign them. They can only be filled by something that writes
 * fields directly, such as a JSON deserializer.
 */
package com.melbevia.zhyl.mvp.home.model.model;

/**
 * Details of a hospital; the figures come as text.
 */
public class HospitalDetailsModel {
    private String unitImage;
    private String name;
    /**
     * Type and level come as display text, not as codes.
     */
    private String hospitalTypeStr;
    private String levelStr;
    private String intro;
    private String deviceOffice;
    private String generalOffice;
    private String director;
    /**
     * turnover, deviceAssets, bedNum and receptionNum are strings, so they are shown as sent; sums
     * or sorting need parsing first, since as text "100" sorts before "20".
     */
    private String turnover;
    private String deviceAssets;
    private String bedNum;
    private String receptionNum;
    private String city;
    private String address;
    private String officialWebsite;
    private String offices;
    private String doctors;

    public String getUnitImage() {
        return unitImage;
    }

    public String getName() {
        return name;
    }

    public String getHospitalTypeStr() {
        return hospitalTypeStr;
    }

    public String getLevelStr() {
        return levelStr;
    }

    public String getIntro() {
        return intro;
    }

    public String getDeviceOffice() {
        return deviceOffice;
    }

    public String getGeneralOffice() {
        return generalOffice;
    }

    public String getDirector() {
        return director;
    }

    public String getTurnover() {
        return turnover;
    }

    public String getDeviceAssets() {
        return deviceAssets;
    }

    public String getBedNum() {
        return bedNum;
    }

    public String getReceptionNum() {
        return receptionNum;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public String getOffices() {
        return offices;
    }

    public String getDoctors() {
        return doctors;
    }
}
