/*
 * Gson-mapped record of an organisation's authentication submission, with company name, hospital
 * type and level codes, region, proof images and chosen categories. Int codes such as
 * hospitalLevel, hospitalType and authStatus read 0 when the key is missing, and their Str
 * counterparts are parsed separately rather than computed from them.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthByPublicModel {

    @SerializedName("address")
    public String address;

    @SerializedName("hospitalLevel")
    public int hospitalLevel;

    @SerializedName("authRemark")
    public String authRemark;

    /**
     * The annotation string must match the server's key exactly; changing either side alone leaves
     * this field null.
     */
    @SerializedName("hospitaalTypeStr")
    public String hospitaalTypeStr;

    @SerializedName("checkRemark")
    public String checkRemark;

    @SerializedName("province")
    public String province;

    @SerializedName("city")
    public String city;

    @SerializedName("memberType")
    public int memberType;

    @SerializedName("memberId")
    public String memberId;

    /**
     * Proof images as strings; null when the key is absent.
     */
    @SerializedName("proveImagesList")
    public List<String> proveImagesList;

    @SerializedName("createDate")
    public String createDate;

    @SerializedName("authStatus")
    public int authStatus;

    @SerializedName("deleteFlag")
    public int deleteFlag;

    @SerializedName("updateDate")
    public String updateDate;

    @SerializedName("hospitalType")
    public int hospitalType;

    @SerializedName("hospitalLevelStr")
    public String hospitalLevelStr;

    @SerializedName("companyName")
    public String companyName;

    @SerializedName("categoryList")
    public List<CategoryListEntity> categoryList;

    @SerializedName("memberTypeStr")
    public String memberTypeStr;

    @SerializedName("authStatusStr")
    public String authStatusStr;

    /**
     * One category attached to the submission, as an id and name pair.
     */
    public static class CategoryListEntity {
        @SerializedName("categoryId")
        public String categoryId;
        @SerializedName("categoryName")
        public String categoryName;
    }
}
