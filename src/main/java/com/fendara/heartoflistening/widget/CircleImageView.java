/*
 * Image view clipped to a circle with an optional circular border. The parent class is expected to
 * call initRoundPath and initBorderPath to rebuild roundPath and borderPath. The view makes itself
 * square so the circle fills it.
 */
package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;

public class CircleImageView extends AbsRoundImageView {


    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.initAttrs(attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Makes the view square using the larger side; for example, 120x80 becomes 120x120.
        int max = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(max, max);
    }

    @Override
    protected void initRoundPath() {
        roundPath.reset();
        int w = getWidth();
        int h = getHeight();
        // The radius comes from the smaller side, so the circle still fits if the final size isn't
        // square.
        float radius = 0.5f * Math.min(w, h);
        roundPath.addCircle(w * 0.5f, h * 0.5f, radius, Path.Direction.CW);
    }

    @Override
    protected void initBorderPath() {
        borderPath.reset();
        float halfBorder = 0.5f * borderWidth;
        int w = getWidth();
        int h = getHeight();
        float radius = 0.5f * Math.min(w, h);
        // Insets the border by half its width so the stroke, which is centred on the path, stays
        // inside the view. For example, a 200 px view with a 4 px border gets radius 98.
        borderPath.addCircle(w * 0.5f, h * 0.5f, radius - halfBorder, Path.Direction.CW);
    }
}
