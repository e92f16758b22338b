/*
 * Binds DianzanFragment's recyclerView field to the view with id rv, finding it as required and
 * casting it to the field's type, and unbind sets the field back to null so the fragment stops
 * holding the view.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class DianzanFragment$$ViewBinder<T extends DianzanFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
