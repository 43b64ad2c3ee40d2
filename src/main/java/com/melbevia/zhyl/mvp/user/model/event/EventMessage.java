package com.melbevia.zhyl.mvp.user.model.event;

/**
 * A WeChat login outcome posted on the greenrobot bus; data is the auth code on success.
 */
public class EventMessage {
    private Event event;
    private Object data;

    public EventMessage(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
