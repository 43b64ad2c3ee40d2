/*
 * Presenter contract for a form that gathers photos, a location and uploaded files before the
 * device is saved or a project is created.
 */
package com.melbevia.zhyl.mvp.home.presenter.I;

import android.content.Intent;

import java.util.ArrayList;

import me.jessyan.art.mvp.IPresenter;

public interface ICreateDeviceProjectPresenter extends IPresenter {
    void selectPhoto(Intent data);

    void requestLocation();

    void uploadImgs(ArrayList<String> paths);

    void saveDevice();

    /**
     * Takes the province, the city and four separate path lists, so each kind of media is passed
     * on its own.
     */
    void createProject(boolean isInstance, String id, String province, String city, ArrayList<String> imgs, ArrayList<String> certificates, ArrayList<String> manuals, ArrayList<String> videos, int type);
}
