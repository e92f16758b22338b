/*
 * Binds the views with ids rv and swipe from the fragment's layout into OrderFragment's
 * recyclerView and swipe fields, and sets both back to null on unbind. bind has to run before
 * OrderFragment.initView, which dereferences both fields.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class OrderFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.OrderFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the field when the layout has no view with this
        // id, so a missing id shows up at bind time.
        view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {
        // Once unbind has run, swipe is null, which is why OrderFragment's network callbacks check
        // it before use.
        target.recyclerView = null;
        target.swipe = null;
    }
}
