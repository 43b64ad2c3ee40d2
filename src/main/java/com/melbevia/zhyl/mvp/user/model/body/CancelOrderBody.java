/*
 * Holds a case id, refund amount, reason and image list for a refund request; with no constructor,
 * callers assign the public fields directly.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelOrderBody {
  @SerializedName("caseId" ) public String     caseId;
  @SerializedName("refundMoney") public long   refundMoney;
  @SerializedName("refundReason") public String refundReason;
  @SerializedName("images" ) public List<String> images;
}
