/*
 * Shows two AlertDialog lists in turn, built from CityUtils data: first the provinces, then, after
 * a tap, the cities under the chosen province. The city dialog is opened from inside the province
 * click handler, so the second list depends on the index picked in the first, and the chosen names
 * go to the listener.
 */
package com.melbevia.zhyl.app.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.melbevia.zhyl.app.utils.CityUtils;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.util.List;

/**
 * Picks a province, then one of its cities. The city data has no districts, so the district passed
 * back is empty.
 */
public class CityPickerDialog {

    public interface CitySelectListener {
        void select(String province, String city, String district);
    }

    private final Context mContext;

    public CityPickerDialog(Context context) {
        mContext = context;
    }

    public void showPickerView(CitySelectListener listener) {
        show2ItemPickerView(listener);
    }

    public void show2ItemPickerView(final CitySelectListener listener) {
        final CityUtils cityUtils = CityUtils.getInstance();
        final List<ItemMenuDeviceEntity> provinces = cityUtils.getOptions1Items();
        new AlertDialog.Builder(mContext).setTitle("选择省份").setItems(names(provinces), (dialog, p) -> {
            // Cities are looked up in getOptions2Items by the chosen province's key, not by its
            // index p.
            final List<ItemMenuDeviceEntity> cities = cityUtils.getOptions2Items().get(provinces.get(p).getKey());
            new AlertDialog.Builder(mContext).setTitle("选择城市").setItems(names(cities), (dialog2, c) ->
                    listener.select(provinces.get(p).getName(), cities.get(c).getName(), "")).show();
        }).show();
    }

    /**
     * Copies each entity's name into an array in list order, the form setItems takes; index i of
     * the array matches index i of the list, which both click handlers rely on.
     */
    private static String[] names(List<ItemMenuDeviceEntity> entities) {
        String[] names = new String[entities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = entities.get(i).getName();
        }
        return names;
    }
}
