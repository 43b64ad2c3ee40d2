/*
 * Groups the search results of one platform category. The matching items reuse
 * SearchModel.DatasEntity, alongside a more-results flag and the category's code and label.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCategory {

    @SerializedName("list")
    public List<SearchModel.DatasEntity> list;
    @SerializedName("hasMore")
    public int hasMore;
    @SerializedName("siteType")
    public int siteType;//平台分类1:跨界资讯、2：专家、3：服务商、4：功能部件、5：期刊、6：行业活动、7：法律、8：三甲医院、9：快捷手术
    @SerializedName("siteTypeStr")
    public String siteTypeStr;

}
