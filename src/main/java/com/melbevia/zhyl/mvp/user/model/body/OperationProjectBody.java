/*
 * Holds a case id and an int type set through setters and written by Gson as caseId and type; an
 * unset type goes out as 0.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.annotations.SerializedName;

public class OperationProjectBody {
  @SerializedName("caseId")
  private String mCaseId;
  @SerializedName("type")
  private int    mType;
  
  public void setCaseId(String mCaseId) {
    this.mCaseId = mCaseId;
  }
  
  public void setType(int mType) {
    this.mType = mType;
  }
  
  public String getCaseId() {
    return mCaseId;
  }
  
  public int getType() {
    return mType;
  }
}
