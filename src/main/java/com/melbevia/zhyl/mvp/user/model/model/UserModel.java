/*
 * Holds one member's profile as parsed by Gson, with each field bound by @SerializedName to the
 * JSON key of the same name. Three helpers choose between the personal and business halves of the
 * record. isPrivate decides the member kind from memberType, and isAuthSucceed and getAuthStr use
 * that answer to read either the personal authentication fields or the business ones.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

/**
 * 人员基础类
 */

public class UserModel {
    @SerializedName("accountStatus")
    public int accountStatus;
    @SerializedName("accountStatusStr")
    public String accountStatusStr;
    @SerializedName("address")
    public String address;
    @SerializedName("authStatus")
    public int authStatus;//2：验证成功
    @SerializedName("authStatusStr")
    public String authStatusStr;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("bankAccount")
    public String bankAccount;
    @SerializedName("businessAuthStatus")
    public int businessAuthStatus; //商家账号 2：验证成功
    @SerializedName("businessAuthStatusStr")
    public String businessAuthStatusStr;
    @SerializedName("city")
    public String city;
    @SerializedName("completeOrder")
    public int completeOrder;
    @SerializedName("createDate")
    public String createDate;
    @SerializedName("freezeDate")
    public String freezeDate;
    @SerializedName("freezeReason")
    public String freezeReason;
    @SerializedName("freezeType")
    public String freezeType;
    @SerializedName("freezeTypeStr")
    public String freezeTypeStr;
    @SerializedName("intro")
    public String intro;
    @SerializedName("memberId")
    public String memberId;
    @SerializedName("memberLevel")
    public int memberLevel;
    @SerializedName("memberLevelStr")
    public String memberLevelStr;
    @SerializedName("memberScore")
    public int memberScore;
    @SerializedName("memberType")
    public int memberType; //人员类型，0和1为个人
    @SerializedName("memberTypeStr")
    public String memberTypeStr;
    @SerializedName("nickName")
    public String nickName;
    @SerializedName("password")
    public String password;
    @SerializedName("phone")
    public String phone;
    @SerializedName("province")
    public String province;
    @SerializedName("salt")
    public String salt;
    @SerializedName("unitName")
    public String unitName;
    @SerializedName("userName")
    public String userName;
    @SerializedName("viewFactoryBackPermission")
    public int viewFactoryBackPermission;
    @SerializedName("viewJoinBackPermission")
    public int viewJoinBackPermission;
    @SerializedName("wechatOpenId")
    public String wechatOpenId;
    @SerializedName("wechatUnionId")
    public String wechatUnionId;

    /**
     * True only for memberType 0 or 1; any other value, including types not listed here, is
     * treated as a business member.
     */
    public boolean isPrivate(){
        if(memberType==0||memberType==1){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Reads authStatus for personal members and businessAuthStatus for all others, with 2 as the
     * only success value; for example memberType 3 with authStatus 2 and businessAuthStatus 1
     * gives false.
     */
    public boolean isAuthSucceed(){
        if(isPrivate()){
            if(authStatus==2){
                return true;
            }else{
                return false;
            }
        }else{
            if(businessAuthStatus==2){
                return true;
            }else{
                return false;
            }
        }
    }

    /**
     * Picks the label from the same side that isAuthSucceed checks, so the shown status text and
     * the success test come from one pair of fields; the result is null if the reply lacked that
     * key.
     */
    public String getAuthStr() {
        if(isPrivate()){
            return authStatusStr;
        }else{
            return businessAuthStatusStr;
        }
    }
}
