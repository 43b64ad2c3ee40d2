package com.melbevia.zhyl.mvp.user.model.model;

import java.util.ArrayList;

/**
 * A member's certificate pictures.
 */
public class MemberImageModel {
    public ArrayList<ImagesEntity> images;

    /**
     * One picture and its name (remark); also sent back as an item of the update body.
     */
    public static class ImagesEntity {
        public String imagesUrl;
        public String remark;
    }
}
