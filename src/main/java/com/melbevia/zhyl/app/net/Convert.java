/*
 * Keeps one Gson instance for the converters' response parsing and for the JSON request bodies.
 */
package com.melbevia.zhyl.app.net;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson helper of the OkGo converters.
 */
public class Convert {

    /**
     * Gson is thread-safe, so one instance serves every request.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
