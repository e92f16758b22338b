/*
 * Binds OnLineUserFragment's back button, toolbar and RecyclerView from the inflated layout and
 * releases them again on unbind, using ButterKnife's Finder to look up each required view by id.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class OnLineUserFragment$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.live.OnLineUserFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain all three ids.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // then applies SingleClickAspect as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'"), R.id.rv, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.toolbar = null;
        target.mRecyclerView = null;
    }
}
