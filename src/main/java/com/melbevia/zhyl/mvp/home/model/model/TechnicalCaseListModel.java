/*
 * Maps one page of case records from JSON onto public fields named by SerializedName keys. The
 * outer class holds the paging counters and the list, and DatasEntity holds one record. There are
 * no accessors or checks, so absent keys leave strings null and ints 0.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TechnicalCaseListModel {

    /**
     * The counters below are stored as sent and are not compared with this list's size.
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

        @SerializedName("caseId")
        public String caseId;
        @SerializedName("magazineId")
        public String magazineId;
        @SerializedName("title")
        public String title;
        @SerializedName("intro")
        public String intro;
        @SerializedName("image")
        public String image;
        @SerializedName("content")
        public String content;
        /**
         * Kept as the raw int from the JSON. This class does not interpret its values.
         */
        @SerializedName("rssStatus")
        public int rssStatus;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("deleteFlag")
        public int deleteFlag;
    }
}
