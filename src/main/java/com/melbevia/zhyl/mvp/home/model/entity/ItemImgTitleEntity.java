package com.melbevia.zhyl.mvp.home.model.entity;

/**
 * A directory unit row (dealer, school, association...): picture and name.
 */
public class ItemImgTitleEntity {
    private String id;
    private String imgUrl;
    private String title;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }
}
