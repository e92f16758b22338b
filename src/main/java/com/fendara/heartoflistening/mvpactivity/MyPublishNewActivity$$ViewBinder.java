/*
 * Connects MyPublishNewActivity's fields to the views in its layout and detaches them again. bind
 * looks up each view by id in source, casts it to the field's type and stores it on the target. It
 * also gives the back button a debounced click listener that calls the activity's onViewClicked.
 * unbind clears the same five fields, so they hold views only between the two calls.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPublishNewActivity$$ViewBinder<T extends MyPublishNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from the layout, findRequiredView fails, and the quoted text names
        // the field and method in its message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener forwards to doClick only when it is not filtering the click.
        // The clicked view is passed on so that onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    /**
     * Clears every field that bind set, so the activity stops referring to views after unbind.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
