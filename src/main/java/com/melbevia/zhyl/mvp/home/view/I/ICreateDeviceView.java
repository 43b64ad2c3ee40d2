/*
 * Contract that reports an int type and receives a location, two genre strings and a brand, plus
 * photo and type setup; it does not extend IView.
 */
package com.melbevia.zhyl.mvp.home.view.I;

public interface ICreateDeviceView {

    int getType();

    void setLocation(String location);

    void setGenre1(String genre1);

    void setGenre2(String genre1);

    void setBrand(String brand);

    void initPhotoView();

    void setTypeView();

}
