package com.melbevia.zhyl.mvp.home.model.model;

import com.melbevia.zhyl.mvp.home.model.entity.ItemImgTitleLeftRightTextEntity;

import java.util.List;

/**
 * One page of hospitals.
 */
public class HospitalModel {
    public List<DatasEntity> datas;

    /**
     * A hospital row; it shares the JSON names of ItemImgTitleLeftRightTextEntity, so the list
     * converts one into the other through Gson.
     */
    public static class DatasEntity extends ItemImgTitleLeftRightTextEntity {
    }
}
