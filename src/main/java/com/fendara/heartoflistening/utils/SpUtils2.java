package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendara.heartoflistening.ProApplication;

/**
 * Preferences that outlive a logout (file "sp_config2", which SpUtils.clear() leaves alone): the
 * "isNoCookie" setting, the channel "qudao" and each user's online time of the day.
 */
public class SpUtils2 {
    private static final String FILE = "sp_config2";

    private static SharedPreferences prefs(Context context) {
        Context base = context != null ? context : ProApplication.getAppContext();
        return base.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Stores the value under its own type (String, Integer, Float, Long or Boolean). */
    public static void put(String key, Object value) {
        SpUtils.put(prefs(null).edit(), key, value).apply();
    }

    public static String get(String key, String defaultValue) {
        return prefs(null).getString(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
