/*
 * Carries phone, password, verification code and WeChat openId for registration, with version
 * "1.0"; the constructor takes phone first, though password is declared first.
 */
package com.melbevia.zhyl.mvp.user.model.body;

public class RegisterBody {
  public String  version    = "1.0";
  public String  password;      //密码
  public String  checkNumber;  //验证码
  public String  phone;      //注册手机号
  public String  wechatOpenId;//微信的openId
  
  public RegisterBody(String phone, String password, String checkNumber,
      String wechatOpenId) {
    this.password = password;
    this.phone = phone;
    this.checkNumber = checkNumber;
    this.wechatOpenId = wechatOpenId;
  }
}
