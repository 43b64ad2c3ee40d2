package com.melbevia.zhyl.app.manage.event;

/**
 * Base of the event-bus messages: carries the action code the receiver switches on.
 */
public class BaseMsg {

    private int action;

    public BaseMsg(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
