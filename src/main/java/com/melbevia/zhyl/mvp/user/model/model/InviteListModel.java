/*
 * One page of invited members: paging counters and a datas list whose entries hold member id,
 * nickname, user name, avatar and creation date. Every entry field is a String, so a missing key
 * leaves it null.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InviteListModel {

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
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("nickName")
        public String nickName;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("userName")
        public String userName;
        @SerializedName("createDate")
        public String createDate;
    }
}
