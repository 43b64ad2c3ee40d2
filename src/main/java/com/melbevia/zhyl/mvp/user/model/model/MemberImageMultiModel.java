package com.melbevia.zhyl.mvp.user.model.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A cell of the picture editor: type 1 is the add button, type 2 a picture.
 */
public class MemberImageMultiModel implements MultiItemEntity {
    private int itemType;
    private MemberImageModel.ImagesEntity item;

    public MemberImageMultiModel(int itemType) {
        this.itemType = itemType;
    }

    public MemberImageMultiModel(int itemType, MemberImageModel.ImagesEntity item) {
        this.itemType = itemType;
        this.item = item;
    }

    public MemberImageModel.ImagesEntity getItem() {
        return item;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
