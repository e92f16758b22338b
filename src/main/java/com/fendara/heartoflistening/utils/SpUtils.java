package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.bean.UserData;

/**
 * The session's preferences (file "sp_config"): the login token, the signed-in user (as JSON under
 * "userData", with its id, nickname and icon also under "id", "nickname" and "icon") and screen
 * settings. Values keep their type: put and get work on String, Integer, Float, Long and
 * Boolean, the type being that of the value or of the default.
 */
public class SpUtils {
    private static final String FILE = "sp_config";
    private static final String KEY_USER_DATA = "userData";

    private static SharedPreferences prefs(Context context) {
        Context base = context != null ? context : ProApplication.getAppContext();
        return base.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Stores the value under its own type. */
    public static void put(String key, Object value) {
        put(prefs(null).edit(), key, value).apply();
    }

    /** The stored value, read with the type of the default; the default when nothing is stored. */
    public static Object get(String key, Object defaultValue) {
        return get(prefs(null), key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /** True when a non-empty token is stored. */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(prefs(null).getString("token", ""));
    }

    /** Stores the user as JSON, and its id, nickname and icon under their own keys. */
    public static void saveUserData(UserData userData) {
        prefs(null).edit()
                .putString(KEY_USER_DATA, GsonTools.getGson().toJson(userData))
                .putString("id", userData == null ? "" : userData.getId())
                .putString("nickname", userData == null ? "" : userData.getNickname())
                .putString("icon", userData == null ? "" : userData.getIcon())
                .apply();
    }

    /** The stored user, or an empty UserData when none is stored. */
    public static UserData getUserData(Context context) {
        String json = prefs(context).getString(KEY_USER_DATA, null);
        UserData userData = TextUtils.isEmpty(json) ? null : GsonTools.getGson().fromJson(json, UserData.class);
        return userData != null ? userData : new UserData();
    }

    /** Removes every value of this file (the token and user included). */
    public static void clear() {
        prefs(null).edit().clear().apply();
    }

    static SharedPreferences.Editor put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        return editor;
    }

    static Object get(SharedPreferences prefs, String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
