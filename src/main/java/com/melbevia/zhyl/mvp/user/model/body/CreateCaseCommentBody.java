package com.melbevia.zhyl.mvp.user.model.body;

import java.util.List;

/**
 * Body of a rating on a finished offer: score from the stars, picture URLs and label ids.
 */
public class CreateCaseCommentBody {
    public String caseId;
    public String content;
    public float score;
    public List<String> images;
    public List<String> labels;
}
