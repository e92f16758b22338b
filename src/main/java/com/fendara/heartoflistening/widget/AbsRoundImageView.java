package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Base of the rounded image views: the image is clipped to roundPath and, when borderWidth is
 * above zero, borderPath is stroked over it. Subclasses build both paths for the current size.
 */
public abstract class AbsRoundImageView extends AppCompatImageView {

    protected Path roundPath = new Path();
    protected Path borderPath = new Path();
    protected float borderWidth;
    private final int borderColor = Color.WHITE;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets up the border paint. The app defines no custom attributes, so defaults apply. */
    protected void initAttrs(AttributeSet attrs) {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
    }

    /** Builds roundPath for the current width and height. */
    protected abstract void initRoundPath();

    /** Builds borderPath for the current width, height and borderWidth. */
    protected abstract void initBorderPath();

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRoundPath();
        initBorderPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            canvas.drawPath(borderPath, borderPaint);
        }
    }
}
