package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Feed video player: BannerJzvdStd's pay gate (an unpaid user may watch freeSecond seconds, then
 * the pay listener is asked to show the payment prompt) under the feed's own name.
 */
public class VideoJzvd extends BannerJzvdStd {

    /** The "fill and crop" display type; the player library spells it _FILL_SCROP. */
    public static final int VIDEO_IMAGE_DISPLAY_TYPE_FILL_CROP = VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP;

    public VideoJzvd(Context context) {
        super(context);
    }

    public VideoJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
