/*
 * Draws a handful of coloured heart bitmaps once per provider and hands the like-burst view a
 * random one on each request, so every burst picks from the same shared set.
 */
package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.sum.slike.BitmapProvider;

import java.util.Random;

/**
 * Makes the picture providers for the "like" burst (SuperLikeLayout). The pictures are hearts in a
 * few colours, drawn here, so no image resources are needed.
 */
public class BitmapProviderFactory {
    private static final int[] HEART_COLORS = {
            0xFFFF6D3C, 0xFF45A7FF, 0xFFFF5A7E, 0xFFFFC107, 0xFF7ED957
    };

    /** A provider of high-resolution hearts, 32dp across. */
    public static BitmapProvider getHDProvider(Context context) {
        // Size follows screen density, e.g. density 3 gives 32 * 3 = 96 px square.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        final Bitmap[] hearts = new Bitmap[HEART_COLORS.length];
        for (int i = 0; i < HEART_COLORS.length; i++) {
            // All hearts are drawn here, up front, so getRandomBitmap only picks and never
            // allocates.
            hearts[i] = drawHeart(size, HEART_COLORS[i]);
        }
        final Random random = new Random();
        return new BitmapProvider() {
            @Override
            public Bitmap getRandomBitmap() {
                // Returns the shared Bitmap instances, not copies, so callers must not recycle or
                // draw on them.
                return hearts[random.nextInt(hearts.length)];
            }
        };
    }

    private static Bitmap drawHeart(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        float s = size;
        Path heart = new Path();
        // The outline starts at the bottom tip (centre, 90% down); two mirrored cubic curves rise
        // through the side control points to the top notch at (centre, 30% down), which forms the
        // two lobes.
        heart.moveTo(s / 2, s * 0.9f);
        heart.cubicTo(s * 0.05f, s * 0.6f, s * 0.05f, s * 0.15f, s / 2, s * 0.3f);
        heart.cubicTo(s * 0.95f, s * 0.15f, s * 0.95f, s * 0.6f, s / 2, s * 0.9f);
        heart.close();
        canvas.drawPath(heart, paint);
        return bitmap;
    }
}
