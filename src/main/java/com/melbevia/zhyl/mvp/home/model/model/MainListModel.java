/*
 * Carries one page of list items and their paging counters in public fields with no annotations or
 * accessors. Unlike the sibling models, the field names are the only link to any key names, so
 * renaming a field changes its mapping.
 */
package com.melbevia.zhyl.mvp.home.model.model;

import java.util.List;

public class MainListModel {
    public List<DatasEntity> datas;
    public int pageOffset;
    public int pageSize;
    public int totalPage;
    public int totalRecord;

    public static class DatasEntity {
        public String caseId;
        public String unitName;
        public String unitId;
        public String avatar;
        /**
         * Held as long rather than int, so amounts above 2147483647 still fit, unlike the int
         * price fields of JoinListModel.
         */
        public long price;
        public long maxPrice;
        public int urgency;
        public int type;
        public List<String> images;
        public String content;
        public String province;
        public String city;
        public String county;
        public String maintainId;
        public String createDate;
        public int status;
        public String statusStr;
        //人工审核状态，0审核中，1审核通过，2驳回
        public int govStatus;
        //人工审核状态描述
        public String govStatusStr;
        //发布者姓名
        public String nickName;
        //发布者手机号码
        public String phone;
        //发布者ID
        public String memberId;
        //发布者等级（0普通用户,1VIP 2钻石 3铂金）
        public int memberLevel;
    }
}
