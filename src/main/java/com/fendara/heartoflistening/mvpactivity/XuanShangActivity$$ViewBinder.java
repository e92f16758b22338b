/*
 * Looks up each bound view by id in the source, casts it into the matching field of
 * XuanShangActivity, and hooks the back and search views to its onViewClicked. unbind clears the
 * same six fields that bind fills.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class XuanShangActivity$$ViewBinder<T extends XuanShangActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so every id
        // here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debounced listener ignores further clicks until the main thread has run its reset
        // after this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R
                .id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.recycleXuanshang = finder.castView(finder.findRequiredView(source, R.id.recycle_xuanshang,
                "field 'recycleXuanshang'"), R.id.recycle_xuanshang, "field 'recycleXuanshang'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh,
                "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
        target.super_like_layout = finder.castView(finder.findRequiredView(source, R.id.super_like_layout,
                "field 'super_like_layout'"), R.id.super_like_layout, "field " +
                "'super_like_layout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each field stops the activity from holding its views after unbinding.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.recycleXuanshang = null;
        target.mRefreshLayout = null;
        target.super_like_layout = null;
    }
}
