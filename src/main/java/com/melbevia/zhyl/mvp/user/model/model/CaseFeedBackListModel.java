/*
 * One page of feedback entries on cases: paging counters plus a datas list, each entry holding
 * content, images, reply and timestamps. Dates stay as raw strings, so nothing here parses or
 * orders them.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseFeedBackListModel {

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

    public static class DatasEntity {
        @SerializedName("feedbackId")
        public String feedbackId;
        @SerializedName("maintainId")
        public String maintainId;
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("caseId")
        public String caseId;
        @SerializedName("content")
        public String content;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("reply")
        public String reply;
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("replyDate")
        public String replyDate;
        /**
         * The only numeric field in an entry; it reads 0 when the key is absent.
         */
        @SerializedName("deleteFlag")
        public int deleteFlag;
        @SerializedName("images")
        public List<String> images;
    }
}
