/*
 * Holds one post as the server returns it, together with the offers made on it. Only the delivery
 * and courier fields (hospital, contacts, tel, appointedTime, expressName, expressCode) have
 * setters, so those are the only ones screens can change in place. The two cancel reasons are
 * public fields without accessors. CaselistEntity describes one offer and is read-only apart from
 * its nickname and its public integrality.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import java.util.List;

/**
 * A post with the offers made on it. type is 0 repair, 1 buy, 2 sell, 3 dispatch; prices are in
 * cents; hospital, contacts, tel and appointedTime are the delivery details of a dispatch.
 */
public class MeCreateDetailsModel {
    private int type;
    private int status;
    private int urgency;
    private int memberLevel;
    /**
     * Held as long cents: a value of 1999 is 19.99 once divided by 100.
     */
    private long price;
    /**
     * Also in cents, like price.
     */
    private long maxPrice;
    private String maintainId;
    private String memberId;
    private String avatar;
    private String nickName;
    private String createDate;
    private String content;
    private String province;
    private String city;
    private String county;
    /**
     * The category is held at two levels, each as an id and display-name pair; the brand follows
     * the same id-and-name pattern.
     */
    private String deviceCategoryIdFirst;
    private String deviceCategoryNameFirst;
    private String deviceCategoryIdSecond;
    private String deviceCategoryNameSecond;
    private String deviceBrandId;
    private String deviceBrandName;
    private String hospital;
    private String contacts;
    private String tel;
    private String appointedTime;
    /**
     * Courier fields; like the delivery fields above, they have setters.
     */
    private String expressName;
    private String expressCode;
    private List<String> images;
    /**
     * The offers on this post, one CaselistEntity each.
     */
    private List<CaselistEntity> caselist;
    /**
     * Public and without accessors, so callers read and write both cancel reasons directly.
     */
    public String publisherCancelReason;
    public String serviceCancelReason;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getUrgency() {
        return urgency;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public long getPrice() {
        return price;
    }

    public long getMaxPrice() {
        return maxPrice;
    }

    public String getMaintainId() {
        return maintainId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDeviceCategoryIdFirst() {
        return deviceCategoryIdFirst;
    }

    public String getDeviceCategoryNameFirst() {
        return deviceCategoryNameFirst;
    }

    public String getDeviceCategoryIdSecond() {
        return deviceCategoryIdSecond;
    }

    public String getDeviceCategoryNameSecond() {
        return deviceCategoryNameSecond;
    }

    public String getDeviceBrandId() {
        return deviceBrandId;
    }

    public String getDeviceBrandName() {
        return deviceBrandName;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAppointedTime() {
        return appointedTime;
    }

    public void setAppointedTime(String appointedTime) {
        this.appointedTime = appointedTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public List<String> getImages() {
        return images;
    }

    public List<CaselistEntity> getCaselist() {
        return caselist;
    }

    /**
     * An offer on the post; integrality is its completeness in percent.
     */
    public static class CaselistEntity {
        /**
         * Id of the offer itself, separate from the memberId of whoever made it.
         */
        private String caseId;
        private String memberId;
        private String nickName;
        /**
         * Status held as a string, unlike the post's numeric status.
         */
        private String statusStr;
        private String avatar;
        private String createDate;
        private int memberLevel;
        /**
         * Public and read directly, unlike the other offer fields, which go through getters.
         */
        public int integrality;

        public String getCaseId() {
            return caseId;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * The only setter on an offer, so the nickname can be replaced after parsing.
         */
        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getMemberLevel() {
            return memberLevel;
        }
    }
}
