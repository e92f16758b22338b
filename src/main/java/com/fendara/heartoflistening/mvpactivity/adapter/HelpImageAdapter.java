package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;

/**
 * The chosen pictures (or, with {@code video}, videos) of a help request. It has no add cell: the
 * screen's own picture button picks them.
 */
public class HelpImageAdapter extends MediaGridAdapter {

    public HelpImageAdapter(Context context, boolean video) {
        super(context, video, null);
    }
}
