/*
 * Public string fields with no logic; patent, dissertation and researchResults are single texts,
 * not lists, and unset fields stay null.
 */
package com.melbevia.zhyl.mvp.home.model.model;

/**
 * Details of a research institute.
 */
public class ResearchDetailsModel {
    public String unitImage;
    public String name;
    public String intro;
    public String telphone;
    public String address;
    public String officialWebsite;
    public String patent;
    public String dissertation;
    public String researchResults;
}
