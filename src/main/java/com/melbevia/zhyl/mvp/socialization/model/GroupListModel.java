/*
 * Holds one page of a group list as parsed by Gson: paging counters plus a list of group entries,
 * with each JSON key mapped to an m-prefixed field through SerializedName. Gson writes the fields
 * directly, so the getters and setters only serve other code. MainGroupItem wraps one entry of
 * this list for a multi-type list adapter.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupListModel {

    /**
     * Int paging fields default to 0 when their key is absent, so a missing value cannot be told
     * apart from a real 0.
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
     * Null if the response has no datas key; callers must check before iterating.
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
     * One group entry. It is Serializable, unlike the outer page class, so single entries can be
     * written with Java serialization while the page itself cannot.
     */
    public static class DatasEntity implements Serializable {

        @SerializedName("groupId")
        private String mGroupId;
        @SerializedName("memberId")
        private String mMemberId;
        @SerializedName("groupAvatar")
        private String mGroupAvatar;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("intro")
        private String mIntro;
        /**
         * Status and follow state stay raw ints; their codes are not interpreted here.
         */
        @SerializedName("status")
        private int mStatus;
        @SerializedName("followStatus")
        private int mFollowStatus;
        /**
         * Counts come straight from the response; setters can overwrite them, but nothing
         * recomputes them.
         */
        @SerializedName("topicCount")
        private int mTopicCount;
        @SerializedName("followCount")
        private int mFollowCount;
        /**
         * The creation date is kept as the raw string from the response, not parsed into a date
         * type.
         */
        @SerializedName("createDate")
        private String mCreateDate;

        /**
         * These setters exist alongside Gson's field access and let code build or modify an entry
         * by hand.
         */
        public void setGroupId(String groupId) {
            this.mGroupId = groupId;
        }

        public void setMemberId(String memberId) {
            this.mMemberId = memberId;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.mGroupAvatar = groupAvatar;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public void setIntro(String intro) {
            this.mIntro = intro;
        }

        public void setStatus(int status) {
            this.mStatus = status;
        }

        public void setFollowStatus(int followStatus) {
            this.mFollowStatus = followStatus;
        }

        public void setTopicCount(int topicCount) {
            this.mTopicCount = topicCount;
        }

        public void setFollowCount(int followCount) {
            this.mFollowCount = followCount;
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

        public String getGroupAvatar() {
            return mGroupAvatar;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getIntro() {
            return mIntro;
        }

        public int getStatus() {
            return mStatus;
        }

        public int getFollowStatus() {
            return mFollowStatus;
        }

        public int getTopicCount() {
            return mTopicCount;
        }

        public int getFollowCount() {
            return mFollowCount;
        }

        public String getCreateDate() {
            return mCreateDate;
        }
    }
}
