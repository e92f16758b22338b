// Stand-in for the UMeng share SDK (com.umeng.socialize), not served by Maven Central: sharing and
// third-party sign-in that answer on this machine; nothing leaves it.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * One share of a web page to one platform. share() reports onStart and then onResult for the
 * platform on the main thread; nothing is sent anywhere. Without a platform (the real SDK would
 * open its own platform board) or without a callback there is nobody to report to, and share()
 * does nothing.
 */
public class ShareAction {
    private UMWeb mMedia;
    private SHARE_MEDIA mPlatform;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        if (platform == null || listener == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onStart(platform));
        handler.post(() -> listener.onResult(platform));
    }
}
