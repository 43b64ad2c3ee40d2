/*
 * Turns the project form's values into a CreateDeviceProjectBody and sends it as either a new
 * project or an edit of an existing one. The isEdit flag decides which repository call is used and
 * which success handler runs. Speed, cycle and maintenance time each arrive as a two-entry list
 * holding a number and a unit. On success, both handlers show a message, finish the activity and
 * post the same MsgDevice event. Only the create path hands the returned ProjectDetaileModel to
 * the view.
 */
package com.melbevia.zhyl.mvp.home.presenter;

import android.content.Intent;

import com.melbevia.zhyl.app.WEApplication;
import com.melbevia.zhyl.mvp.common.model.CommonRepository;
import com.melbevia.zhyl.mvp.home.model.body.CreateDeviceProjectBody;
import com.melbevia.zhyl.mvp.home.presenter.I.ICreateDeviceProjectPresenter;
import com.melbevia.zhyl.mvp.home.view.CreateDeviceProjectActivity;
import com.melbevia.zhyl.mvp.user.model.event.MsgDevice;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

import java.util.ArrayList;

import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.mvp.BasePresenter;
import me.jessyan.art.utils.RxUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import rx.Observable;

public class CreateDeviceProjectPresenter extends BasePresenter implements ICreateDeviceProjectPresenter {
    private CreateDeviceProjectActivity mView;
    private final RxErrorHandler mRxErrorHandler;
    private final AppComponent mAppComponent;
    private final CommonRepository mModel;

    public CreateDeviceProjectPresenter(CreateDeviceProjectActivity view) {
        mView = view;
        mAppComponent = ((WEApplication) view.getApplication()).getAppComponent();
        mModel = mAppComponent.repositoryManager().createRepository(CommonRepository.class);
        mRxErrorHandler = mAppComponent.rxErrorHandler();

    }


    @Override
    public void createProject(boolean isEdit, String caseId, String maintainId, String content,
                              ArrayList<String> images, ArrayList<String> speeds, ArrayList<String> cycles, ArrayList<String> maintainTimes, int price) {
        // The body is built and sent only when check returns true.
        if (check(content, images, speeds, cycles, maintainTimes, price)) {
            CreateDeviceProjectBody body = new CreateDeviceProjectBody();
            body.setMaintainId(maintainId);
            body.setContent(content);
            // Each list is read as [number, unit]. For example, ["30", "min"] sets speed 30 and
            // unit "min". A list with fewer than two entries leaves both fields unset. A
            // non-numeric first entry makes Integer.parseInt throw NumberFormatException here,
            // before any request starts.
            if (speeds.size() > 1) {
                body.setSpeed(Integer.parseInt(speeds.get(0)));
                body.setSpeedUnit(speeds.get(1));
            }
            if (cycles.size() > 1) {
                body.setCycle(Integer.parseInt(cycles.get(0)));
                body.setCycleUnit(cycles.get(1));
            }
            if (maintainTimes.size() > 1) {
                body.setMaintainTime(Integer.parseInt(maintainTimes.get(0)));
                body.setMaintainTimeUnit(maintainTimes.get(1));
            }
            // Price and the image list are copied as given. The image list is sent in both create
            // and edit mode.
            body.setPrice(price);
            body.setImages(images);
            // caseId is set only when editing, so a create body leaves it unset.
            if (isEdit) {
                body.setCaseId(caseId);
                // editProject yields a plain Object, so the edit path has no project detail to
                // pass back to the view.
                subscrebeEdit(mModel.editProject(body));
            } else {
                subscrebe(mModel.createProject(body));
            }
        }
    }

    private boolean check(String content, ArrayList<String> images, ArrayList<String> speeds, ArrayList<String> cycles, ArrayList<String> maintainTimes, int price) {

        return true;
    }


    @Override
    public void selectPhoto(Intent data) {
    }

    @Override
    public void saveDevice() {
    }

    @Override
    public void requestLocation() {
    }

    private void subscrebe(Observable<ProjectDetaileModel> observable) {
        addSubscrebe(observable.compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<ProjectDetaileModel>(mRxErrorHandler) {
                    @Override
                    public void onNext(ProjectDetaileModel projectDetaileModel) {
                        // The model is handed to the view before finish(), while the activity is
                        // still alive to use it.
                        mView.creatProjectSuccess(projectDetaileModel);
                        mView.showMessage("发布成功");
                        mView.finish();
                        // This tag is the same one CreateDevicePresenter posts, so listeners
                        // refresh after both device and project publishes.
                        EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                    }
                }));
    }

    private void subscrebeEdit(Observable<Object> observable) {
        addSubscrebe(observable.compose(RxUtils.applySchedulers(mView))
                .subscribe(new ErrorHandleSubscriber<Object>(mRxErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // This matches the create path except that there is no creatProjectSuccess
                        // callback, since the response carries no typed detail.
                        mView.showMessage("发布成功");
                        mView.finish();
                        EventBus.getDefault().post(new MsgDevice(), "TAG_ACCEPT_PROJECT");
                    }
                }));
    }

    @Override
    public void uploadImgs(ArrayList<String> list) {
    }
}
