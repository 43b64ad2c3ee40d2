package com.melbevia.zhyl.mvp.home.model.entity;

/**
 * One banner picture; an entity without imgUrl shows the placeholder.
 */
public class HomeBannerEntity {
    public String imgUrl;
}
