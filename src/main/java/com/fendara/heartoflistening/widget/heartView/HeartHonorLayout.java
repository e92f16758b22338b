/*
 * Animates floating hearts: each addHeart adds a new HeartView at the bottom centre and drives it
 * with its own ValueAnimator, whose fraction t from 0 to 1 sets the heart's rise, sideways wave,
 * fade and size on every frame. When that animator ends, its listener removes the view, so a heart
 * lives only while it flies and several can be in flight at once. The hearts share only the random
 * generator and the pixel size worked out once from the screen density.
 */
package com.fendara.heartoflistening.widget.heartView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * The floating hearts of a "like": each addHeart puts a heart of the given colour at the bottom
 * middle, floats it to the top along a gentle wave while it fades, and then removes it.
 */
public class HeartHonorLayout extends FrameLayout {
    private static final long DURATION_MS = 2500;

    private final Random random = new Random();
    private final int heartSize;

    public HeartHonorLayout(Context context) {
        this(context, null);
    }

    public HeartHonorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 28 dp in pixels, e.g. 56 px at density 2, used for both the width and the height of
        // every heart.
        heartSize = (int) (28 * getResources().getDisplayMetrics().density);
    }

    /** Sends up one heart of this colour (ARGB). */
    public void addHeart(int color) {
        final HeartView heart = new HeartView(getContext(), color);
        LayoutParams lp = new LayoutParams(heartSize, heartSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(heart, lp);

        // Wave amplitude between 0.5 and 1.5 heart sizes; e.g. a 56 px heart and nextFloat 0.25
        // give 42 px.
        final float sway = heartSize * (0.5f + random.nextFloat());
        // A random start on the wave in [0, 2π), so hearts sent together do not sway in step.
        final float phase = random.nextFloat() * (float) Math.PI * 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (Float) animation.getAnimatedValue();
                // Read on every frame, so a resize is followed; at t = 1 the heart's top meets the
                // layout's top, and a layout shorter than a heart gives 0 instead of a move
                // downwards.
                float rise = Math.max(0, getHeight() - heartSize);
                heart.setTranslationY(-rise * t);
                // One full sine period over the flight, so the heart ends as far to the side as it
                // began.
                heart.setTranslationX(sway * (float) Math.sin(phase + t * Math.PI * 2));
                heart.setAlpha(1f - t);
                // Grows from 0.6 to full size in the first fifth of t, e.g. t = 0.1 gives 0.8, and
                // stays at 1 after that.
                float scale = 0.6f + 0.4f * Math.min(1f, t * 5);
                heart.setScaleX(scale);
                heart.setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        animator.start();
    }

    /** A filled heart shape. */
    private static final class HeartView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            // Rebuilt from the current size on each draw: the path starts at the bottom point at
            // 90% of the height, and two mirrored cubic curves reach out to 5% and 95% of the
            // width and meet at the dip at 30%.
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(w * 0.05f, h * 0.6f, w * 0.05f, h * 0.15f, w / 2, h * 0.3f);
            path.cubicTo(w * 0.95f, h * 0.15f, w * 0.95f, h * 0.6f, w / 2, h * 0.9f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
