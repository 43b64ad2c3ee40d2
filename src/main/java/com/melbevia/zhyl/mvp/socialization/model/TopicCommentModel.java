/*
 * Holds one page of topic comments parsed by Gson: paging counters plus comment entries, each
 * mapping JSON keys to m-prefixed fields through SerializedName. Besides plain accessors, each
 * entry turns its numeric type into a fixed status label for display.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicCommentModel {

    /**
     * Paging ints stay 0 when their key is missing from the response.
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
     * Null when the response has no datas key.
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
     * One comment entry with its author, the topic id, title and content it refers to, and
     * optional images. Gson can build it with the implicit no-arg constructor, and the setters let
     * other code fill one by hand.
     */
    public static class DatasEntity {

        @SerializedName("id")
        private String mId;
        @SerializedName("topicId")
        private String mTopicId;
        @SerializedName("memberId")
        private String mMemberId;
        @SerializedName("avatar")
        private String mAvatar;
        @SerializedName("nickName")
        private String mNickName;
        /**
         * The numeric type drives getStatusStr; typeStr is a separate string from the response and
         * is not derived from it.
         */
        @SerializedName("type")
        private int mType;
        @SerializedName("typeStr")
        private String mTypeStr;
        @SerializedName("content")
        private String mContent;
        @SerializedName("topicContent")
        private String mTopicContent;
        @SerializedName("title")
        private String mTitle;
        /**
         * The creation date is left as the unparsed response string.
         */
        @SerializedName("createDate")
        private String mCreateDate;
        /**
         * List of image strings. It is null when the key is absent, so check it before reading its
         * size.
         */
        @SerializedName("images")
        private List<String> mImages;

        public void setId(String id) {
            this.mId = id;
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

        public void setType(int type) {
            this.mType = type;
        }

        public void setTypeStr(String typeStr) {
            this.mTypeStr = typeStr;
        }

        public void setContent(String content) {
            this.mContent = content;
        }

        public void setTopicContent(String topicContent) {
            this.mTopicContent = topicContent;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public void setCreateDate(String createDate) {
            this.mCreateDate = createDate;
        }

        public void setImages(List<String> images) {
            this.mImages = images;
        }

        public String getId() {
            return mId;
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

        public int getType() {
            return mType;
        }

        public String getTypeStr() {
            return mTypeStr;
        }

        public String getContent() {
            return mContent;
        }

        public String getTopicContent() {
            return mTopicContent;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getCreateDate() {
            return mCreateDate;
        }

        public List<String> getImages() {
            return mImages;
        }

        /**
         * Maps the type to a label: 1 gives "评论了你", 2 gives "评论被回复了", and 3, 0 or any other value
         * give an empty string, so callers never receive null. For example, a comment whose JSON
         * has no type key reads as 0 and gets the empty label.
         */
        public String getStatusStr() {
            String value = "";
            int status = getType();
            switch (status) {
                case 1:
                    value = "评论了你";
                    break;
                case 2:
                    value = "评论被回复了";
                    break;
                // Type 3 is listed on its own but yields the same empty label as the default case.
                case 3:
                    value = "";
                    break;
                default:
                    break;
            }
            return value;
        }
    }
}
