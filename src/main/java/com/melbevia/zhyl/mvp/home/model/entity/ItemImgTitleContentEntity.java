/*
 * The constructor fixes the row's id, title, picture and content, and there are no setters. Only
 * rssStatus is public and writable, so it alone can change after construction; it starts at 0,
 * which means not subscribed.
 */
package com.melbevia.zhyl.mvp.home.model.entity;

/**
 * A magazine or case row; rssStatus 1 means subscribed.
 */
public class ItemImgTitleContentEntity {
    private String id;
    private String title;
    private String image;
    private String content;
    public int rssStatus;

    public ItemImgTitleContentEntity(String id, String title, String image, String content) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
