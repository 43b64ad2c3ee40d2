/*
 * A read-only profile of one member as parsed from the server: identity, level, completed-order
 * count and contact phone. Each field has a getter and none has a setter.
 */
package com.melbevia.zhyl.mvp.user.model.model;

/**
 * A member's public profile; authStatus 2 means verified.
 */
public class MemberDetailsModel {
    private int authStatus;
    private String avatar;
    private int completeOrder;
    private String createDate;
    private String intro;
    private int memberLevel;
    private String nickName;
    private String phone;

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCompleteOrder() {
        return completeOrder;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getIntro() {
        return intro;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }
}
