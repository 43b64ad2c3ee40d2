/*
 * Public fields with no logic; all are strings except turnover, a long that reads 0 rather than
 * null when it is never set.
 */
package com.melbevia.zhyl.mvp.home.model.model;

/**
 * Details of a dealer; turnover is a number.
 */
public class DealerDetailModel {
    public String unitImage;
    public String name;
    public String intro;
    public String telphone;
    public String address;
    public String officialWebsite;
    public String setUpTime;
    public String employees;
    public String dealerProduct;
    public String dealerBrand;
    public long turnover;
}
