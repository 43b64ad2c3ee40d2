/*
 * Pairs an account id with a requested amount, and toJsonStr renders the pair as a JSON string.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DealAddBody {
  @SerializedName("applyAccountId")  public String applyAccountId;
  @SerializedName("applyMoney")  public long       applyMoney;

  public DealAddBody(String applyAccountId, long applyMoney) {
    this.applyAccountId = applyAccountId;
    this.applyMoney = applyMoney;
  }
  
  /**
   * A fresh Gson is built per call; for "a1" and 500 the output is
   * {"applyAccountId":"a1","applyMoney":500}.
   */
  public String toJsonStr(){
    return new Gson().toJson(this, DealAddBody.class);
  }
}
