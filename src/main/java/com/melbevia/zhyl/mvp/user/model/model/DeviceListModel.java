/*
 * Paged device list parsed by Gson into private m-prefixed fields, with getters and setters for
 * code that reads or builds a page. The SerializedName keys, not the field names, decide the JSON
 * mapping, and Gson fills the fields directly without calling the setters. Each entry in datas is
 * a DatasEntity whose images field is an ArrayList.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeviceListModel {

    @SerializedName("pageOffset")
    private int mPageOffset;
    @SerializedName("pageSize")
    private int mPageSize;
    @SerializedName("totalRecord")
    private int mTotalRecord;
    @SerializedName("totalPage")
    private int mTotalPage;
    /**
     * Held by reference: getDatas returns this same list and setDatas stores the caller's list, so
     * changes through either side alter this model.
     */
    @SerializedName("datas")
    private List<DatasEntity> mDatas;

    public void setPageOffset(int pageOffset) {
        this.mPageOffset = pageOffset;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void setTotalRecord(int totalRecord) {
        this.mTotalRecord = totalRecord;
    }

    public void setTotalPage(int totalPage) {
        this.mTotalPage = totalPage;
    }

    public void setDatas(List<DatasEntity> datas) {
        this.mDatas = datas;
    }

    public int getPageOffset() {
        return mPageOffset;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getTotalRecord() {
        return mTotalRecord;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    /**
     * Returns null when the response had no datas key, so callers that iterate it must check
     * first.
     */
    public List<DatasEntity> getDatas() {
        return mDatas;
    }

    /**
     * One device summary: ids, name, model, a single deviceImage string and an images list, plus
     * create and update dates. Unlike the entries in DeviceDetail, it does not implement
     * Serializable.
     */
    public static class DatasEntity {
        @SerializedName("deviceId")
        private String mDeviceId;
        @SerializedName("memberId")
        private String mMemberId;
        @SerializedName("deviceName")
        private String mDeviceName;
        @SerializedName("deviceModel")
        private String mDeviceModel;
        @SerializedName("deviceImage")
        private String mDeviceImage;
        @SerializedName("createDate")
        private String mCreateDate;
        @SerializedName("updateDate")
        private String mUpdateDate;
        /**
         * Declared as ArrayList, so Gson creates an ArrayList for it; null when the key is absent.
         */
        @SerializedName("images")
        private ArrayList<String> mImages;

        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        public void setMemberId(String memberId) {
            this.mMemberId = memberId;
        }

        public void setDeviceName(String deviceName) {
            this.mDeviceName = deviceName;
        }

        public void setDeviceModel(String deviceModel) {
            this.mDeviceModel = deviceModel;
        }

        public void setDeviceImage(String deviceImage) {
            this.mDeviceImage = deviceImage;
        }

        public void setCreateDate(String createDate) {
            this.mCreateDate = createDate;
        }

        public void setUpdateDate(String updateDate) {
            this.mUpdateDate = updateDate;
        }

        public String getDeviceId() {
            return mDeviceId;
        }

        public String getMemberId() {
            return mMemberId;
        }

        public String getDeviceName() {
            return mDeviceName;
        }

        public String getDeviceModel() {
            return mDeviceModel;
        }

        public String getDeviceImage() {
            return mDeviceImage;
        }

        public String getCreateDate() {
            return mCreateDate;
        }

        public String getUpdateDate() {
            return mUpdateDate;
        }

        /**
         * Returns the stored list itself; edits through it change this entry.
         */
        public ArrayList<String> getImages() {
            return mImages;
        }

        public void setImages(ArrayList<String> mImages) {
            this.mImages = mImages;
        }

    }


}
