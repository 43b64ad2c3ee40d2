package com.melbevia.zhyl.mvp.user.model.event;

import com.melbevia.zhyl.app.manage.event.BaseMsg;

/**
 * A submission result: 102 bank card, 10001 case feedback, 10002 identity auth or withdrawal,
 * 20000 member card.
 */
public class MsgStatus extends BaseMsg {

    public MsgStatus(int action) {
        super(action);
    }
}
