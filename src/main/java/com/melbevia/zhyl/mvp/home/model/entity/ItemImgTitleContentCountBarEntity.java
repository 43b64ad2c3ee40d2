package com.melbevia.zhyl.mvp.home.model.entity;

/**
 * A data-library article: content is HTML, attachment a file URL; collectStatus and likeStatus
 * are 1 when the user has collected or liked it.
 */
public class ItemImgTitleContentCountBarEntity {
    public String infoId;
    public String title;
    public String content;
    public String image;
    public String attachment;
    public String attachmentName;
    public String createDate;
    public int viewCount;
    public int likeCount;
    public int commentCount;
    public int collectStatus;
    public int likeStatus;
}
