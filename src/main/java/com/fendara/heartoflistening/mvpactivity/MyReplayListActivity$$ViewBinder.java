/*
 * Looks up the replay list's RecyclerView, back button and title by id and stores them on
 * MyReplayListActivity. unbind clears all three, so they are set only between bind and unbind. No
 * listener is attached here: the back click is wired in the activity's initListener.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyReplayListActivity$$ViewBinder<T extends MyReplayListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The RecyclerView comes from id rv. The quoted text names the field if the lookup fails.
        view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
