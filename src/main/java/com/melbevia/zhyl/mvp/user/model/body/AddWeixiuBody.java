/*
 * Carries a maintenance record for a device: a log id, device id, apply and maintain dates, cost,
 * description, contact, phone and service unit, all set once in the constructor and serialized by
 * Gson under the annotated keys.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.annotations.SerializedName;

public class AddWeixiuBody {
  /**
   * logId comes first in the constructor; it and deviceId are both Strings, so passing them in the
   * wrong order is not caught by the compiler.
   */
  @SerializedName("logId")  public String    logId;
  @SerializedName("deviceId")  public String deviceId;
  @SerializedName("applyDate")  public String applyDate;
  @SerializedName("maintainDate")
  public String               maintainDate;
  /**
   * A long, so Gson always writes it as a JSON number, including 0.
   */
  @SerializedName("maintainMoney")
  public long                 maintainMoney;
  @SerializedName("content")  public String  content;
  @SerializedName("contacts")  public String contacts;
  @SerializedName("phone")  public String   phone;
  @SerializedName("servicerUnit")
  public String               servicerUnit;
  
  public AddWeixiuBody(String logId, String deviceId, String applyDate, String maintainDate,
                       long maintainMoney, String content, String contacts,
                       String phone, String servicerUnit) {
    this.logId = logId;
    this.deviceId = deviceId;
    this.applyDate = applyDate;
    this.maintainDate = maintainDate;
    this.maintainMoney = maintainMoney;
    this.content = content;
    this.contacts = contacts;
    this.phone = phone;
    this.servicerUnit = servicerUnit;
  }
}
