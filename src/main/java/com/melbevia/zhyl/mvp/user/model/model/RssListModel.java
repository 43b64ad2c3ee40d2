/*
 * Holds one page of feed items parsed by Gson: public paging counters plus a datas list of
 * DatasEntity entries, all read and written directly without accessors. Missing counters read as
 * 0, and a missing datas stays null.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RssListModel {

    @SerializedName("pageOffset")
    public int pageOffset;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("totalRecord")
    public int totalRecord;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("datas")
    public List<DatasEntity> datas;

    /**
     * Each entry keeps type as a raw int beside its text form typeStr, and keeps its dates as
     * unparsed strings.
     */
    public static class DatasEntity {
        @SerializedName("rssId")
        public String rssId;
        @SerializedName("relationId")
        public String relationId;
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("type")
        public int type;
        @SerializedName("typeStr")
        public String typeStr;
        @SerializedName("title")
        public String title;
        @SerializedName("intro")
        public String intro;
        @SerializedName("content")
        public String content;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("image")
        public String image;
        @SerializedName("updateDate")
        public String updateDate;
    }
}
