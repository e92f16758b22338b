/*
 * Connects SysMsgActivity's views. bind finds each required view by id, casts it into the matching
 * field and gives the back button a debouncing listener that calls onViewClicked. unbind nulls the
 * same five fields, so the activity keeps no view references after that.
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

public class SysMsgActivity$$ViewBinder<T extends SysMsgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout. The text names the field
        // and method so the failure message points at them.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops taps that come too soon after another one. onViewClicked
        // then filters the tap again through SingleClickAspect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'"), R.id.refresh, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind( T target) {
        // After this runs, mRefreshLayout is null, which is why the request callbacks in
        // SysMsgActivity check it before stopping the spinner.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.recyclerView = null;
        target.mRefreshLayout = null;
    }
}
