/*
 * Eight public string fields, country among them, with no logic; any field never set stays null.
 */
package com.melbevia.zhyl.mvp.home.model.model;

/**
 * Details of a manufacturer.
 */
public class FirmtDetailsModel {
    public String unitImage;
    public String name;
    public String intro;
    public String telphone;
    public String address;
    public String officialWebsite;
    public String country;
    public String dealerProduct;
}
