/*
 * Binds the view with id rv in the inflated layout to PinglunFragment's recyclerView field, and
 * unbind sets that field back to null so the fragment keeps no view after its views are gone.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class PinglunFragment$$ViewBinder<T extends PinglunFragment> implements butterknife.ButterKnife.ViewBinder<T> {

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
