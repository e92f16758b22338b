package com.fendara.heartoflistening.utils;

import android.app.Activity;

/**
 * One sound manager per process; fragments keep it in BaseFragment3.sm. Nothing plays a sound
 * through it yet, so it holds no state.
 */
public class SoundManager {
    private static SoundManager instance;

    private SoundManager() {
    }

    public static synchronized SoundManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }
}
