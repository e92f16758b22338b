/*
 * Binds the RecyclerView with id rcv_read into a SearchReadFragment's rcvRead field and clears it
 * again on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class SearchReadFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.SearchReadFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is what ButterKnife reports if the required view is absent
        // from the source.
        view = finder.findRequiredView(source, R.id.rcv_read, "field 'rcvRead'");
        target.rcvRead = finder.castView(view, R.id.rcv_read, "field 'rcvRead'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the reference lets the unbound view hierarchy be released.
        target.rcvRead = null;
    }
}
