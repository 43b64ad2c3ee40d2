/*
 * A plain mutable holder for one post row: each field has a getter and a setter that store and
 * return values as given, with no checks or copies. Some codes have a display text kept beside
 * them, so setting one does not change the other.
 */
package com.melbevia.zhyl.mvp.home.model.entity;

import com.melbevia.zhyl.mvp.common.model.entity.ItemUserEntity;

import java.util.List;

/**
 * A post row: publisher, text, pictures, place and date. type is 0 repair, 1 buy, 2 sell,
 * 3 dispatch; govStatus is the review state (0 reviewing, 1 passed, 2 rejected).
 */
public class ItemUserImgsTextLocationEntity {
    private String content;
    private List<String> imageUrls;
    private String location;
    private String id;
    /**
     * One of 0 to 3 as listed above; nothing here rejects other values.
     */
    private int type;
    private boolean urgent;
    private String date;
    private String statusStr;
    private String caseId;
    /**
     * Separate from govStatusStr: changing the code leaves the text as it was, so the two must be
     * set together, for example 2 with the rejected text.
     */
    private int govStatus;
    private String govStatusStr;
    /**
     * The publisher; it stays null until setItemUserEntity is called, so readers must check it.
     */
    private ItemUserEntity itemUserEntity;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change this row too.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public int getGovStatus() {
        return govStatus;
    }

    public void setGovStatus(int govStatus) {
        this.govStatus = govStatus;
    }

    public String getGovStatusStr() {
        return govStatusStr;
    }

    public void setGovStatusStr(String govStatusStr) {
        this.govStatusStr = govStatusStr;
    }

    public ItemUserEntity getItemUserEntity() {
        return itemUserEntity;
    }

    public void setItemUserEntity(ItemUserEntity itemUserEntity) {
        this.itemUserEntity = itemUserEntity;
    }
}
