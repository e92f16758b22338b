/*
 * Looks up five required views in the layout, stores them in the activity's fields and puts one
 * shared debounced listener on the two clickable ones; unbind later clears those fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * Binds this screen's views; the back and search buttons call onViewClicked.
 */
public class LingTingHuaTiActivity$$ViewBinder<T extends LingTingHuaTiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A single instance serves both buttons, so onViewClicked must tell them apart by the view
        // passed in.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        };
        // The description string goes into the exception thrown when the id is absent or the view
        // cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(click);
        target.magicIndicator = finder.castView(finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"),
                R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view.setOnClickListener(click);
        target.rlDown = finder.castView(finder.findRequiredView(source, R.id.rl_down, "field 'rlDown'"), R.id.rl_down, "field 'rlDown'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
    }

    /**
     * Only the field references are dropped; listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.magicIndicator = null;
        target.ivSearch = null;
        target.rlDown = null;
        target.viewPager = null;
    }
}
