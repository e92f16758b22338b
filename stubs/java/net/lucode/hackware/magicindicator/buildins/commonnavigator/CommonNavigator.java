// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), not served by Maven
// Central: a row of titles, one per adapter item, with an indicator under them. In adjust mode the
// titles share the width by weight; otherwise they keep their own width and the row scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts one title per adapter item in a row above the indicator, inside a scroll view unless adjust
 * mode is on. The titles are built when the navigator attaches, and again when the adapter or the
 * mode is set after that. Each layout hands the bounds of every title and of its text to the
 * indicator. Pager events then mark the selected title.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mAttached;
    private final LinearLayout mTitleContainer;
    private final FrameLayout mIndicatorContainer;
    private final FrameLayout mContent;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private int mSelectedIndex;
    private final List<Rect> mTitleBounds = new ArrayList<>();
    private final List<Rect> mContentBounds = new ArrayList<>();

    public CommonNavigator(Context context) {
        super(context);
        mContent = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The indicator is under the titles, so it never hides text and never takes their clicks.
        mContent.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mContent.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The titles are rebuilt only here, in setAdjustMode or on attach. This stub registers no
     * observer on the adapter, unlike the library's navigator, which rebuilds its titles when the
     * adapter calls notifyDataSetChanged.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            init();
        }
    }

    /** True: titles fill the width by weight; false: titles wrap their text and the row scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            init();
        }
    }

    /** The LinearLayout that holds the title views. */
    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    /** Called by MagicIndicator.setNavigator: builds the titles and the indicator. */
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    private void init() {
        removeAllViews();
        if (mContent.getParent() != null) {
            ((ViewGroup) mContent.getParent()).removeView(mContent);
        }
        if (mAdjustMode) {
            mScrollView = null;
            addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(mContent, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mTitleContainer.removeAllViews();
        mIndicatorContainer.removeAllViews();
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.weight = mAdapter.getTitleWeight(getContext(), i);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            mTitleContainer.addView((View) title, lp);
        }
        IPagerIndicator indicator = mAdapter.getIndicator(getContext());
        if (indicator instanceof View) {
            mIndicator = indicator;
            mIndicatorContainer.addView((View) indicator, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        refreshSelection();
        if (mIndicator != null) {
            mIndicator.onPageSelected(mSelectedIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mTitleBounds, mContentBounds);
        }
        if (changed) {
            scrollToSelected(false);
        }
    }

    /** Measures each title and the width of its text, relative to the content frame. */
    private void preparePositionData() {
        mTitleBounds.clear();
        mContentBounds.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            int l = mTitleContainer.getLeft() + v.getLeft();
            int t = mTitleContainer.getTop() + v.getTop();
            Rect title = new Rect(l, t, l + v.getWidth(), t + v.getHeight());
            Rect content = new Rect(title);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                int available = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
                int textWidth = text == null ? 0
                        : (int) tv.getPaint().measureText(text, 0, text.length());
                textWidth = Math.max(0, Math.min(textWidth, available));
                int center = l + v.getPaddingLeft() + available / 2;
                content.left = center - textWidth / 2;
                content.right = content.left + textWidth;
            }
            mTitleBounds.add(title);
            mContentBounds.add(content);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitleContainer.getChildCount();
        if (positionOffset == 0f) {
            refreshSelection();
            return;
        }
        if (position >= 0 && position < count) {
            titleAt(position).onLeave(position, count, positionOffset);
        }
        if (position + 1 >= 0 && position + 1 < count) {
            titleAt(position + 1).onEnter(position + 1, count, positionOffset);
        }
    }

    public void onPageSelected(int position) {
        mSelectedIndex = position;
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        refreshSelection();
        scrollToSelected(true);
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            refreshSelection();
        }
    }

    private IPagerTitleView titleAt(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    /** Shows the selected title as selected and every other title as not selected. */
    private void refreshSelection() {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == mSelectedIndex) {
                titleAt(i).onSelected(i, count);
            } else {
                titleAt(i).onDeselected(i, count);
            }
        }
    }

    /** In scroll mode, brings the selected title to the middle of the row. */
    private void scrollToSelected(boolean smooth) {
        if (mScrollView == null || mSelectedIndex < 0 || mSelectedIndex >= mTitleBounds.size()) {
            return;
        }
        Rect r = mTitleBounds.get(mSelectedIndex);
        int x = Math.max(0, r.centerX() - mScrollView.getWidth() / 2);
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }
}
