/*
 * Binds eleven view fields of the live-publishing form and routes the clicks through one debounced
 * listener to onClickViewed. Text inputs and labels are only stored. The cover, add and close
 * images are both stored and clickable. Back, the label row, the time row and submit get only the
 * listener. unbind nulls the eleven stored fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * Fills the form's view fields and wires the seven click ids to onClickViewed. findRequiredView
 * fails if an id is missing from the layout.
 */
public class PublishLiveActivity$$ViewBinder<T extends PublishLiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Shared by all seven clickable views, so a tap on one blocks taps on the others until the
        // re-enable posted to the main thread runs.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickViewed(clickedView);
            }
        };
        // Each lookup throws with the quoted description if the id is absent, so every one of
        // these ids must exist in the inflated layout.
        target.edtiTitle = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_title, "field 'edtiTitle'"), R.id.edit_title, "field 'edtiTitle'");
        target.editIntroduce = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_introduce, "field 'editIntroduce'"), R.id.edit_introduce, "field 'editIntroduce'");
        // The local view carries the found view into both the field cast and setOnClickListener,
        // so these two calls must stay paired with the lookup just above them.
        View view = (View) finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickViewed'");
        target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view.setOnClickListener(click);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClickViewed'");
        target.tvAdd = (ImageView) finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        view.setOnClickListener(click);
        target.tvLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
        // The live and voice fee inputs are stored as editText1 and editText2, in that order,
        // while the message fee gets its own named field below.
        target.editText1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_live_fee, "field 'editText1'"), R.id.edit_live_fee, "field 'editText1'");
        target.editText2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_voice_fee, "field 'editText2'"), R.id.edit_voice_fee, "field 'editText2'");
        view = (View) finder.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'onClickViewed'");
        target.img_close = (ImageView) finder.castView(view, R.id.img_close, "field 'img_close'");
        view.setOnClickListener(click);
        target.editMessageFee = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_message_fee, "field 'editMessageFee'"), R.id.edit_message_fee, "field 'editMessageFee'");
        ((View) finder.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'")).setOnClickListener(click);
        ((View) finder.findRequiredView(source, R.id.rl_label, "method 'onClickViewed'")).setOnClickListener(click);
        ((View) finder.findRequiredView(source, R.id.rl_time, "method 'onClickViewed'")).setOnClickListener(click);
        ((View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClickViewed'")).setOnClickListener(click);
    }

    /**
     * Only the eleven stored fields are cleared; the four listener-only views were never kept in
     * the target.
     */
    @Override
    public void unbind(T target) {
        target.edtiTitle = null;
        target.editIntroduce = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvAdd = null;
        target.tvLabel = null;
        target.editText1 = null;
        target.editText2 = null;
        target.img_close = null;
        target.editMessageFee = null;
    }
}
