/*
 * Gson request body for replying to a topic, pairing the topic id with the reply text under the
 * keys topicId and content.
 */
package com.melbevia.zhyl.mvp.socialization.model.body;

import com.google.gson.annotations.SerializedName;

public class AddTopicCommentBody {

    /**
     * topicId : 话题ID
     * content : 回复内容
     */
    @SerializedName("topicId")
    private String mTopicId;

    @SerializedName("content")
    private String mContent;

    public AddTopicCommentBody(String topicId, String content) {
        mTopicId = topicId;
        mContent = content;
    }

    public void setTopicId(String topicId) {
        mTopicId = topicId;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getTopicId() {
        return mTopicId;
    }

    public String getContent() {
        return mContent;
    }
}
