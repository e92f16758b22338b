// Stand-in for the SuperLike library (com.sum.slike), not served by Maven Central: supplies the
// pictures that a SuperLikeLayout throws out on each launch.
package com.sum.slike;

import android.graphics.Bitmap;

public interface BitmapProvider {

    /** One of the provider's pictures, chosen at random. */
    Bitmap getRandomBitmap();
}
