package com.melbevia.zhyl.mvp.user.model.model;

/**
 * A notice to the user. Types 2, 3, 4 and 12 to 14 refer to a post or offer (infoId) that has a
 * detail screen.
 */
public class Message {
    public String createDate;
    public String title;
    public String infoId;
    public int type;
    private String content;

    public String getContent() {
        return content;
    }

    public boolean hasDetail() {
        return type == 2 || type == 3 || type == 4 || (type >= 12 && type <= 14);
    }
}
