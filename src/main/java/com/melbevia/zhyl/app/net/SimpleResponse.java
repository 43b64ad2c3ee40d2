/*
 * Holds just the code and msg of a server reply for requests that expect no payload. It copies
 * them into a fresh BaseJson or BaseListJson through their setters.
 */
package com.melbevia.zhyl.app.net;

import com.melbevia.zhyl.mvp.common.model.entity.BaseJson;
import com.melbevia.zhyl.mvp.common.model.entity.BaseListJson;

public class SimpleResponse {
    public int code;
    public String msg;

    public BaseJson toBaseJson() {
        BaseJson baseJson = new BaseJson();
        baseJson.setCode(code);
        baseJson.setMessage(msg);
        return baseJson;
    }

    public BaseListJson toBaseListJson() {
        BaseListJson baseListJson = new BaseListJson();
        baseListJson.setCode(code);
        baseListJson.setMessage(msg);
        return baseListJson;
    }
}
