/*
 * Wires the fragment's rcvReply field to the rcv_live view on bind and clears it on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class SearchLiveFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.SearchLiveFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name goes into the error raised when rcv_live is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.rcv_live, "field 'rcvReply'");
        target.rcvReply = finder.castView(view, R.id.rcv_live, "field 'rcvReply'");
    }

    @Override public void unbind(T target) {
        target.rcvReply = null;
    }
}
