/*
 * Looks up the recycler and refresh views that MyCollectFragment4 displays and stores them in its
 * bound fields; unbind sets both back to null.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyCollectFragment4$$ViewBinder<T extends MyCollectFragment4>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, so the layout must contain both rv and
        // swipe; the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
        target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRvRecycler = null;
        target.mRefreshLayout = null;
    }
}
