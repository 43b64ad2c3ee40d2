package com.melbevia.zhyl.mvp.home.model.entity;

import com.melbevia.zhyl.mvp.home.model.model.EnginelModel;

import java.util.List;

/**
 * A row with picture, title and two side texts: an engineer (filled by the setters) or a
 * hospital (read by Gson under the same names).
 */
public class ItemImgTitleLeftRightTextEntity {
    private String id;
    private String imgUrl;
    private String title;
    private String leftText;
    private String rightText;
    /**
     * An engineer's categories, passed on through an Intent (Gson's lists are ArrayLists).
     */
    public List<EnginelModel.DatasEntity.CategroyBeansEntity> categroyBeans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }
}
