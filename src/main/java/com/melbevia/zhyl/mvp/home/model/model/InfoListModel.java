/*
 * A single public list, datas, holding one page's articles; it is null until something assigns it.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleContentCountBarEntity;

import java.util.List;

/**
 * One page of data-library articles.
 */
public class InfoListModel {
    public List<ItemImgTitleContentCountBarEntity> datas;
}
