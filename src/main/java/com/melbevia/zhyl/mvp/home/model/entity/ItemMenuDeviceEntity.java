package com.melbevia.zhyl.mvp.home.model.entity;

/**
 * A menu choice (category, brand, model, city): id is null for "全部"; key looks up sub-items.
 */
public class ItemMenuDeviceEntity {
    private String id;
    private String name;
    private String key;

    public ItemMenuDeviceEntity(String id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
