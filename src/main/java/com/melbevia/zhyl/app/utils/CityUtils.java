/*
 * Builds a list of provinces and a map from province name to its cities, parsed with Gson on the
 * first getInstance call and then kept for the life of the process. The constructor fills both
 * collections in one pass over the parsed Province objects, so each province in the list has a map
 * entry under the same name. Callers read the collections through the getters, which return the
 * fields themselves.
 */
package com.melbevia.zhyl.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.home.model.entity.ItemMenuDeviceEntity;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provinces and their cities, read once from the asset city.json. A province entity has its name as
 * id and key; a city entity has its name as id and its province's key as key.
 */
public class CityUtils {

    private static CityUtils sInstance;
    /**
     * Provinces appear here in the order of the JSON array.
     */
    private final List<ItemMenuDeviceEntity> mOptions1Items = new ArrayList<>();
    /**
     * Keyed by province name; a repeated name in the JSON replaces the earlier city list here,
     * while the province list keeps both entries.
     */
    private final Map<String, List<ItemMenuDeviceEntity>> mOptions2Items = new HashMap<>();

    /**
     * Gson fills these fields by name, so each JSON element needs a name string and a cities
     * array.
     */
    private static class Province {
        String name;
        List<String> cities;
    }

    private CityUtils() {
        // Try-with-resources closes the asset stream even when parsing throws.
        try (Reader reader = new InputStreamReader(WEApplication.getContext().getAssets().open("city.json"), "UTF-8")) {
            List<Province> provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {}.getType());
            for (Province province : provinces) {
                mOptions1Items.add(new ItemMenuDeviceEntity(province.name, province.name, province.name));
                List<ItemMenuDeviceEntity> cities = new ArrayList<>();
                // A province with no cities field leaves cities null, and this loop then throws
                // into the catch below.
                for (String city : province.cities) {
                    cities.add(new ItemMenuDeviceEntity(city, city, province.name));
                }
                mOptions2Items.put(province.name, cities);
            }
        } catch (Exception e) {
            // Any read or parse failure aborts the constructor, so sInstance stays null and the
            // next getInstance call tries again.
            throw new IllegalStateException("city.json", e);
        }
    }

    /**
     * Synchronized so that two first calls at once still build only one instance; the parsing runs
     * on the calling thread.
     */
    public static synchronized CityUtils getInstance() {
        if (sInstance == null) {
            sInstance = new CityUtils();
        }
        return sInstance;
    }

    public List<ItemMenuDeviceEntity> getOptions1Items() {
        return mOptions1Items;
    }

    public Map<String, List<ItemMenuDeviceEntity>> getOptions2Items() {
        return mOptions2Items;
    }
}
