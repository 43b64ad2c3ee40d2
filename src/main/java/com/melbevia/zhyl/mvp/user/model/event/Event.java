package com.melbevia.zhyl.mvp.user.model.event;

/**
 * <pre>
 *     desc   : Event事件
 * </pre>
 */
public enum Event {
    /**
     * Two login outcomes sent as bare constants, with no data attached.
     */
    wxLoginSuccess,wxLoginCancel

}
