/*
 * Connects the views of PublishHelpActivity's layout to its fields and sends taps to
 * onViewClicked, using ButterKnife's Finder against a source that is either a view or an activity.
 * bind looks up each id with findRequiredView and casts it to the field's type. For iv_close,
 * tv_commit, iv_picture and rl_lingting it also attaches a click listener that forwards to
 * onViewClicked. unbind nulls the nine fields that bind assigned, so bind must run before any of
 * them is read.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * T is bounded to PublishHelpActivity so the binder can assign the activity's package-level fields
 * and call onViewClicked directly.
 */
public class  PublishHelpActivity$$ViewBinder<T extends PublishHelpActivity> implements ButterKnife.ViewBinder<T> {
    public PublishHelpActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The looked-up view is held in a local so one lookup serves both the field cast and the
        // click listener; the description string is the text ButterKnife reports if the required
        // view is missing.
        View view = (View)finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView)finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the view to
        // onViewClicked, which adds its own filtering through SingleClickAspect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBookCategory = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_book_category, "field 'tvBookCategory'"), R.id.tv_book_category, "field 'tvBookCategory'");
        target.tv_select_price = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_select_price, "field 'tv_select_price'"), R.id.tv_select_price, "field 'tv_select_price'");
        view = (View)finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = (TextView)finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBack = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
        target.etContent = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
        target.dyRv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.dy_rv, "field 'dyRv'"), R.id.dy_rv, "field 'dyRv'");
        view = (View)finder.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
        target.ivPicture = (ImageView)finder.castView(view, R.id.iv_picture, "field 'ivPicture'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLingting = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_lingting, "field 'ivLingting'"), R.id.iv_lingting, "field 'ivLingting'");
        // rl_lingting gets no field, only a click listener; in handleViewClick its id opens the
        // reward dialog.
        view = (View)finder.findRequiredView(source, R.id.rl_lingting, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay attached to their views.
        target.ivClose = null;
        target.tvBookCategory = null;
        target.tv_select_price = null;
        target.tvCommit = null;
        target.rlBack = null;
        target.etContent = null;
        target.dyRv = null;
        target.ivPicture = null;
        target.ivLingting = null;
    }
}
