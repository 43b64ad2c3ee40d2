/*
 * Serializable detail view of one device: its info, a warranty record and a list of log entries.
 * All three nested types implement Serializable, which Java serialization needs for every object
 * reached from a DeviceDetail, and the lists Gson builds are ArrayLists, which are serializable
 * too. Money and flag fields differ in width: the warranty uses long while the info and log
 * entries use int.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceDetail implements Serializable {

    @SerializedName("deviceInfo")
    public DeviceInfoEntity deviceInfo;
    /**
     * Null, not empty, when logList is missing; each element is one log record.
     */
    @SerializedName("logList")
    public List<LogListEntity> logList;
    @SerializedName("warranty")
    public WarrantyEntity warranty;

    /**
     * One log record with contact, service unit, apply and maintain dates, content and a
     * maintenance amount.
     */
    public static class LogListEntity implements Serializable {

        @SerializedName("contacts")
        public String contacts;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("applyDate")
        public String applyDate;
        @SerializedName("servicerUnit")
        public String servicerUnit;
        @SerializedName("deviceId")
        public String deviceId;
        @SerializedName("logId")
        public String logId;
        @SerializedName("phone")
        public String phone;
        /**
         * An int, so a JSON value such as 12.5 or 3000000000 makes Gson reject the parse rather
         * than round or wrap it.
         */
        @SerializedName("maintainMoney")
        public int maintainMoney;
        @SerializedName("deleteFlag")
        public int deleteFlag;
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("maintainDate")
        public String maintainDate;
        @SerializedName("content")
        public String content;
    }

    public static class WarrantyEntity implements Serializable {

        @SerializedName("contacts")
        public String contacts;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("servicerUnit")
        public String servicerUnit;
        @SerializedName("deviceId")
        public String deviceId;
        @SerializedName("phone")
        public String phone;
        @SerializedName("deleteFlag")
        public long deleteFlag;
        @SerializedName("updateDate")
        public String updateDate;
        /**
         * A long, so 3000000000 parses here although the same value fails for the int money in
         * DeviceInfoEntity.
         */
        @SerializedName("money")
        public long money;
        @SerializedName("warrantyDate")
        public String warrantyDate;
    }

    /**
     * Core device facts: name, model, parts number, software version, config, unit and department,
     * contact, price and images.
     */
    public static class DeviceInfoEntity implements Serializable {
        @SerializedName("deviceModel")
        public String deviceModel;
        @SerializedName("factoryDate")
        public String factoryDate;
        @SerializedName("contacts")
        public String contacts;
        @SerializedName("images")
        public List<String> images;
        @SerializedName("deviceId")
        public String deviceId;
        @SerializedName("money")
        public int money;
        @SerializedName("deviceName")
        public String deviceName;
        @SerializedName("department")
        public String department;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("partsNo")
        public String partsNo;
        @SerializedName("softVersion")
        public String softVersion;
        @SerializedName("unitName")
        public String unitName;
        @SerializedName("phone")
        public String phone;
        @SerializedName("deleteFlag")
        public int deleteFlag;
        @SerializedName("updateDate")
        public String updateDate;
        @SerializedName("deviceConfig")
        public String deviceConfig;
    }
}
