/*
 * Binds the four views of the article list screen from the layout into the target's fields, and
 * clears them again on unbind. Each view is looked up by id in source and then cast to its field's
 * type. The quoted field name appears only in the error raised when the id is missing or the view
 * has another type.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class ArticleListActivity$$ViewBinder<T extends ArticleListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //recyclerview
        View mRecyclerViewView = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(mRecyclerViewView, R.id.recycle_view, "field 'mRecyclerView'");

        View tvTitleView = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(tvTitleView, R.id.tv_title, "field 'tvTitle'");
        View swipeView = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = (SwipeRefreshLayout) finder.castView(swipeView, R.id.swipe, "field 'swipe'");
        View ivBackView = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(ivBackView, R.id.iv_back, "field 'ivBack'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references means the target no longer holds views from a layout that is
        // gone; the fields stay null until bind runs again.
        target.mRecyclerView = null;
        target.tvTitle = null;
        target.swipe = null;
        target.ivBack = null;
    }
}
