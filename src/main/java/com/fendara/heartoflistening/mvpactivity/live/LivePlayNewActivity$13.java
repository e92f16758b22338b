/*
 * Receives the result of a share action started from the live-play activity; only onError reacts,
 * by showing a share-failed toast, while start, result and cancel are ignored.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class LivePlayNewActivity$13 implements UMShareListener {
    final LivePlayNewActivity activity;

    LivePlayNewActivity$13(LivePlayNewActivity activity) {
        this.activity = activity;
    }

    public void onCancel(SHARE_MEDIA media) {
    }

    public void onError(SHARE_MEDIA media, Throwable error) {
        this.activity.toast("分享失败");
    }

    public void onResult(SHARE_MEDIA media) {
    }

    public void onStart(SHARE_MEDIA media) {
    }
}
