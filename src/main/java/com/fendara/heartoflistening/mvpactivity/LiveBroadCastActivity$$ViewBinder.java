/*
 * Wires the activity's view fields and click handling once its layout exists: bind looks up each
 * required view by id, casts it into the matching field on the target, and gives the back and
 * publish views debouncing click listeners that both call onViewClicked. unbind later clears the
 * four view fields, so bind must run before those fields are read.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class LiveBroadCastActivity$$ViewBinder<T extends LiveBroadCastActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A single lookup serves both the ivBack field and its click listener; the description
        // string names what needed this id if the view is absent.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Back and publish both land in the same onViewClicked, which tells them apart by
                // view id.
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'"), R.id.rv, "field 'mRecyclerView'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
        ((View) finder.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to their views.
        target.ivBack = null;
        target.tvTitle = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
