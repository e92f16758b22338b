/*
 * Binds the five views of MyFansActivity's layout into its fields by id. It looks each one up
 * through the ButterKnife finder and casts it to the field's type. unbind clears all five fields
 * again.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyFansActivity$$ViewBinder<T extends MyFansActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the layout lacks the id. A
        // layout without any one of these five views therefore cannot be bound.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the activity's references to its views after unbinding.
        target.ivBack = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.tvTitle = null;
        target.ivMore = null;
    }
}
