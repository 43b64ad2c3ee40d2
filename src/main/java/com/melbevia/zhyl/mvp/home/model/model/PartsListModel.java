/*
 * Maps one page of parts records from JSON onto public fields named by SerializedName keys. The
 * outer class holds the paging counters and the list, and DatasEntity holds one part. Both classes
 * implement Serializable so a whole page, list included, can pass through Java serialization.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * fields makes copies serialized earlier unreadable.
 */
public class PartsListModel implements Serializable {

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

    /**
     * Must stay Serializable itself, because the outer class holds a list of these. Serializing a
     * list with a non-serializable element throws NotSerializableException.
     */
    public static class DatasEntity implements Serializable{

        @SerializedName("id")
        public String id;
        @SerializedName("partsNo")
        public String partsNo;
        @SerializedName("intro")
        public String intro;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("deleteFlag")
        public int deleteFlag;
        @SerializedName("brandName")
        public String brandName;
        @SerializedName("deviceName")
        public String deviceName;
        @SerializedName("categoryFirstId")
        public String categoryFirstId;
        @SerializedName("categorySecondId")
        public String categorySecondId;
        @SerializedName("brandId")
        public String brandId;
        @SerializedName("modelId")
        public String modelId;
        @SerializedName("applyToDevice")
        public String applyToDevice;
        /**
         * Null if the images key is absent. Each element is a plain string from the JSON.
         */
        @SerializedName("images")
        public List<String> images;
    }
}
