// Stand-in for the UMeng share SDK (com.umeng.socialize), not served by Maven Central: sharing and
// third-party sign-in that answer on this machine; nothing leaves it.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Progress of a ShareAction. */
public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
