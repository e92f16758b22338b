/*
 * Looks up the views with ids rv and super_like_layout in the inflated layout and casts them into
 * QingSuFragment's mRvRecycler and superLikeLayout fields. unbind sets both fields back to null so
 * the fragment keeps no views.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;
import com.sum.slike.SuperLikeLayout;

public class QingSuFragment$$ViewBinder<T extends QingSuFragment> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
        target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
        view = finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'");
        target.superLikeLayout = finder.castView(view, R.id.super_like_layout, "field 'superLikeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRvRecycler = null;
        target.superLikeLayout = null;
    }

}
