/*
 * Holds one page of news list entries. The datas field has no default value, so getDatas returns
 * null until a list is assigned.
 */
package com.melbevia.zhyl.mvp.news.model.model;

import com.melbevia.zhyl.mvp.news.model.entity.ItemNewsEntity;

import java.util.List;

/**
 * 文件描述 :咨询页面，新闻列表数据实体类，有分页
 */
public class ItemNewsModel {
    private List<ItemNewsEntity> datas;

    public List<ItemNewsEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemNewsEntity> datas) {
        this.datas = datas;
    }
}
