/*
 * Event message that carries one of two detail models alongside an action code handed to BaseMsg.
 * Nothing here ties the action to which model field is filled, so a receiver may find either model
 * null whatever the action says.
 */
package com.melbevia.zhyl.mvp.user.model.event;

import com.melbevia.zhyl.app.manage.event.BaseMsg;
import com.melbevia.zhyl.mvp.user.model.model.MeCreateDetailsModel;
import com.melbevia.zhyl.mvp.user.model.model.ProjectDetaileModel;

public class MsgCreate extends BaseMsg {

    public static final int ACTION_SEND_MY_CREAATE_DETAIL_MODEL = 1;

    public static final int ACTION_SEND_MY_SUBMIT_DETAIL_MODEL = 2;

    private MeCreateDetailsModel mCreateDetailModel;

    private ProjectDetaileModel mSubmitModel;

    /**
     * Only records the action; both model fields stay null until their setters run.
     */
    public MsgCreate(int action) {
        super(action);
    }

    public void setCreateDetailModel(MeCreateDetailsModel createDetailModel) {
        mCreateDetailModel = createDetailModel;
    }

    public MeCreateDetailsModel getCreateDetailModel() {
        return mCreateDetailModel;
    }

    public void setSubmitModel(ProjectDetaileModel submitModel) {
        mSubmitModel = submitModel;
    }

    public ProjectDetaileModel getSubmitModel() {
        return mSubmitModel;
    }
}
