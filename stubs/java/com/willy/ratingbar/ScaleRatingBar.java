// Stand-in for the ScaleRatingBar library (com.willy.ratingbar), not served by Maven Central: a row
// of numStars stars, the first `rating` of them filled. A touch sets the rating to the touched star.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    private int mNumStars = 5;
    private float mRating;
    private Drawable mEmptyDrawable;
    private Drawable mFilledDrawable;
    private final int mStarSize;
    private final int mStarPadding;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to View, so XML star attributes are ignored and every star is a fixed 20 dp
     * with 4 dp gaps. The library reads star count, rating, size and spacing from its srb_
     * attributes.
     */
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = (int) (20 * density);
        mStarPadding = (int) (4 * density);
    }

    public void setNumStars(int numStars) {
        mNumStars = Math.max(0, numStars);
        mRating = Math.min(mRating, mNumStars);
        requestLayout();
        invalidate();
    }

    /**
     * The new rating is drawn at once, without the scale animation the library's ScaleRatingBar
     * plays when the rating changes.
     */
    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(rating, mNumStars));
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    public void setEmptyDrawableRes(int res) {
        mEmptyDrawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    public void setFilledDrawableRes(int res) {
        mFilledDrawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = mNumStars * mStarSize + Math.max(0, mNumStars - 1) * mStarPadding
                + getPaddingLeft() + getPaddingRight();
        int h = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                int star = (int) Math.ceil(x / (mStarSize + mStarPadding));
                setRating(Math.max(1, star));
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = getPaddingTop();
        for (int i = 0; i < mNumStars; i++) {
            int left = getPaddingLeft() + i * (mStarSize + mStarPadding);
            // Part of a star is filled when the rating ends inside it.
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            drawStar(canvas, mEmptyDrawable, false, left, top, 1f);
            if (fill > 0f) {
                drawStar(canvas, mFilledDrawable, true, left, top, fill);
            }
        }
    }

    private void drawStar(Canvas canvas, Drawable drawable, boolean filled, int left, int top, float part) {
        canvas.save();
        canvas.clipRect(left, top, left + mStarSize * part, top + mStarSize);
        if (drawable != null) {
            drawable.setBounds(left, top, left + mStarSize, top + mStarSize);
            drawable.draw(canvas);
        } else {
            buildStarPath(left, top);
            mPaint.setColor(filled ? 0xFFFFC107 : 0xFFDDDDDD);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mStarPath, mPaint);
        }
        canvas.restore();
    }

    /** A five-pointed star filling the square at (left, top). */
    private void buildStarPath(int left, int top) {
        mStarPath.reset();
        float r = mStarSize / 2f;
        float cx = left + r;
        float cy = top + r;
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? r : r * 0.4f;
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(px, py);
            } else {
                mStarPath.lineTo(px, py);
            }
        }
        mStarPath.close();
    }
}
