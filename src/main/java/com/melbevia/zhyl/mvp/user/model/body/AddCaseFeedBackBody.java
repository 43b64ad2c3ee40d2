/*
 * Pairs a case id with feedback text and a list of image strings as one JSON request body; the
 * list reference is stored as passed.
 */
package com.melbevia.zhyl.mvp.user.model.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddCaseFeedBackBody {
  @SerializedName("caseId")  public String     caseId;
  @SerializedName("content")  public String    content;
  @SerializedName("images")  public List<String> images;
  
  public AddCaseFeedBackBody(String caseId, String content, List<String> images) {
    this.caseId = caseId;
    this.content = content;
    this.images = images;
  }
}
