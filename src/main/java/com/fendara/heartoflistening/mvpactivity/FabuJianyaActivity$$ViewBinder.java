/*
 * Connects FabuJianyaActivity to its layout. bind looks up each view by id, casts it into the
 * matching activity field, and gives the back, submit and label-row views a debouncing listener.
 * Those listeners forward the clicked view to onClickViewed, where the activity picks the action
 * by view id. unbind sets the view fields back to null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * ButterKnife calls bind with the activity as target. T is bounded by FabuJianyaActivity because
 * the fields written here are package-visible members of that class.
 */
public class FabuJianyaActivity$$ViewBinder<T extends FabuJianyaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The local view is reused because, for the clickable views, the same looked-up view is
        // cast into its field and then given the listener.
        View view;
        // findRequiredView fails when the id is absent from the inflated layout. The description
        // text names the field and method so that such a failure points at them.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickViewed'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // DebouncingOnClickListener drops a click that follows another one too quickly, before
        // onClickViewed can see it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvLabel = finder.castView(finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
        target.editTitle = finder.castView(finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'"), R.id.edit_title, "field 'editTitle'");
        target.editLink = finder.castView(finder.findRequiredView(source, R.id.edit_link, "field 'editLink'"), R.id.edit_link, "field 'editLink'");
        target.editDesc = finder.castView(finder.findRequiredView(source, R.id.edit_desc, "field 'editDesc'"), R.id.edit_desc, "field 'editDesc'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickViewed'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
        // Both grids are bound here. The activity sets their layout managers and adapters later,
        // in initView.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.dy_rv, "field 'recyclerView'"), R.id.dy_rv, "field 'recyclerView'");
        target.recyclerViewVideo = finder.castView(finder.findRequiredView(source, R.id.dy_video, "field 'recyclerViewVideo'"), R.id.dy_video, "field 'recyclerViewVideo'");
        // rl_label has no field, only a click handler. For that reason unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.rl_label, "method 'onClickViewed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickViewed(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears only field references. The listeners stay attached to the views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvLabel = null;
        target.editTitle = null;
        target.editLink = null;
        target.editDesc = null;
        target.tvSubmit = null;
        target.recyclerView = null;
        target.recyclerViewVideo = null;
    }
}
