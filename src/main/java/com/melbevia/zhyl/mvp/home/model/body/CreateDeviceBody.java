/*
 * Collects the fields of a new post through setters only; there are no getters, so nothing in this
 * class reads the values back. A setter left uncalled leaves its field at the Java default: null
 * for the strings and the list, 0 for urgency, type, price and maxPrice, so those numbers still
 * carry a value rather than being absent.
 */
package com.melbevia.zhyl.mvp.home.model.body;

import java.util.List;

/**
 * Body of a new post (repair, buy, sell or dispatch). Prices are in cents; appointedTime is
 * "yyyy-MM-dd" or null.
 */
public class CreateDeviceBody {
    private String content;
    private String province;
    private String city;
    private String deviceCategoryIdFirst;
    private String deviceCategoryIdSecond;
    private String deviceBrandId;
    private int urgency;
    private int type;
    /**
     * Held as long cents, so a price of 12.50 is set as 1250.
     */
    private long price;
    private long maxPrice;
    private String contacts;
    private String tel;
    private String hospital;
    /**
     * setImages stores the caller's list itself, not a copy, so later changes to that list show up
     * in this body.
     */
    private List<String> images;
    private String appointedTime;

    public void setContent(String content) {
        this.content = content;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDeviceCategoryIdFirst(String deviceCategoryIdFirst) {
        this.deviceCategoryIdFirst = deviceCategoryIdFirst;
    }

    public void setDeviceCategoryIdSecond(String deviceCategoryIdSecond) {
        this.deviceCategoryIdSecond = deviceCategoryIdSecond;
    }

    public void setDeviceBrandId(String deviceBrandId) {
        this.deviceBrandId = deviceBrandId;
    }

    public void setUrgency(int urgency) {
        this.urgency = urgency;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setAppointedTime(String appointedTime) {
        this.appointedTime = appointedTime;
    }
}
