/*
 * Gson-mapped record of an individual member's authentication submission, with identity card
 * images, region, status codes and chosen categories. Each SerializedName string, not the Java
 * field name, decides the JSON key. Int fields such as memberType, authStatus and idType read 0
 * when the key is absent, which looks the same as a real 0; the matching Str fields are separate
 * strings parsed on their own, not derived from the ints.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthByPrivateModel {

    @SerializedName("address")
    public String address;

    @SerializedName("authRemark")
    public String authRemark;

    @SerializedName("userName")
    public String userName;

    @SerializedName("checkRemark")
    public String checkRemark;

    @SerializedName("identityCard")
    public String identityCard;

    @SerializedName("province")
    public String province;

    @SerializedName("city")
    public String city;

    @SerializedName("memberType")
    public int memberType;

    @SerializedName("memberId")
    public String memberId;

    @SerializedName("idcardBackImg")
    public String idcardBackImg;

    @SerializedName("idcardFrontImg")
    public String idcardFrontImg;

    @SerializedName("idcardHeadImg")
    public String idcardHeadImg;

    @SerializedName("createDate")
    public String createDate;

    @SerializedName("authStatus")
    public int authStatus;

    @SerializedName("deleteFlag")
    public int deleteFlag;

    @SerializedName("updateDate")
    public String updateDate;

    /**
     * Null, not an empty list, when the response omits categoryList.
     */
    @SerializedName("categoryList")
    public List<CategoryListEntity> categoryList;

    @SerializedName("memberTypeStr")
    public String memberTypeStr;

    @SerializedName("authStatusStr")
    public String authStatusStr;

    @SerializedName("idType")
    public int idType;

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
