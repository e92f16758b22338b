package com.fendara.heartoflistening.widget.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Styles the system bars of an activity's (or a dialog fragment's) window. Settings are collected
 * with the chained setters and applied by init(); they persist, so later chains change only what
 * they name.
 *
 * <p>The status bar is transparent unless a colour is set. While it is transparent the content is
 * drawn behind it ("immersive"), and screens pad their title bar with setTitleBar/titleBar; with a
 * solid colour the content starts below it. statusBarDarkFont uses the platform's light-status-bar
 * flag (API 23+); below that it does nothing.
 */
public class ImmersionBar {
    private Activity mActivity;
    private Window mWindow;
    private int mStatusBarColor = Color.TRANSPARENT;
    private Integer mNavigationBarColor;
    private boolean mDarkFont;
    private Boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private View mTitleBar;

    private ImmersionBar(Activity activity, Window window) {
        mActivity = activity;
        mWindow = window;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, activity == null ? null : activity.getWindow());
    }

    /** For a fragment: styles the window of the activity it is in. */
    public static ImmersionBar with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    /** For a dialog fragment: styles the dialog's own window once it has one. */
    public static ImmersionBar with(DialogFragment dialogFragment) {
        Activity activity = dialogFragment.getActivity();
        Dialog dialog = dialogFragment.getDialog();
        Window window = dialog != null ? dialog.getWindow()
                : activity == null ? null : activity.getWindow();
        return new ImmersionBar(activity, window);
    }

    /**
     * Makes room for the status bar above a title bar drawn behind it: adds the status bar height
     * to the view's top padding, and to its height when that is fixed. Applied once per view.
     */
    public static void setTitleBar(Activity activity, View view) {
        if (activity != null && view != null) {
            applyTitleBarPadding(activity, view);
        }
    }

    /** Title bars already padded; weak, so finished screens' views can go. */
    private static final Map<View, Boolean> PADDED_TITLE_BARS = new WeakHashMap<>();

    private static void applyTitleBarPadding(Context context, View view) {
        if (PADDED_TITLE_BARS.put(view, Boolean.TRUE) != null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private int color(int colorRes) {
        return mActivity == null ? Color.TRANSPARENT : ContextCompat.getColor(mActivity, colorRes);
    }

    /** Status and navigation bar colour, from a colour resource. */
    public ImmersionBar barColor(int colorRes) {
        mStatusBarColor = color(colorRes);
        mNavigationBarColor = mStatusBarColor;
        return this;
    }

    /** Status bar colour, from a colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = color(colorRes);
        return this;
    }

    /** Navigation bar colour, from a colour resource. */
    public ImmersionBar navigationBarColor(int colorRes) {
        mNavigationBarColor = color(colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Dark status bar icons and text (for light bars). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /**
     * Dark status bar icons; statusAlpha is for systems without dark icons, which this platform
     * level always has, so it is not used.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    /** Whether the content view keeps clear of the system bars. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** Resize the window for the soft keyboard, so input fields stay visible. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    /** Concerns only Android 4.4 (KitKat) navigation bars; nothing to do on later versions. */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        return this;
    }

    /** A title bar drawn behind the status bar, padded by init() as setTitleBar does. */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        if (mWindow == null) {
            return;
        }
        boolean immersive = Color.alpha(mStatusBarColor) == 0;
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(mStatusBarColor);
        if (mNavigationBarColor != null) {
            mWindow.setNavigationBarColor(mNavigationBarColor);
        }

        View decor = mWindow.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (immersive) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);

        if (mFitsSystemWindows != null) {
            ViewGroup content = decor.findViewById(android.R.id.content);
            View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (root != null) {
                root.setFitsSystemWindows(mFitsSystemWindows);
                root.requestApplyInsets();
            }
        }
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (mTitleBar != null) {
            applyTitleBarPadding(mWindow.getContext(), mTitleBar);
        }
    }

    /** Lets go of the window and views once the screen is gone. */
    public void destroy() {
        mActivity = null;
        mWindow = null;
        mTitleBar = null;
    }
}
