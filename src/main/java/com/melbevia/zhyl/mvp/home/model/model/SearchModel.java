/*
 * Maps one page of search results from JSON onto public fields through SerializedName keys. Both
 * the page and DatasEntity implement Serializable, so results can go through Java serialization.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchModel implements Serializable {

    @SerializedName("datas")
    public List<DatasEntity> datas;
    @SerializedName("pageOffset")
    public int pageOffset;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("totalPage")
    public int totalPage;
    @SerializedName("totalRecord")
    public int totalRecord;

    /**
     * Also the item type of SearchCategory.list, so any change here alters both models.
     */
    public static class DatasEntity implements Serializable {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("image")
        public String image;
        @SerializedName("siteType")
        public int siteType;//1:跨界资讯、2：专家、3：服务商、4：功能部件、5：期刊、6：行业活动、7：法律、8：三甲医院、9：快捷手术
        @SerializedName("type")
        public int type;
        @SerializedName("createDate")
        public String createDate;
    }
}
