/*
 * Binds the fragment's list and refresh views by id: bind finds each view in the source, casts it
 * and stores it on the target, and unbind clears both fields.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class XinliFragment$$ViewBinder<T extends XinliFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout.
        target.recyclerView = finder.<RecyclerView>castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'"), R.id.recycle_view, "field 'recyclerView'");
        target.mRefreshLayout = finder.<SwipeRefreshLayout>castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
