/*
 * Carries an offer through setters only. Each duration is a number paired with a unit string
 * (speed, cycle, maintainTime), and the two are meant to be read together. Fields left unset stay
 * 0 for the numbers and null for the strings and images.
 */
package com.melbevia.zhyl.mvp.home.model.body;

import java.util.ArrayList;

/**
 * Body of an offer ("case") on a post; caseId only when editing. Price is in cents; a unit "0"
 * means that duration is not set.
 */
public class CreateDeviceProjectBody {
    private String maintainId;
    private String caseId;
    private String content;
    private int speed;
    private String speedUnit;
    private int cycle;
    private String cycleUnit;
    private int maintainTime;
    private String maintainTimeUnit;
    /**
     * An int of cents, so the largest offer is Integer.MAX_VALUE cents, about 21.4 million whole
     * units; a larger amount overflows before it gets here.
     */
    private int price;
    /**
     * setImages stores the caller's list as given, not a copy.
     */
    private ArrayList<String> images;

    public void setMaintainId(String maintainId) {
        this.maintainId = maintainId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpeedUnit(String speedUnit) {
        this.speedUnit = speedUnit;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public void setMaintainTime(int maintainTime) {
        this.maintainTime = maintainTime;
    }

    public void setMaintainTimeUnit(String maintainTimeUnit) {
        this.maintainTimeUnit = maintainTimeUnit;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
