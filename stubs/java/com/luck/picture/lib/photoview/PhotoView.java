// Stand-in for PictureSelector's PhotoView (com.luck.picture.lib.photoview), not served by Maven
// Central: the full-screen image view; the app only uses it as an ImageView.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
