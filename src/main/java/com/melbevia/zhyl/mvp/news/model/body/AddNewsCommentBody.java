/*
 * Request body for posting a comment on a news item. Gson writes the fields under the keys
 * "infoId" and "content", not their m-prefixed Java names, and the detail screen builds it from
 * the page's news id and the typed text.
 */
package com.melbevia.zhyl.mvp.news.model.body;

import com.google.gson.annotations.SerializedName;

/**
 * 文件描述 : 发表新闻回复body
 */
public class AddNewsCommentBody {
    @SerializedName("infoId")
    private String mInfoId;
    @SerializedName("content")
    private String mContent;

    public AddNewsCommentBody(String infoId, String content) {
        mInfoId = infoId;
        mContent = content;
    }

    public void setInfoId(String mInfoId) {
        this.mInfoId = mInfoId;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public String getInfoId() {
        return mInfoId;
    }

    public String getContent() {
        return mContent;
    }
}
