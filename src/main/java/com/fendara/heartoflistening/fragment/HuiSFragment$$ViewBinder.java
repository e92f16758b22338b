/*
 * Binds the fragment's recycler view and like-animation layout by id when its view is built, and
 * clears both fields on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;
import com.sum.slike.SuperLikeLayout;

public class HuiSFragment$$ViewBinder<T extends HuiSFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
        target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
        view = finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'");
        target.superLikeLayout = finder.castView(view, R.id.super_like_layout, "field 'superLikeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Both views are nulled together, so code that runs after unbind must not touch either
        // field.
        target.mRvRecycler = null;
        target.superLikeLayout = null;
    }
}
