/*
 * Payment result message whose public type holds the int given at construction.
 */
package com.melbevia.zhyl.mvp.user.model.event;

public class MsgPay {

    public static final String PAY_SUCCEED = "paysucceed";

    public static final String PAY_FAIL = "payfail";

    public int type;

    public MsgPay(int type) {
        this.type = type;
    }
}
