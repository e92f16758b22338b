package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;

/**
 * The chosen pictures (or, with {@code video}, videos) of a publish form, with an add cell that
 * asks the screen to pick more.
 */
public class GridImageAdapter extends MediaGridAdapter {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, boolean video, final onAddPicClickListener listener) {
        super(context, video, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAddPicClick();
                }
            }
        });
    }
}
