package com.fendara.heartoflistening.mvpactivity.live;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share listener for MyUtils.showShare that only wants to know that a platform of the share sheet
 * was picked: onMyItemClick() runs when the share starts; the outcome is not reported.
 */
public abstract class OnMyItemClickListener implements UMShareListener {

    /** A platform was picked and its share started. */
    public abstract void onMyItemClick();

    @Override
    public void onStart(SHARE_MEDIA platform) {
        onMyItemClick();
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }
}
