package com.fendara.heartoflistening.mvpactivity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.Jzvd;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.CommonUtils;
import com.fendara.heartoflistening.widget.XinliJzvdFullStd;

/**
 * Reacts to full-screen changes. Leaving full screen restores display type 2 and adds a new close
 * button to rel_bg, 8dp from the left and 16dp from the top. Entering full screen sets type 0. A
 * new button is added on every exit, replacing the one added on the previous exit.
 */
class FullScreenListener implements XinliJzvdFullStd.OnFClickListener {

    final BannerHuifangActivity activity;

    private ImageView ivClose2;

    FullScreenListener(BannerHuifangActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isFull(boolean isFull) {
        if (!isFull) {
            XinliJzvdFullStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
            if (ivClose2 != null) {
                activity.rel_bg.removeView(ivClose2);
            }
            ivClose2 = new ImageView(activity);
            ivClose2.setImageResource(R.drawable.icon_return);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                    .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.setMargins(CommonUtils.dip2px(activity, 8), CommonUtils.dip2px(activity, 16), 0, 0);
            ivClose2.setLayoutParams(params2);
            ivClose2.setOnClickListener(new CloseButtonListener(this));
            activity.rel_bg.addView(ivClose2);
        } else {
            XinliJzvdFullStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        }
    }
}
