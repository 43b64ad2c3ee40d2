/*
 * Plain holder pairing a category id with its category name.
 */
package com.melbevia.zhyl.mvp.common.model.entity;

public class Test {

    public String categoryId;
    public String categoryName;
}
