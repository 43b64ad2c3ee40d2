/*
 * Holds one decoded reply: its code, message and payload of type T. Callers check isSuccess before
 * they read getData.
 */
package com.melbevia.zhyl.mvp.common.model.entity;

import com.melbevia.zhyl.mvp.common.model.api.Api;

/**
 * Reply envelope {"code", "msg", "data"}; code 0 (Api.REQUEST_SUCCESS) means success.
 */
public class BaseJson<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == Api.REQUEST_SUCCESS;
    }
}
