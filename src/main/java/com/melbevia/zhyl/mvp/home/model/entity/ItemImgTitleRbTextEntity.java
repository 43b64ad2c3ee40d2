package com.melbevia.zhyl.mvp.home.model.entity;

/**
 * A third-party company row: picture, name, level as stars and a line of text.
 */
public class ItemImgTitleRbTextEntity {
    private String id;
    private String imgUrl;
    private String title;
    private int level;
    private String text;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }
}
