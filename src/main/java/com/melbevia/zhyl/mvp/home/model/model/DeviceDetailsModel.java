package com.melbevia.zhyl.mvp.home.model.model;

import java.util.List;

/**
 * A post as its details page shows it. Prices are in cents; type is 0 repair, 1 buy, 2 sell,
 * 3 dispatch; urgency 1 is urgent.
 */
public class DeviceDetailsModel {
    public String maintainId;
    public int type;
    public String memberId;
    public String nickName;
    public String avatar;
    public int memberLevel;
    public String createDate;
    public String content;
    public List<String> images;
    public String province;
    public String city;
    public String county;
    public String deviceBrandName;
    public String deviceCategoryNameFirst;
    public long price;
    public long maxPrice;
    public int urgency;
}
