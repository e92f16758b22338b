/*
 * Attaches the RecyclerView with id rv to LiveCommentFragment.rcv_comment when the fragment's
 * views are bound, and clears that reference on unbind so the fragment keeps no view after
 * release.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class LiveCommentFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.LiveCommentFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rcv_comment'");
        target.rcv_comment = finder.castView(view, R.id.rv, "field 'rcv_comment'");
    }

    @Override
    public void unbind(T target) {
        target.rcv_comment = null;
    }
}
