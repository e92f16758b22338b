// Stand-in for the UMeng share SDK (com.umeng.socialize), not served by Maven Central: sharing and
// third-party sign-in that answer on this machine; nothing leaves it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Entry point of sharing and third-party sign-in. Every platform counts as installed, so the
 * app's share paths run (and ShareAction answers them). getPlatformInfo answers at once, on the
 * main thread, with an identity made from the platform name; no other app is opened, so
 * onActivityResult has nothing to deliver.
 */
public class UMShareAPI {
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Always true: the stand-in shares to every platform. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Reports onStart, then onComplete(platform, 0, data) where data holds "uid", "openid",
     * "unionid", "name" and "iconurl" derived from the platform name (e.g. "qq-openid").
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String base = platform.name().toLowerCase(Locale.ROOT);
        final Map<String, String> data = new HashMap<>();
        data.put("uid", base + "-uid");
        data.put("openid", base + "-openid");
        data.put("unionid", base + "-unionid");
        data.put("name", base + " user");
        data.put("iconurl", "http://avatar.example/" + base + ".png");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onStart(platform));
        handler.post(() -> listener.onComplete(platform, 0, data));
    }
}
