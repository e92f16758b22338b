package com.fendara.heartoflistening.utils;

import com.google.gson.Gson;

/**
 * The one shared Gson instance (Gson is thread-safe).
 */
public class GsonTools {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
