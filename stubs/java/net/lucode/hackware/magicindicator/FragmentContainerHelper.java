// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by Maven
// Central: drives a MagicIndicator from page selections, animating the move between titles.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Runs a float from the last selected index to the new one and sends its whole and fractional
 * parts to the indicator as page-scroll events, between a settling state and an idle state; a new
 * selection cancels the running animation.
 */
public class FragmentContainerHelper {
    private final MagicIndicator mMagicIndicator;
    private int mLastSelectedIndex = -1;
    private int mDuration = 150;
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private ValueAnimator mScrollAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    /** Selects the title at index, animating the indicator from the previously selected title. */
    public void handlePageSelected(int selectedIndex) {
        if (selectedIndex == mLastSelectedIndex) {
            return;
        }
        final int from = mLastSelectedIndex < 0 ? selectedIndex : mLastSelectedIndex;
        final int to = selectedIndex;
        mLastSelectedIndex = selectedIndex;
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        mMagicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        mMagicIndicator.onPageSelected(to);
        mScrollAnimator = ValueAnimator.ofFloat(from, to);
        mScrollAnimator.setDuration(mDuration);
        mScrollAnimator.setInterpolator(mInterpolator);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                mMagicIndicator.onPageScrolled(position, value - position, 0);
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mMagicIndicator.onPageScrolled(to, 0f, 0);
                mMagicIndicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        mScrollAnimator.start();
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator != null ? interpolator : new AccelerateDecelerateInterpolator();
    }
}
