package com.melbevia.zhyl.mvp.news.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A news row; type is the category text (typeStr) shown on the row.
 */
public class ItemNewsEntity {
    private String id;
    private String title;
    @SerializedName("typeStr")
    private String type;
    private String content;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
