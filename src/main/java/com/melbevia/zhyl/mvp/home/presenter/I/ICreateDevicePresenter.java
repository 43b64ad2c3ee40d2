/*
 * Declares two ways to submit a device-creation body: on its own, or together with an observable
 * stream of upload results.
 */
package com.melbevia.zhyl.mvp.home.presenter.I;

import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceBody;

import java.util.List;

import rx.Observable;

public interface ICreateDevicePresenter {
    void createDevice(CreateDeviceBody body);


    void createDevice(CreateDeviceBody body, Observable<List<UploadModel>> uploads);
}
