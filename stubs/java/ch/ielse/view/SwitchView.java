// Stand-in for the SwitchView library (ch.ielse.view), not served by Maven Central: an on/off
// switch. A click flips it before the click listener runs, so the listener reads the new state.
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    private boolean mOpened;
    private int mColorPrimary = 0xFF53D769;
    private int mColorPrimaryDark = 0xFF38B04F;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        if (mOpened != opened) {
            mOpened = opened;
            invalidate();
        }
    }

    /** Track colour when open, and the colour of the knob's rim when open. */
    public void setColor(int newColorPrimary, int newColorPrimaryDark) {
        mColorPrimary = newColorPrimary;
        mColorPrimaryDark = newColorPrimaryDark;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!mOpened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    /**
     * The switch is drawn at its final position at once, while the library's SwitchView animates
     * the knob between states.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), height * 5 / 3);
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2;
        mRect.set(left, top, left + width, top + height);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mOpened ? mColorPrimary : 0xFFE3E3E3);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        float knobRadius = radius - height * 0.06f;
        float cx = mOpened ? left + width - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(height * 0.03f);
        mPaint.setColor(mOpened ? mColorPrimaryDark : 0xFFBFBFBF);
        canvas.drawCircle(cx, top + radius, knobRadius, mPaint);
    }
}
