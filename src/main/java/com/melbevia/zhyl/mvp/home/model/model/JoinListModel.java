/*
 * Maps one page of a JSON list response onto public fields, using the key named in each
 * SerializedName annotation. The outer class carries the paging counters and the page's items, and
 * DatasEntity carries one item. The fields are read and written directly, with no accessors or
 * checks. A key missing from the JSON leaves an object field null and a number field 0.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinListModel {

    /**
     * Null when the response has no datas key. The paging counters below are stored as sent and
     * are not checked against this list's size.
     */
    @SerializedName("datas")
    public List<DatasEntity> datas;
    @SerializedName("pageOffset")
    public int pageOffset;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("totalRecord")
    public int totalRecord;

    public static class DatasEntity {

        @SerializedName("avatar")
        public String avatar;
        @SerializedName("unitName")
        public String unitName;
        @SerializedName("unitId")
        public String unitId;
        /**
         * Held as int, so neither price nor maxPrice can hold a value above 2147483647.
         * MainListModel keeps the same figures in long fields.
         */
        @SerializedName("price")
        public int price;
        @SerializedName("maxPrice")
        public int maxPrice;
        @SerializedName("publisherCancelReason")
        public String publisherCancelReason;
        @SerializedName("serviceCancelReason")
        public String serviceCancelReason;
        @SerializedName("urgency")
        public int urgency;//紧急程度
        @SerializedName("type")
        public int type;
        /**
         * Null if the images key is absent, so check it before iterating.
         */
        @SerializedName("images")
        public List<String> images;
        @SerializedName("content")
        public String content;
        @SerializedName("appointedTime")
        public String appointedTime;
        @SerializedName("contacts")
        public String contacts;
        @SerializedName("phone")
        public String phone;
        @SerializedName("tel")
        public String tel;
        @SerializedName("province")
        public String province;
        @SerializedName("city")
        public String city;
        @SerializedName("county")
        public String county;
        @SerializedName("maintainId")
        public String maintainId;
        @SerializedName("hospital")
        public String hospital;
        @SerializedName("expressCode")
        public String expressCode;
        @SerializedName("expressName")
        public String expressName;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("status")
        public int status;
        @SerializedName("statusStr")
        public String statusStr;
        @SerializedName("endtimestamp")
        public int endtimestamp;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("memberLevel")
        public int memberLevel;
    }
}
