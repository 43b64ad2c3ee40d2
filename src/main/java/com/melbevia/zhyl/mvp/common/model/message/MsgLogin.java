/*
 * Event message built from an action code, with one code defined for the not-logged-in case.
 */
package com.melbevia.zhyl.mvp.common.model.message;

import com.melbevia.zhyl.app.manage.event.BaseMsg;

public class MsgLogin extends BaseMsg {

    public static final int ACTION_NO_LOGIN = 0X0001;

    public MsgLogin(int action) {
        super(action);
    }

}
