/*
 * Wraps a platform PopupWindow behind a builder: the builder fills the private fields, create()
 * turns them into the popup, and showAsDropDown and the dismiss override raise and clear the
 * dimming of the host activity's window. Dimming works only when the context is an Activity.
 */
package com.fendara.heartoflistening.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with a builder. While it shows, the activity behind it can be dimmed (the
 * builder's background alpha); the dimming ends whenever the popup is dismissed.
 */
public class CustomPopWindow {
    private final Context mContext;
    private View mContentView;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 1 means no dimming; showAsDropDown dims only for values below it.
     */
    private float mBgDarkAlpha = 1f;
    private PopupWindow mPopupWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    private CustomPopWindow build() {
        // The final true makes the popup focusable, so it takes key input such as back. Every
        // dismissal, whether from dissmiss, an outside touch or back, runs this override and
        // restores full window alpha.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true) {
            @Override
            public void dismiss() {
                super.dismiss();
                setWindowAlpha(1f);
            }
        };
        // Outside touches dismiss the popup; the transparent drawable gives it a background
        // without painting anything.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // With any other context the window is left as it is.
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    /** Shows the popup below anchor, shifted by (xOff, yOff), and dims the activity. */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mBgDarkAlpha < 1f) {
            setWindowAlpha(mBgDarkAlpha);
        }
        // create() must have run first; before it mPopupWindow is null.
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mWindow.mContentView = view;
            return this;
        }

        /** Alpha of the activity window while the popup shows, 0 (black) to 1 (no dimming). */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mWindow.mBgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        /**
         * View and size are read only here, so set them before create().
         */
        public CustomPopWindow create() {
            return mWindow.build();
        }
    }
}
