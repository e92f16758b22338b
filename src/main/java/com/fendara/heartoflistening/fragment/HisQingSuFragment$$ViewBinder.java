/*
 * Connects a HisQingSuFragment to its inflated views: bind finds the RecyclerView and the
 * SuperLikeLayout by id in the given source and stores them in the fragment's fields, and unbind
 * clears them again.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;
import com.sum.slike.SuperLikeLayout;

public class HisQingSuFragment$$ViewBinder<T extends HisQingSuFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
        target.mRvRecycler = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRvRecycler'");
        view = (View) finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'");
        target.superLikeLayout = (SuperLikeLayout) finder.castView(view, R.id.super_like_layout, "field 'superLikeLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears both view references so the fragment holds no views after unbind.
        target.mRvRecycler = null;
        target.superLikeLayout = null;
    }
}
