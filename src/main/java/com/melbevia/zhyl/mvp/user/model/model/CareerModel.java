/*
 * One page of career entries with paging counters and a datas list. Only the entry type implements
 * Serializable, so a single entry can be serialized on its own while the page wrapper cannot.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CareerModel {

    @SerializedName("pageOffset")
    public int pageOffset;

    @SerializedName("pageSize")
    public int pageSize;

    @SerializedName("totalRecord")
    public int totalRecord;

    @SerializedName("totalPage")
    public int totalPage;

    /**
     * Null when the key is missing, rather than an empty list.
     */
    @SerializedName("datas")
    public List<DatasEntity> datas;

    public static class DatasEntity implements Serializable{
        @SerializedName("entryTime")
        public String entryTime;
        @SerializedName("companyName")
        public String companyName;
        @SerializedName("job")
        public String job;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("careerId")
        public String careerId;
        @SerializedName("outTime")
        public String outTime;
    }

}
