/*
 * Gson request body for creating a group, carrying the avatar image URL, the group title and the
 * intro text under the JSON keys groupAvatar, title and intro.
 */
package com.melbevia.zhyl.mvp.socialization.model.body;

import com.google.gson.annotations.SerializedName;

public class AddGroupBody {
    /**
     * groupAvatar : 图片路径
     * title : 名称
     * intro : 简介
     */
    @SerializedName("groupAvatar")
    private String mGroupAvatar;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("intro")
    private String mIntro;

    /**
     * Stores the three values as given; CreateGroupActivity passes the server URL returned by the
     * avatar upload, not the local file path.
     */
    public AddGroupBody(String groupAvatar, String title, String intro) {
        mGroupAvatar = groupAvatar;
        mTitle = title;
        mIntro = intro;
    }

    public void setGroupAvatar(String groupAvatar) {
        mGroupAvatar = groupAvatar;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public String getGroupAvatar() {
        return mGroupAvatar;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getIntro() {
        return mIntro;
    }
}
