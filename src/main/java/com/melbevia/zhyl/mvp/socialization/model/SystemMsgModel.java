/*
 * Wraps a message entry as a list item whose view type depends on whether the message has an
 * image.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.blankj.utilcode.utils.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SystemMsgModel implements MultiItemEntity {
    public static final int TEXT = 1;
    public static final int IMG = 2;

    public MessageListModel.DatasEntity mEntity;


    public SystemMsgModel(MessageListModel.DatasEntity entity) {
        mEntity = entity;
    }

    @Override
    public int getItemType() {
        // A null or empty image gives TEXT, otherwise IMG. A null entry throws
        // NullPointerException.
        return StringUtils.isEmpty(mEntity.image) ? TEXT : IMG;
    }
}
