/*
 * Gathers the account holder, ID number, bank id, card location, account number and card image
 * address for a bank-card request, and toJsonStr turns the whole object into a JSON string. The
 * constructor sets every field, so a caller builds it in one step and then serializes it.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AddCardBody {
  @SerializedName("bankUser")  public String bankUser;//开户姓名
  @SerializedName("bankUserCard")
  public String               bankUserCard;//身份证号
  /**
   * bankId is an int, so it goes out as a JSON number rather than a string, and 0 is written when
   * the caller passes 0.
   */
  @SerializedName("bankId")  public int bankId;//	银行名称id
  @SerializedName("bankcardProvince")
  public String               bankcardProvince;//开卡省
  @SerializedName("bankcardCity")  public String bankcardCity;//开卡市
  @SerializedName("bankcardArea")
  public String               bankcardArea;//开卡区
  @SerializedName("bankcardAddress")
  public String               bankcardAddress;//开卡地址
  @SerializedName("bankAccount")
  public String               bankAccount;//银行账号
  @SerializedName("bankcardFrontImg")
  public String               bankcardFrontImg;//银行卡图片地址
  
  public AddCardBody(String bankUser, String bankUserCard, int bankId,
                     String bankcardProvince, String bankcardCity, String bankcardArea,
                     String bankcardAddress, String bankAccount,
                     String bankcardFrontImg) {
    this.bankUser = bankUser;
    this.bankUserCard = bankUserCard;
    this.bankId = bankId;
    this.bankcardProvince = bankcardProvince;
    this.bankcardCity = bankcardCity;
    this.bankcardArea = bankcardArea;
    this.bankcardAddress = bankcardAddress;
    this.bankAccount = bankAccount;
    this.bankcardFrontImg = bankcardFrontImg;
  }
  
  /**
   * A new Gson is made on each call; passing AddCardBody.class fixes the type Gson serializes, and
   * by Gson's default any null field is left out of the string.
   */
  public String toJsonStr(){
    return new Gson().toJson(this, AddCardBody.class);
  }
}
