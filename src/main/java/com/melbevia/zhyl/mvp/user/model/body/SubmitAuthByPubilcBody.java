/*
 * Collects an organization's identity submission as one Gson request body set in a single
 * constructor call: company name, hospital type and level, member type, region, address, remark, a
 * category id list and a list of proof files.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitAuthByPubilcBody {
  @SerializedName("companyName") public String     companyName;  // 公司名称companyName
  /**
   * hospitalType, hospitalLevel and memberType are ints, so they are sent as JSON numbers and
   * never omitted; three adjacent int parameters mean a swapped order compiles silently.
   */
  @SerializedName("hospitalType") public int       hospitalType;
  @SerializedName("hospitalLevel") public int      hospitalLevel;
  @SerializedName("memberType") public int         memberType;
  @SerializedName("province") public String        province;
  @SerializedName("city") public String            city;
  @SerializedName("address") public String         address;
  @SerializedName("authRemark") public String      authRemark;
  /**
   * categoryIds goes out as a JSON array here, while the price-based body sends it as one string;
   * both lists are stored by reference.
   */
  @SerializedName("categoryIds") public List<String> categoryIds;
  @SerializedName("proves") public List<String>     proves;  //proves  文件列表
  
  public SubmitAuthByPubilcBody(String companyName, int hospitalType, int hospitalLevel,
                                int memberType, String province, String city, String address,
                                String authRemark, List<String> categoryIds, List<String> proves) {
    this.companyName = companyName;
    this.hospitalType = hospitalType;
    this.hospitalLevel = hospitalLevel;
    this.memberType = memberType;
    this.province = province;
    this.city = city;
    this.address = address;
    this.authRemark = authRemark;
    this.categoryIds = categoryIds;
    this.proves = proves;
  }
}
