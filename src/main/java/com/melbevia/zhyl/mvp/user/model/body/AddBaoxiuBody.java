/*
 * Carries a device id, warranty date, amount, service unit, contact and phone as one request body.
 * Gson writes each public field under the JSON key named in its @SerializedName annotation, so
 * renaming a Java field leaves the wire keys unchanged.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.annotations.SerializedName;

public class AddBaoxiuBody {
  @SerializedName("deviceId")  public String deviceId;
  @SerializedName("warrantyDate")  public String warrantyDate;
  /**
   * money is a long, so Gson writes it as a JSON integer and never leaves it out.
   */
  @SerializedName("money")  public long         money;
  @SerializedName("servicerUnit")  public String servicerUnit;
  @SerializedName("contacts")  public String    contacts;
  @SerializedName("phone")  public String       phone;
  
  public AddBaoxiuBody(String deviceId, String warrantyDate, long money, String servicerUnit,
                       String contacts, String phone) {
    this.deviceId = deviceId;
    this.warrantyDate = warrantyDate;
    this.money = money;
    this.servicerUnit = servicerUnit;
    this.contacts = contacts;
    this.phone = phone;
  }
  
}
