/*
 * getDatas returns the public datas list itself, not a copy, so edits made through either one show
 * in both.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleRbTextEntity;

import java.util.List;

/**
 * One page of third-party companies.
 */
public class ItemImgTitleRbTextModel {
    public List<ItemImgTitleRbTextEntity> datas;

    public List<ItemImgTitleRbTextEntity> getDatas() {
        return datas;
    }
}
