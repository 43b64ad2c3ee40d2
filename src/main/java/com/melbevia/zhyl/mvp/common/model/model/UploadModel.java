package com.melbevia.zhyl.mvp.common.model.model;

/**
 * Reply of an image upload: {"data": {"imgUrl"}}.
 */
public class UploadModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
