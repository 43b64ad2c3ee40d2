/*
 * Works like the single-object converter but targets BaseListJson. It reads the declared type from
 * the generic superclass, so it must be subclassed with a parameterized BaseListJson. It parses
 * the body with Gson and returns the object only when the server code is 0. Code 1 broadcasts a
 * not-logged-in message and other codes raise the server's message as an exception.
 */
package com.melbevia.zhyl.app.net;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.melbevia.zhyl.app.utils.DebugUtils;
import com.melbevia.zhyl.mvp.common.model.entity.BaseListJson;
import com.melbevia.zhyl.mvp.common.model.message.MsgLogin;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.simple.eventbus.EventBus;

/**
 * 自定义数据解析器
 */
public class JsonConvertList<T> implements Converter<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        final Type genType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]; //确定好返回类型
        if (!(genType instanceof ParameterizedType)) {
            throw new IllegalStateException("没有填写泛型参数");
        }
        final Type rawType = ((ParameterizedType) genType).getRawType();
        final Type typeArgument = ((ParameterizedType) genType).getActualTypeArguments()[0];
        JsonReader jsonReader = new JsonReader(response.body().charStream());
        // A Void element type means only the status fields exist, so the lighter SimpleResponse is
        // parsed and converted without a code check.
        if (typeArgument == Void.class) {
            SimpleResponse simpleResponse;
            try {
                simpleResponse = Convert.fromJson(jsonReader, SimpleResponse.class);
            } finally {
                // The response is closed whether or not Gson succeeds.
                response.close();
            }
            return (T) simpleResponse.toBaseListJson();
        } else {
            // The response is closed before rejecting a wrong outer type, since the body will not
            // be read.
            if (rawType != BaseListJson.class) {
                response.close();
                throw new IllegalStateException("基类错误无法解析!");
            }
            BaseListJson baseResponse;
            try {
                baseResponse = Convert.fromJson(jsonReader, genType);
            } finally {
                response.close();
            }
            int code = baseResponse.getCode();
            // Only 0 counts as success; e.g. code 2 with msg "x" logs both and throws "x".
            if (code == 0) {
                return (T) baseResponse;
            } else if (code == 1) {//登录或授权失效
                EventBus.getDefault().post(new MsgLogin(MsgLogin.ACTION_NO_LOGIN));
                throw new IllegalStateException("用户授权信息无效");
            } else {
                DebugUtils.printELog("错误代码：" + code + "错误信息：" + baseResponse.getMsg());
                throw new IllegalStateException(baseResponse.getMsg() + "");
            }
        }
    }
}
