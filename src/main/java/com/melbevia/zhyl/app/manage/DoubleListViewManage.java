/*
 * Builds a two-column city picker as a View. The left column lists the first-level items from
 * CityUtils, led by an "all" entry. The right column shows the second-level items of whichever
 * left item is tapped, again led by "all". Only left-column clicks are handled here; right-column
 * clicks go to the caller's listener.
 */
package com.melbevia.zhyl.app.manage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baiiu.filter.typeview.DoubleListView;
import com.blankj.utilcode.utils.ConvertUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.melbevia.zhyl.app.utils.CityUtils;
import com.melbevia.zhyl.mvp.common.adapter.MenuTextAdapter;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 双菜单工厂
 */

public class DoubleListViewManage {
    /**
     * 构建城市双菜单
     */
    public static View buildCityView(Context context, DoubleListView.OnRightItemClickListener rightItemClickListener) {
        CityUtils cityUtils = CityUtils.getInstance();
        // 构建城市信息
        final ItemMenuDeviceEntity allEntity = new ItemMenuDeviceEntity(null, "全部", null);
        // Both lists are captured by the click callback below, so the positions it receives index
        // into leftEntitys exactly as it is built here.
        final List<ItemMenuDeviceEntity> leftEntitys = new ArrayList<>();
        final List<ItemMenuDeviceEntity> rightEntitys = new ArrayList<>();
        leftEntitys.addAll(cityUtils.getOptions1Items());
        // The "all" entry is inserted at index 0, so every CityUtils item shifts one place: the
        // first city sits at position 1, not 0.
        leftEntitys.add(0, allEntity);
        rightEntitys.add(allEntity);
        // 构建双菜单列表
        DoubleListView<ItemMenuDeviceEntity, ItemMenuDeviceEntity> doubleListView = new DoubleListView<>(context);
        // Width fills the parent and height is fixed at 200dp converted to pixels.
        doubleListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(200)));
        doubleListView.leftAdapter(new MenuTextAdapter(null, context)).rightAdapter(new MenuTextAdapter(null, context));
        // 各级列表初始化显示
        doubleListView.setLeftList(leftEntitys, 0);
        doubleListView.setRightList(rightEntitys, 0);
        // 初始化点击事件
        doubleListView.onLeftItemClickListener(new DoubleListView.OnLeftItemClickListener<ItemMenuDeviceEntity, ItemMenuDeviceEntity>() {
            @Override
            public List<ItemMenuDeviceEntity> provideRightList(ItemMenuDeviceEntity item1, int position) {
                // The key is looked up by position, not through item1. The "all" entry has a null
                // key, so position 0 takes the first branch.
                String id = leftEntitys.get(position).getKey();
                if (StringUtils.isEmpty(id)) {
                    // Returns the shared list that holds only the "all" entry.
                    return rightEntitys;
                } else {
                    ArrayList<ItemMenuDeviceEntity> entities = new ArrayList<>();
                    entities.add(allEntity);
                    // Second-level items are fetched from the map by the left item's key and
                    // appended after "all". A new list is built on each click so the shared
                    // rightEntitys list is never altered.
                    entities.addAll((Collection) cityUtils.getOptions2Items().get(id));
                    return entities;
                }
            }
        });
        doubleListView.onRightItemClickListener(rightItemClickListener);
        return doubleListView;
    }
}
