// Stand-in for the Polyv live-class SDK (foundationsdk.utils.PolyvGsonUtil): JSON to objects with Gson.
package com.easefun.polyv.foundationsdk.utils;

import com.google.gson.Gson;

public final class PolyvGsonUtil {
    private static final Gson GSON = new Gson();

    private PolyvGsonUtil() {}

    public static <T> T fromJson(Class<T> type, String json) {
        return GSON.fromJson(json, type);
    }
}
