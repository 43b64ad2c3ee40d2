package com.melbevia.zhyl.mvp.home.model.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of engineers with the device categories each one serves.
 */
public class EnginelModel {
    public List<DatasEntity> datas;

    public static class DatasEntity {
        public String memberId;
        public String avatar;
        public String userName;
        public String city;
        public List<CategroyBeansEntity> categroyBeans;

        public static class CategroyBeansEntity implements Serializable {
            public String categoryName;
        }
    }
}
