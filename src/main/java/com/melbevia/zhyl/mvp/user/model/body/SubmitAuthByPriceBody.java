/*
 * Builds an HttpParams set of form fields for an identity submission, with ID card images, name,
 * ID number, remark, category ids, region and member type, each put under its key in the
 * constructor.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.lzy.okgo.model.HttpParams;

public class SubmitAuthByPriceBody extends HttpParams {
  //    idcardFrontImg 身份证正面图片
  //    idcardBackImg  身份证背面图片
  //    String userName 姓名
  //    String identityCard 身份证号
  //    String authRemark 认证说明
  //    String categoryIds
  
  public SubmitAuthByPriceBody(String idcardFrontImg,
                               String idcardBackImg,String userName,String identityCard,String authRemark,
                               String categoryIds, String province, String city, int memberType) {

    put("idcardFrontImg", idcardFrontImg, new boolean[0]);
    put("idcardBackImg", idcardBackImg, new boolean[0]);
    put("userName", userName, new boolean[0]);
    put("identityCard", identityCard, new boolean[0]);
    put("authRemark", authRemark, new boolean[0]);
    put("categoryIds", categoryIds, new boolean[0]);
    put("province", province, new boolean[0]);
    put("city", city, new boolean[0]);
    // idType is always sent as 0; it is not a constructor parameter, so every instance carries the
    // same value.
    put("idType", 0, new boolean[0]);
    put("memberType", memberType, new boolean[0]);

  }
}
