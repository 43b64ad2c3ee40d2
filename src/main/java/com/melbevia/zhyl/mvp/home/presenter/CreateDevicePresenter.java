/*
 * Publishes a device record and then sends the user to its detail screen. There are two entry
 * paths. One sends a ready body straight to the repository. The other waits for an upload result,
 * copies each uploaded image URL into the body, and only then chains the create request. Both
 * paths end in the shared subscrebe helper, which shows a success message, opens the detail view
 * for the returned entity, and posts a MsgDevice event tagged "TAG_ACCEPT_PROJECT". The view,
 * repository and error handler all come from the application's AppComponent.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.common.model.model.UploadModel;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceBody;
import com.melbevia.zhyl.mvp.home.model.model.MainListModel;
import com.melbevia.zhyl.mvp.home.presenter.I.ICreateDevicePresenter;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceActivity;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class CreateDevicePresenter extends BasePresenter implements ICreateDevicePresenter {
    private AppComponent mAppComponent;
    private RxErrorHandler mRxErrorHandler;
    private CreateDeviceActivity mView;
    private CommonRepository mModel;

    public CreateDevicePresenter(CreateDeviceActivity view) {
        this.mView = view;
        // The cast needs the activity's Application to be a WEApplication, because the repository
        // and error handler are taken from its component.
        mAppComponent = ((WEApplication) mView.getApplication()).getAppComponent();
        mModel = mAppComponent.repositoryManager().createRepository(CommonRepository.class);
        mRxErrorHandler = mAppComponent.rxErrorHandler();
    }


    @Override
    public void createDevice(CreateDeviceBody body, Observable<List<UploadModel>> observable) {

        // The create request is not issued until the upload observable emits. Each emitted list
        // runs the two maps and then one createDevice call through flatMap, so a second emission
        // would send a second create request.
        subscrebe(observable.map(new Func1<List<UploadModel>, List<String>>() {
            @Override
            public List<String> call(List<UploadModel> uploadModels) {
                ArrayList<String> strings = new ArrayList<>();
                for (UploadModel model :
                        uploadModels) {
                    // URLs are added in the same order as uploadModels, so the images keep the
                    // order of the uploads.
                    strings.add(model.getData().getImgUrl());
                }
                return strings;
            }
        }).map(new Func1<List<String>, CreateDeviceBody>() {
            @Override
            public CreateDeviceBody call(List<String> strings) {
                // This mutates the caller's body object itself, so the caller's instance ends up
                // holding the uploaded URLs.
                body.setImages(strings);
                return body;
            }
        }).flatMap(new Func1<CreateDeviceBody, Observable<MainListModel.DatasEntity>>() {
            @Override
            public Observable<MainListModel.DatasEntity> call(CreateDeviceBody body) {
                return mModel.createDevice(body);
            }
        }));
    }

    @Override
    public void createDevice(CreateDeviceBody body) {
        // Without an upload step, the body goes out with whatever images the caller already set.
        Observable<MainListModel.DatasEntity> observable = mModel.createDevice(body);
        subscrebe(observable);
    }

    private void subscrebe(Observable<MainListModel.DatasEntity> observable){
        // addSubscrebe registers the subscription with BasePresenter. Failures go to
        // ErrorHandleSubscriber's handler, so onNext runs only for a successful response.
        addSubscrebe(observable.compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<MainListModel.DatasEntity>(mRxErrorHandler) {
                    @Override
                    public void onNext(final MainListModel.DatasEntity entity) {
                        mView.showMessage("发布成功");
                        mView.goDeviceDetail(entity);
                        // The event is posted after navigation, under the same tag the project
                        // presenter uses, so a single subscriber can refresh after either kind of
                        // publish.
                        EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                    }
                }));
    }

}
