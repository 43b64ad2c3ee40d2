/*
 * Holds one record as plain fields that Gson fills from JSON. Each field is bound to its JSON key
 * by @SerializedName, not by its m-prefixed Java name. The record carries submitter, location,
 * device classification and image data, plus a caselist array whose elements each become a
 * separate CaselistEntity object. Setters store the given value and getters return it unchanged,
 * so any JSON key that is absent leaves its field at the Java default: null for references and 0
 * for ints.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so an instance built in code rather than by
 * Gson starts with every field null or 0 until the setters run.
 */
public class MySubmitProjectDetailsModel {

    @SerializedName("maintainId")
    private String mMaintainId;
    @SerializedName("memberId")
    private String mMemberId;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("avatar")
    private String mAvatar;
    @SerializedName("nickName")
    private String mNickName;
    /**
     * Primitive int, so after parsing an absent key and a real 0 look the same; the same holds for
     * urgency, status, type, price and hasCaseStatus.
     */
    @SerializedName("memberLevel")
    private int mMemberLevel;
    @SerializedName("unitId")
    private String mUnitId;
    @SerializedName("unitName")
    private String mUnitName;
    @SerializedName("content")
    private String mContent;
    @SerializedName("province")
    private String mProvince;
    @SerializedName("city")
    private String mCity;
    @SerializedName("county")
    private String mCounty;
    @SerializedName("urgency")
    private int mUrgency;
    @SerializedName("createDate")
    private String mCreateDate;
    /**
     * status and statusStr are filled independently, both by Gson and by the setters, so nothing
     * here keeps the code and its text in step.
     */
    @SerializedName("status")
    private int mStatus;
    @SerializedName("statusStr")
    private String mStatusStr;
    @SerializedName("type")
    private int mType;
    /**
     * An int, unlike the long price in ProjectDetaileModel. A JSON number with a fraction or one
     * beyond the int range makes Gson parsing fail rather than round or wrap.
     */
    @SerializedName("price")
    private int mPrice;
    /**
     * The category comes in two levels, each with an id and a display name in separate fields. The
     * four strings are independent, so an id can be present while its name is null.
     */
    @SerializedName("deviceCategoryIdFirst")
    private String mDeviceCategoryIdFirst;
    @SerializedName("deviceCategoryIdSecond")
    private String mDeviceCategoryIdSecond;
    @SerializedName("deviceCategoryNameFirst")
    private String mDeviceCategoryNameFirst;
    @SerializedName("deviceCategoryNameSecond")
    private String mDeviceCategoryNameSecond;
    @SerializedName("deviceBrandId")
    private String mDeviceBrandId;
    @SerializedName("deviceBrandName")
    private String mDeviceBrandName;
    @SerializedName("hasCaseStatus")
    private int mHasCaseStatus;
    /**
     * A JSON null or a missing images key leaves this null rather than an empty list, so code
     * iterating it must check first.
     */
    @SerializedName("images")
    private List<String> mImages;
    /**
     * Each array element becomes a CaselistEntity through the nested class's own keys. The JSON
     * key is the all-lowercase caselist, not the camel-case form of the field name.
     */
    @SerializedName("caselist")
    private List<CaselistEntity> mCaselist;

    /**
     * Setters assign directly with no checks; passing null is accepted and clears the value.
     */
    public void setMaintainId(String maintainId) {
        mMaintainId = maintainId;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setMemberLevel(int memberLevel) {
        mMemberLevel = memberLevel;
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

    public void setUnitName(String unitName) {
        mUnitName = unitName;
    }

    public void setContent(String content) {
        mContent = content;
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

    public void setUrgency(int urgency) {
        mUrgency = urgency;
    }

    public void setCreateDate(String createDate) {
        mCreateDate = createDate;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    public void setStatusStr(String statusStr) {
        mStatusStr = statusStr;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setPrice(int price) {
        mPrice = price;
    }

    public void setDeviceCategoryIdFirst(String deviceCategoryIdFirst) {
        mDeviceCategoryIdFirst = deviceCategoryIdFirst;
    }

    public void setDeviceCategoryIdSecond(String deviceCategoryIdSecond) {
        mDeviceCategoryIdSecond = deviceCategoryIdSecond;
    }

    public void setDeviceCategoryNameFirst(String deviceCategoryNameFirst) {
        mDeviceCategoryNameFirst = deviceCategoryNameFirst;
    }

    public void setDeviceCategoryNameSecond(String deviceCategoryNameSecond) {
        mDeviceCategoryNameSecond = deviceCategoryNameSecond;
    }

    public void setDeviceBrandId(String deviceBrandId) {
        mDeviceBrandId = deviceBrandId;
    }

    public void setDeviceBrandName(String deviceBrandName) {
        mDeviceBrandName = deviceBrandName;
    }

    public void setHasCaseStatus(int hasCaseStatus) {
        mHasCaseStatus = hasCaseStatus;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getImages.
     */
    public void setImages(List<String> images) {
        mImages = images;
    }

    /**
     * Like setImages, keeps the caller's list reference rather than copying it.
     */
    public void setCaselist(List<CaselistEntity> caselist) {
        mCaselist = caselist;
    }

    public String getMaintainId() {
        return mMaintainId;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getNickName() {
        return mNickName;
    }

    public int getMemberLevel() {
        return mMemberLevel;
    }

    public String getUnitId() {
        return mUnitId;
    }

    public String getUnitName() {
        return mUnitName;
    }

    public String getContent() {
        return mContent;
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

    public int getUrgency() {
        return mUrgency;
    }

    public String getCreateDate() {
        return mCreateDate;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getStatusStr() {
        return mStatusStr;
    }

    public int getType() {
        return mType;
    }

    public int getPrice() {
        return mPrice;
    }

    public String getDeviceCategoryIdFirst() {
        return mDeviceCategoryIdFirst;
    }

    public String getDeviceCategoryIdSecond() {
        return mDeviceCategoryIdSecond;
    }

    public String getDeviceCategoryNameFirst() {
        return mDeviceCategoryNameFirst;
    }

    public String getDeviceCategoryNameSecond() {
        return mDeviceCategoryNameSecond;
    }

    public String getDeviceBrandId() {
        return mDeviceBrandId;
    }

    public String getDeviceBrandName() {
        return mDeviceBrandName;
    }

    public int getHasCaseStatus() {
        return mHasCaseStatus;
    }

    /**
     * Returns the held list itself, so adding or removing items through it changes this model's
     * state.
     */
    public List<String> getImages() {
        return mImages;
    }

    public List<CaselistEntity> getCaselist() {
        return mCaselist;
    }

    /**
     * One element of the caselist array. It reuses keys such as maintainId, memberId, status and
     * createDate from the outer record, but Gson binds them by nesting level, so these values
     * belong to the element and can differ from the outer ones.
     */
    public static class CaselistEntity {

        @SerializedName("caseId")
        private String mCaseId;
        @SerializedName("maintainId")
        private String mMaintainId;
        @SerializedName("memberId")
        private String mMemberId;
        @SerializedName("avatar")
        private String mAvatar;
        @SerializedName("nickName")
        private String mNickName;
        /**
         * Primitive int, so an absent key reads as 0, as do memberLevel and status below.
         */
        @SerializedName("completeOrder")
        private int mCompleteOrder;
        @SerializedName("memberLevel")
        private int mMemberLevel;
        @SerializedName("content")
        private String mContent;
        @SerializedName("status")
        private int mStatus;
        @SerializedName("statusStr")
        private String mStatusStr;
        @SerializedName("createDate")
        private String mCreateDate;
        @SerializedName("unitId")
        private String mUnitId;
        @SerializedName("unitName")
        private String mUnitName;

        /**
         * The nested accessors follow the same direct store-and-return pattern as the outer class,
         * with no validation.
         */
        public void setCaseId(String caseId) {
            mCaseId = caseId;
        }

        public void setMaintainId(String maintainId) {
            mMaintainId = maintainId;
        }

        public void setMemberId(String memberId) {
            mMemberId = memberId;
        }

        public void setAvatar(String avatar) {
            mAvatar = avatar;
        }

        public void setNickName(String nickName) {
            mNickName = nickName;
        }

        public void setCompleteOrder(int completeOrder) {
            mCompleteOrder = completeOrder;
        }

        public void setMemberLevel(int memberLevel) {
            mMemberLevel = memberLevel;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public void setStatusStr(String statusStr) {
            mStatusStr = statusStr;
        }

        public void setCreateDate(String createDate) {
            mCreateDate = createDate;
        }

        public void setUnitId(String unitId) {
            mUnitId = unitId;
        }

        public void setUnitName(String unitName) {
            mUnitName = unitName;
        }

        public String getCaseId() {
            return mCaseId;
        }

        public String getMaintainId() {
            return mMaintainId;
        }

        public String getMemberId() {
            return mMemberId;
        }

        public String getAvatar() {
            return mAvatar;
        }

        public String getNickName() {
            return mNickName;
        }

        public int getCompleteOrder() {
            return mCompleteOrder;
        }

        public int getMemberLevel() {
            return mMemberLevel;
        }

        public String getContent() {
            return mContent;
        }

        public int getStatus() {
            return mStatus;
        }

        public String getStatusStr() {
            return mStatusStr;
        }

        public String getCreateDate() {
            return mCreateDate;
        }

        public String getUnitId() {
            return mUnitId;
        }

        public String getUnitName() {
            return mUnitName;
        }
    }
}
