package com.melbevia.zhyl.mvp.common.model.entity;

import java.util.List;

/**
 * Reply envelope whose payload is a list: {"code", "msg", "data": [...]}.
 */
public class BaseListJson<T> {
    private int code;
    private String msg;
    private List<T> data;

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
}
