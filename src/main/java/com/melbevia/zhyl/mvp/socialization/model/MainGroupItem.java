/*
 * Wraps a group entry with a view type so a multi-type adapter can render either a GROUP row or a
 * MORE row.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainGroupItem implements MultiItemEntity {

    public static final int GROUP = 1;
    public static final int MORE = 2;

    private GroupListModel.DatasEntity mGroupData;
    private int mType;

    /**
     * The type is fixed here; the group data stays null unless setGroupData is called.
     */
    public MainGroupItem(int type) {
        mType = type;
    }

    @Override
    public int getItemType() {
        return mType;
    }

    public void setGroupData(GroupListModel.DatasEntity bean) {
        mGroupData = bean;
    }

    public GroupListModel.DatasEntity getGroupData() {
        return mGroupData;
    }
}
