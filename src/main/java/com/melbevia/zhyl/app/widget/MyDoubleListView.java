/*
 * A DoubleListView whose left and right lists both show each entity's name. A left click returns,
 * as the right list, the entry of mLeftRightMap keyed by the clicked entity's name. setMap must
 * supply that map before any left click.
 */
package com.melbevia.zhyl.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.typeview.DoubleListView;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDoubleListView extends DoubleListView {

    private ArrayList<ItemMenuDeviceEntity> mLeftEntitys = new ArrayList<>();
    private ArrayList<ItemMenuDeviceEntity> mRightEntitys = new ArrayList<>();
    /**
     * Keyed by left entity name, not id, so two left entries with equal names share one right
     * list.
     */
    private Map<String,ArrayList<ItemMenuDeviceEntity>> mLeftRightMap = new HashMap<>();


    public MyDoubleListView(Context context) {
        this(context, null);
    }

    public MyDoubleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setLeftAdatper();
        setRightAdapter();
    }

    public void setLeftAdatper() {
        // Both adapters start with a null list; entries are shown by getName.
        leftAdapter(new SimpleTextAdapter<ItemMenuDeviceEntity>(null, getContext()) {
            @Override
            public String provideText(ItemMenuDeviceEntity item) {
                return item.getName();
            }
        }).onLeftItemClickListener(new OnLeftItemClickListener<ItemMenuDeviceEntity, ItemMenuDeviceEntity>() {
            @Override
            public List<ItemMenuDeviceEntity> provideRightList(ItemMenuDeviceEntity item, int position) {
                // Every left name must have a map entry, or get returns null and the size call
                // throws.
                DebugUtils.printELog("左边点击了" + mLeftRightMap.get(item.getName()).size());
                return mLeftRightMap.get(item.getName());
            }
        });
    }

    public void setRightAdapter() {
        rightAdapter(new SimpleTextAdapter<ItemMenuDeviceEntity>(null, getContext()) {
            @Override
            public String provideText(ItemMenuDeviceEntity item) {
                return item.getName();
            }
        });
    }

    /**
     * Replaces the whole map; later left clicks read from the new one.
     */
    public void setMap(HashMap<String, ArrayList<ItemMenuDeviceEntity>> mLeftRightMap) {
        this.mLeftRightMap = mLeftRightMap;
    }

    public void setLeftData(ArrayList<ItemMenuDeviceEntity> leftEntitys) {
        mLeftEntitys = leftEntitys;
    }

    public void setRightData(ArrayList<ItemMenuDeviceEntity> rightEntitys) {
        mRightEntitys = rightEntitys;
    }
}
