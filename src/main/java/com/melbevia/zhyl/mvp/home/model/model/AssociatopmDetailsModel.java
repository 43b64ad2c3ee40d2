/*
 * Plain public strings with no logic; setUpTime and the unit and member fields are text, not dates
 * or lists, and any field never set stays null.
 */
package com.melbevia.zhyl.mvp.home.model.model;

/**
 * Details of an industry association.
 */
public class AssociatopmDetailsModel {
    public String unitImage;
    public String name;
    public String intro;
    public String telphone;
    public String address;
    public String officialWebsite;
    public String setUpTime;
    public String focusArea;
    public String president;
    public String vicePresident;
    public String governingUnits;
    public String memberUnits;
}
