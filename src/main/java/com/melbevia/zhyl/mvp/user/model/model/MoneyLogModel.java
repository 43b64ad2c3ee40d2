/*
 * One page of wallet entries as parsed from the server, each a flat set of public fields.
 */
package com.melbevia.zhyl.mvp.user.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of wallet entries; amounts are in cents.
 */
public class MoneyLogModel {
    public List<DatasEntity> datas;

    /**
     * Serializable so an entry can be put into an Intent or Bundle as an extra.
     */
    public static class DatasEntity implements Serializable {
        public String createDate;
        public String relationCode;
        public String remark;
        public String statusStr;
        public String typeStr;
        public long money;
        public long freezeMoney;
        public int status;
        public int type;
    }
}
