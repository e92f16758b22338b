// Stand-in for the SuperLike library (com.sum.slike), not served by Maven Central: an overlay view
// that, on launch(x, y), throws a few pictures from the provider up and outwards from (x, y) and
// fades them out over a short animation.
package com.sum.slike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SuperLikeLayout extends View {
    private static final int ITEMS_PER_LAUNCH = 6;
    private static final long DURATION_MS = 700;

    /** One flying picture: start point, direction and current progress. */
    private static final class Item {
        Bitmap bitmap;
        float startX;
        float startY;
        float dx;
        float dy;
        float progress;
    }

    private BitmapProvider mProvider;
    private final List<Item> mItems = new ArrayList<>();
    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public SuperLikeLayout(Context context) {
        this(context, null);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider provider) {
        mProvider = provider;
    }

    /** Starts the burst at (x, y), in this view's coordinates. Does nothing without a provider. */
    public void launch(int x, int y) {
        if (mProvider == null) {
            return;
        }
        float distance = 120 * getResources().getDisplayMetrics().density;
        final List<Item> burst = new ArrayList<>();
        for (int i = 0; i < ITEMS_PER_LAUNCH; i++) {
            Bitmap bitmap = mProvider.getRandomBitmap();
            if (bitmap == null) {
                continue;
            }
            Item item = new Item();
            item.bitmap = bitmap;
            item.startX = x;
            item.startY = y;
            // Spread over the upper half circle, from -150 to -30 degrees.
            double angle = Math.toRadians(-150 + mRandom.nextInt(121));
            float reach = distance * (0.6f + 0.4f * mRandom.nextFloat());
            item.dx = (float) (Math.cos(angle) * reach);
            item.dy = (float) (Math.sin(angle) * reach);
            burst.add(item);
        }
        if (burst.isEmpty()) {
            return;
        }
        mItems.addAll(burst);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                for (Item item : burst) {
                    item.progress = value;
                }
                if (value >= 1f) {
                    mItems.removeAll(burst);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Item item : mItems) {
            float cx = item.startX + item.dx * item.progress;
            float cy = item.startY + item.dy * item.progress;
            mPaint.setAlpha((int) (255 * (1f - item.progress)));
            canvas.drawBitmap(item.bitmap, cx - item.bitmap.getWidth() / 2f,
                    cy - item.bitmap.getHeight() / 2f, mPaint);
        }
    }
}
