/*
 * Gson-mapped bank account record: account holder, card region, bank identity, front image, and
 * check date and result. The int fields accountType, bankId and accountStatus default to 0 when
 * absent; every other field is a String and defaults to null.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

public class CardAuthModel {

    @SerializedName("accountType")
    public int accountType;

    @SerializedName("bankUser")
    public String bankUser;

    @SerializedName("bankcardAddress")
    public String bankcardAddress;

    @SerializedName("bankcardArea")
    public String bankcardArea;

    @SerializedName("bankcardCity")
    public String bankcardCity;

    @SerializedName("bankUserCard")
    public String bankUserCard;

    @SerializedName("bankcardProvince")
    public String bankcardProvince;

    @SerializedName("bankAccount")
    public String bankAccount;

    @SerializedName("phone")
    public String phone;

    /**
     * bankId is an int while accountId is a String, so the two identifiers are parsed differently.
     */
    @SerializedName("bankId")
    public int bankId;

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("bankLogo")
    public String bankLogo;

    @SerializedName("bankcardFrontImg")
    public String bankcardFrontImg;

    @SerializedName("accountStatus")
    public int accountStatus;

    @SerializedName("checkDate")
    public String checkDate;

    @SerializedName("checkResult")
    public String checkResult;

    @SerializedName("bankName")
    public String bankName;

    @SerializedName("remark")
    public String remark;

}
