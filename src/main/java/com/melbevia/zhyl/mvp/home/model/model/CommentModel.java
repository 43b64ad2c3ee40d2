package com.melbevia.zhyl.mvp.home.model.model;

import java.util.List;

/**
 * One page of comments; pageOffset is the page returned, totalRecord the count of all comments.
 */
public class CommentModel {
    public List<DatasEntity> datas;
    public int pageOffset;
    public int totalRecord;

    /**
     * A comment with its author and the replies to it.
     */
    public static class DatasEntity {
        public String commentId;
        public String avatar;
        public String nickName;
        public String content;
        public String createDate;
        public List<ReplyEntity> replyList;
    }

    public static class ReplyEntity {
        public String nickName;
        public String content;
    }
}
