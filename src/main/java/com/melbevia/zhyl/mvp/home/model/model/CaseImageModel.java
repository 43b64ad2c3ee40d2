package com.melbevia.zhyl.mvp.home.model.model;

/**
 * Header picture of the technical-case library.
 */
public class CaseImageModel {
    public String pic;
}
