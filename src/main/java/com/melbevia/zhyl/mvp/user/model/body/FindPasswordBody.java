/*
 * Carries phone, new password and verification code for a password reset, plus version "1.0";
 * unannotated, so keys are the field names.
 */
package com.melbevia.zhyl.mvp.user.model.body;

public class FindPasswordBody {
  public String  version="1.0";
  public String  phone;      //注册手机号
  public String  newPass;      //密码
  public String  checkNumber;  //验证码
  
  public FindPasswordBody(String phone, String newPass, String checkNumber) {
    this.phone = phone;
    this.newPass = newPass;
    this.checkNumber = checkNumber;
  }
}
