/*
 * Wires the fragment's rcvRead field to the rcv_read view on bind and clears it on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class SearchLiveResultFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.SearchLiveResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is used in the error raised when rcv_read is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.rcv_read, "field 'rcvRead'");
        target.rcvRead = finder.castView(view, R.id.rcv_read, "field 'rcvRead'");
    }

    @Override public void unbind(T target) {
        target.rcvRead = null;
    }
}
