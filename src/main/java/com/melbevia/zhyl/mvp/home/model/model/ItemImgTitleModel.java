/*
 * Holds a list of ItemImgTitleEntity items behind a plain getter and setter. The list is stored as
 * passed and is null until set.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleEntity;

import java.util.List;

public class ItemImgTitleModel {

    private List<ItemImgTitleEntity> datas;

    public List<ItemImgTitleEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemImgTitleEntity> datas) {
        this.datas = datas;
    }
}
