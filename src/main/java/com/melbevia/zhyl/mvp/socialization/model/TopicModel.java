/*
 * Holds one page of topics parsed by Gson: paging counters plus topic entries that carry author,
 * group, text, images, and like and comment counters. Each JSON key maps to an m-prefixed field
 * through SerializedName, and Gson writes these fields directly rather than through the setters.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicModel {

    /**
     * Paging ints default to 0 when the response omits them.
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
     * Null if the response has no datas key.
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
     * One topic. Unlike the other entry classes it has no no-arg constructor, so Gson creates it
     * without running any constructor and then fills the fields from JSON.
     */
    public static class DatasEntity {

        @SerializedName("topicId")
        private String mTopicId;
        @SerializedName("memberId")
        private String mMemberId;
        @SerializedName("avatar")
        private String mAvatar;
        @SerializedName("nickName")
        private String mNickName;
        @SerializedName("groupId")
        private String mGroupId;
        @SerializedName("groupTitle")
        private String mGroupTitle;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("content")
        private String mContent;
        /**
         * The like state is a raw int code. Together with likeCount and commentCount it is read
         * from the response and can be overwritten through the setters, but nothing here keeps the
         * count consistent with the state.
         */
        @SerializedName("likeStatus")
        private int mLikeStatus;
        @SerializedName("likeCount")
        private int mLikeCount;
        @SerializedName("commentCount")
        private int mCommentCount;
        /**
         * The creation date is kept as an unparsed string.
         */
        @SerializedName("createDate")
        private String mCreateDate;
        /**
         * Null when absent, so an empty list and a missing key differ.
         */
        @SerializedName("images")
        private List<String> mImages;

        /**
         * Builds an entry that holds only a topic id, with every other reference field null and
         * every int field 0. Code reading such an entry must cope with a missing author, text and
         * images.
         */
        public DatasEntity(String topicId) {
            this.mTopicId = topicId;
        }

        public void setTopicId(String topicId) {
            this.mTopicId = topicId;
        }

        public void setMemberId(String memberId) {
            this.mMemberId = memberId;
        }

        public void setAvatar(String avatar) {
            this.mAvatar = avatar;
        }

        public void setNickName(String nickName) {
            this.mNickName = nickName;
        }

        public void setGroupId(String groupId) {
            this.mGroupId = groupId;
        }

        public void setGroupTitle(String groupTitle) {
            this.mGroupTitle = groupTitle;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public void setContent(String content) {
            this.mContent = content;
        }

        /**
         * This setter changes only the flag and leaves likeCount untouched, so a caller that
         * toggles the like must adjust the count separately.
         */
        public void setLikeStatus(int likeStatus) {
            this.mLikeStatus = likeStatus;
        }

        public void setLikeCount(int likeCount) {
            this.mLikeCount = likeCount;
        }

        public void setCommentCount(int commentCount) {
            this.mCommentCount = commentCount;
        }

        public void setCreateDate(String createDate) {
            this.mCreateDate = createDate;
        }

        public void setImages(List<String> images) {
            this.mImages = images;
        }

        public String getTopicId() {
            return mTopicId;
        }

        public String getMemberId() {
            return mMemberId;
        }

        public String getAvatar() {
            return mAvatar;
        }

        public String getNickName() {
            return mNickName;
        }

        public String getGroupId() {
            return mGroupId;
        }

        public String getGroupTitle() {
            return mGroupTitle;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getContent() {
            return mContent;
        }

        public int getLikeStatus() {
            return mLikeStatus;
        }

        public int getLikeCount() {
            return mLikeCount;
        }

        public int getCommentCount() {
            return mCommentCount;
        }

        public String getCreateDate() {
            return mCreateDate;
        }

        public List<String> getImages() {
            return mImages;
        }
    }
}
