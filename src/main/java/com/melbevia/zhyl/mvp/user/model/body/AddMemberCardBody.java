/*
 * Bundles a member card's profile data, namely avatar and background image, name, company, job,
 * contact channels, address and intro, into one Gson request body keyed by the annotated names.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.annotations.SerializedName;

public class AddMemberCardBody {
  @SerializedName("avatar")  public String avatar;
  @SerializedName("bgImage")  public String bgImage;
  @SerializedName("userName")  public String userName;
  @SerializedName("companyName")  public String companyName;
  @SerializedName("job")  public String job;
  @SerializedName("phone")  public String phone;
  @SerializedName("wechat")  public String wechat;
  @SerializedName("eMail")  public String  eMail;
  @SerializedName("address")  public String
                                          address;
  @SerializedName("intro")  public String intro;

  /**
   * The parameters list intro before address while the fields declare address before intro;
   * callers must follow parameter order, since both are Strings and a swap compiles without error.
   */
  public AddMemberCardBody(String avatar, String bgImage, String userName, String companyName,
                           String job, String phone, String wechat, String eMail, String intro,
                           String address) {
    this.avatar = avatar;
    this.bgImage = bgImage;
    this.userName = userName;
    this.companyName = companyName;
    this.job = job;
    this.phone = phone;
    this.wechat = wechat;
    this.eMail = eMail;
    this.address = address;
    this.intro = intro;
  }
}
