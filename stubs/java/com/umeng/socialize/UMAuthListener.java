// Stand-in for the UMeng share SDK (com.umeng.socialize), not served by Maven Central: sharing and
// third-party sign-in that answer on this machine; nothing leaves it.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/** Progress of UMShareAPI.getPlatformInfo. */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
