/*
 * Gson request body for posting a topic into a group: the group id, a title, the text content and
 * a list of image URLs. CreateTopicActivity fills it through the setters after the photo upload
 * finishes.
 */
package com.melbevia.zhyl.mvp.socialization.model.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddTopicBody {
    /**
     * groupId : 圈子id
     * title : 标题
     * content : 内容
     * images : ["http://...","http://..."]
     */
    @SerializedName("groupId")
    private String mGroupId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("content")
    private String mContent;

    /**
     * Holds one server URL per uploaded photo, in the order the upload step emitted its results.
     */
    @SerializedName("images")
    private List<String> mImages;

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setImages(List<String> images) {
        mImages = images;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public List<String> getImages() {
        return mImages;
    }
}
