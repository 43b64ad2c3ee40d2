/*
 * Holds the detail of one news item as Gson reads it from JSON. Each m-prefixed field maps to the
 * plain key in its @SerializedName. NewsDetailActivity fills its header, WebView body and comment
 * count from this model, and takes the collection state from it. Sharing also reads its title,
 * intro, image and infoId, so sharing has to wait until the model has loaded.
 */
package com.melbevia.zhyl.mvp.news.model.entity;

import com.google.gson.annotations.SerializedName;

public class NewsDetailsModel {

    /**
     * Appended to the share link when the item is shared.
     */
    @SerializedName("infoId")
    private String mInfoId;
    /**
     * Shown as the header image, and also passed as the share thumbnail.
     */
    @SerializedName("image")
    private String mImage;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("intro")
    private String mIntro;
    /**
     * Treated as HTML and loaded into a WebView rather than set as plain text.
     */
    @SerializedName("content")
    private String mContent;
    /**
     * Numeric category; the screen shows typeStr next to the date instead.
     */
    @SerializedName("type")
    private int mType;
    @SerializedName("typeStr")
    private String mTypeStr;
    @SerializedName("viewCount")
    private int mViewCount;
    @SerializedName("likeCount")
    private int mLikeCount;
    /**
     * Seeds the detail screen's local counter, which is raised by one on each successful post
     * instead of being refetched.
     */
    @SerializedName("commentCount")
    private int mCommentCount;
    @SerializedName("createDate")
    private String mCreateDate;
    @SerializedName("likeStatus")
    private int mLikeStatus;
    /**
     * The detail screen counts only 1 as collected; any other value, including the default 0,
     * shows the item as not collected.
     */
    @SerializedName("collectStatus")
    private int mCollectStatus;

    public void setInfoId(String mInfoId) {
        this.mInfoId = mInfoId;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setIntro(String mIntro) {
        this.mIntro = mIntro;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public void setTypeStr(String mTypeStr) {
        this.mTypeStr = mTypeStr;
    }

    public void setViewCount(int mViewCount) {
        this.mViewCount = mViewCount;
    }

    public void setLikeCount(int mLikeCount) {
        this.mLikeCount = mLikeCount;
    }

    public void setCommentCount(int mCommentCount) {
        this.mCommentCount = mCommentCount;
    }

    public void setCreateDate(String mCreateDate) {
        this.mCreateDate = mCreateDate;
    }

    public void setLikeStatus(int mLikeStatus) {
        this.mLikeStatus = mLikeStatus;
    }

    public void setCollectStatus(int mCollectStatus) {
        this.mCollectStatus = mCollectStatus;
    }

    public String getInfoId() {
        return mInfoId;
    }

    public String getImage() {
        return mImage;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getContent() {
        return mContent;
    }

    public int getType() {
        return mType;
    }

    public String getTypeStr() {
        return mTypeStr;
    }

    public int getViewCount() {
        return mViewCount;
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

    public int getLikeStatus() {
        return mLikeStatus;
    }

    public int getCollectStatus() {
        return mCollectStatus;
    }
}
