/*
 * Holds one page of messages parsed by Gson into public fields. Each message also carries a check
 * on its type code that decides whether it has a detail view. SystemMsgModel wraps one entry for
 * display.
 */
package com.melbevia.zhyl.mvp.socialization.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MessageListModel {

    @SerializedName("pageOffset")
    public int pageOffset;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("totalRecord")
    public int totalRecord;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("datas")
    public List<DatasEntity> datas;

    /**
     * One message; it is Serializable, so it can be written with Java serialization.
     */
    public static class DatasEntity implements Serializable {

        @SerializedName("msgId")
        public String msgId;
        @SerializedName("infoId")
        public String infoId;
        @SerializedName("messageId")
        public String messageId;
        @SerializedName("memberId")
        public String memberId;
        @SerializedName("type")
        public int type;
        @SerializedName("image")
        public String image;
        @SerializedName("title")
        public String title;
        @SerializedName("content")
        public String content;
        @SerializedName("richContent")
        public String richContent;
        /**
         * The read flag is a raw int taken from the response.
         */
        @SerializedName("isRead")
        public int isRead;
        @SerializedName("thumbUrl")
        public String thumbUrl;
        @SerializedName("label")
        public String label;
        @SerializedName("createDate")
        public String createDate;

        /**
         * Returns true only for the twenty type codes listed below and false for every other
         * value. A message without a type key reads as 0, which is in the list, so it counts as
         * having detail. For example, type 72 gives true and type 74 gives false.
         */
        public boolean showDetail() {
            boolean isShow = false;
            switch (type) {
                case 0:
                case 2:
                case 3:
                case 4:
                case 9:
                case 10:
                case 12:
                case 13:
                case 14:
                case 20:
                case 21:
                case 22:
                case 23:
                case 30:
                case 31:
                case 32:
                case 33:
                case 72:
                case 73:
                case 82:
                    isShow = true;
                    break;
            }
            return isShow;
        }
    }
}
