/*
 * Wires the five views of LiveNewFragment into its fields and routes clicks on the avatar and
 * search icons to onViewClicked. Each lookup goes through findRequiredView and castView with a
 * text naming the field, so a layout lacking one of these ids or holding the wrong view type fails
 * at bind time with that text. Both click handlers are DebouncingOnClickListeners calling the same
 * method, which tells the views apart by id. unbind nulls every bound field, but the listeners
 * stay on the views.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveNewFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.LiveNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.iv_user_head_down, "field 'ivUserHeadDown' and method 'onViewClicked'");
        target.ivUserHeadDown = finder.castView(view, R.id.iv_user_head_down, "field 'ivUserHeadDown'");
        // The listener goes on the view just cast into ivUserHeadDown, before view is reused for
        // the next lookup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_down, "field 'rlDown'");
        target.rlDown = finder.castView(view, R.id.rl_down, "field 'rlDown'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.ivUserHeadDown = null;
        target.magicIndicator = null;
        target.ivSearch = null;
        target.rlDown = null;
    }
}
