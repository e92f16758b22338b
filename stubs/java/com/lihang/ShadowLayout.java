// Stand-in for the ShadowLayout library (com.lihang), not served by Maven Central: a FrameLayout
// that draws a soft shadow of the given colour around its content.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private int mShadowColor = 0x2A000000;
    private final float mShadowRadius;
    private final float mCornerRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mShadowRadius = 5 * density;
        mCornerRadius = 6 * density;
        int pad = (int) mShadowRadius;
        setPadding(pad, pad, pad, pad);
        // Shadow layers on shapes need software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    public void setmShadowColor(int shadowColor) {
        mShadowColor = shadowColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(mShadowRadius, 0, 0, mShadowColor);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
        super.onDraw(canvas);
    }
}
