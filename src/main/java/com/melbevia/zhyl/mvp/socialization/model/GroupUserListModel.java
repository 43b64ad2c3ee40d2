/*
 * Holds one page of group members parsed by Gson, with the same paging counters as the other list
 * models and a list of member entries. Each JSON key maps to an m-prefixed field through
 * SerializedName, and Gson fills those fields directly.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupUserListModel {

    /**
     * Paging counters default to 0 if they are missing from the response.
     */
    @SerializedName("pageOffset")
    private int mPageOffset;
    @SerializedName("pageSize")
    private int mPageSize;
    @SerializedName("totalRecord")
    private int mTotalRecord;
    @SerializedName("totalPage")
    private int mTotalPage;
    /**
     * Null when the response lacks a datas key.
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

    public List<DatasEntity> getDatas() {
        return mDatas;
    }

    /**
     * One member of a group. Unlike GroupListModel's entry it is not Serializable, so it cannot go
     * through Java serialization as is.
     */
    public static class DatasEntity {

        @SerializedName("groupId")
        private String mGroupId;
        @SerializedName("memberId")
        private String mMemberId;
        /**
         * Permission is a raw int code; an absent key reads as 0.
         */
        @SerializedName("permission")
        private int mPermission;
        /**
         * Avatar and nick name are plain strings and stay null when absent.
         */
        @SerializedName("avatar")
        private String mAvatar;
        @SerializedName("nickName")
        private String mNickName;
        /**
         * Kept as the unparsed string from the response.
         */
        @SerializedName("createDate")
        private String mCreateDate;

        /**
         * The parameter named id sets the group id, not a member or record id.
         */
        public void setGroupId(String id) {
            this.mGroupId = id;
        }

        public void setMemberId(String memberId) {
            this.mMemberId = memberId;
        }

        public void setPermission(int permission) {
            this.mPermission = permission;
        }

        public void setAvatar(String avatar) {
            this.mAvatar = avatar;
        }

        public void setNickName(String nickName) {
            this.mNickName = nickName;
        }

        public void setCreateDate(String createDate) {
            this.mCreateDate = createDate;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public String getMemberId() {
            return mMemberId;
        }

        public int getPermission() {
            return mPermission;
        }

        public String getAvatar() {
            return mAvatar;
        }

        public String getNickName() {
            return mNickName;
        }

        public String getCreateDate() {
            return mCreateDate;
        }
    }
}
