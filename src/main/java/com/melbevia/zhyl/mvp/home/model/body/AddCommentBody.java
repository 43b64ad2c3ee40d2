package com.melbevia.zhyl.mvp.home.model.body;

/**
 * Body of a comment on a post: {"maintainId", "content"}.
 */
public class AddCommentBody {
    private String maintainId;
    private String content;

    public AddCommentBody(String maintainId, String content) {
        this.maintainId = maintainId;
        this.content = content;
    }
}
