/*
 * Gson-mapped comment on a case, with score, type code, text, images, reply and label tallies.
 * Each label entry carries its id, content and a count exactly as parsed; nothing here sums counts
 * or checks score ranges.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaseComment {

    @SerializedName("commentId")
    public String commentId;

    @SerializedName("maintainId")
    public String maintainId;

    @SerializedName("memberId")
    public String memberId;

    @SerializedName("type")
    public int type;

    @SerializedName("score")
    public int score;

    @SerializedName("content")
    public String content;

    @SerializedName("caseId")
    public String caseId;

    @SerializedName("createDate")
    public String createDate;

    @SerializedName("replyDate")
    public String replyDate;

    @SerializedName("reply")
    public String reply;

    @SerializedName("images")
    public List<String> images;

    /**
     * Filled only when the JSON uses the exact key commentLables; otherwise the list stays null.
     */
    @SerializedName("commentLables")
    public List<CommentLablesEntity> commentLables;

    public static class CommentLablesEntity {
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("labelId")
        public String labelId;
        @SerializedName("count")
        public int count;
        @SerializedName("content")
        public String content;
    }
}
