/*
 * Callbacks a create-project screen implements: setting up its title, photo and type sections,
 * appending photo URLs, receiving the created ProjectDetaileModel and setting a location.
 */
package com.melbevia.zhyl.mvp.home.view.I;

import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

import java.util.ArrayList;

import me.jessyan.art.mvp.IView;

public interface ICreateDeviceProjectView extends IView {

    void initTitleView();

    void initPhotoView();

    void initTypeView();

    void addPhotoMoreData(ArrayList<String> urls);

    void creatProjectSuccess(ProjectDetaileModel entity);

    void setLocation();
}
