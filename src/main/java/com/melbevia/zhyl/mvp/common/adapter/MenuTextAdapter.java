package com.melbevia.zhyl.mvp.common.adapter;

import android.content.Context;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.util.List;

/**
 * Text list of a drop-down menu column; each row shows the entity's name.
 */
public class MenuTextAdapter extends SimpleTextAdapter<ItemMenuDeviceEntity> {

    public MenuTextAdapter(List<ItemMenuDeviceEntity> list, Context context) {
        super(list, context);
    }

    @Override
    public String provideText(ItemMenuDeviceEntity item) {
        return item.getName();
    }
}
