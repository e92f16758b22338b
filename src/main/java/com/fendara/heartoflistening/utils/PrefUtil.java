/*
 * Reads and writes a few Zego session values in a private preferences file, through one lazily
 * made instance; each call opens the file again from the application context, so nothing is held
 * between calls.
 */
package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendara.heartoflistening.ProApplication;

/** Zego session preferences, kept in the "zego_pref" SharedPreferences file. */
public class PrefUtil {
    private static final String PREF_NAME = "zego_pref";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_BUSINESS_TYPE = "business_type";
    private static final String KEY_LAYERED_CODING = "layered_coding";

    private static PrefUtil sInstance;

    /**
     * synchronized so two threads calling first can't each create an instance.
     */
    public static synchronized PrefUtil getInstance() {
        if (sInstance == null) {
            sInstance = new PrefUtil();
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return ProApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setUserId(String userId) {
        // apply writes to disk in the background, yet a read right after already sees the new
        // value.
        prefs().edit().putString(KEY_USER_ID, userId).apply();
    }

    /** Business type for ZegoLiveRoom.setBusinessType; 0 (live streaming) unless stored. */
    public int getBusinessType() {
        return prefs().getInt(KEY_BUSINESS_TYPE, 0);
    }

    /** 0: plain codec, 1: layered coding; 0 unless stored. */
    public int getLayeredCoding() {
        return prefs().getInt(KEY_LAYERED_CODING, 0);
    }
}
