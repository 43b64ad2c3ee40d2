package com.melbevia.zhyl.mvp.common.model.entity;

/**
 * The publisher shown on a post row: avatar, name, id, and a second line (the budget text).
 */
public class ItemUserEntity {
    private String avatarUrl;
    private String name;
    private String id;
    private String companyName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
