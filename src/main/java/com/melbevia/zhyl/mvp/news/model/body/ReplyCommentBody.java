/*
 * Request body for a reply to an existing comment, serialized by Gson as "commentId" and
 * "content".
 */
package com.melbevia.zhyl.mvp.news.model.body;

import com.google.gson.annotations.SerializedName;

public class ReplyCommentBody {
    @SerializedName("commentId")
    public String commentId;
    @SerializedName("content")
    public String content;

    public ReplyCommentBody(String id, String c){
        commentId = id;
        content = c;
    }
}
