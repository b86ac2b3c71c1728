package com.torvenix.bamenshenqi.common.utils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final JsonUtils INSTANCE = new JsonUtils();
    private final Gson gson = new Gson();

    public static JsonUtils getInstance() {
        return INSTANCE;
    }

    public Gson gson() {
        return gson;
    }

    /** Null for null or malformed json. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return INSTANCE.gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return INSTANCE.gson.toJson(value);
    }
}
