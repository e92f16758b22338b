/*
 * Connects ShiMingActivity's eight view fields to the views in its layout and sends clicks on four
 * of them to onClickViewed. bind looks up each id with findRequiredView, casts the view to the
 * field's type and stores it straight into the target's field, which is why those fields must not
 * be private. unbind only nulls the fields again; the click listeners set in bind stay on the
 * views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class ShiMingActivity$$ViewBinder<T extends ShiMingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails when the id is missing and uses the quoted description in its
        // message, so the layout has to contain every id bound here.
        view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
        target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
        view = finder.findRequiredView(source, R.id.edit_sfz, "field 'editSFZ'");
        target.editSFZ = finder.castView(view, R.id.edit_sfz, "field 'editSFZ'");
        view = finder.findRequiredView(source, R.id.iv_zm, "field 'ivSFZZM' and method 'onClickViewed'");
        target.ivSFZZM = finder.castView(view, R.id.iv_zm, "field 'ivSFZZM'");
        // The listener goes on the view just cast, before view is reused for the next id; the
        // front photo, back photo, back arrow and submit views all share onClickViewed, which
        // tells them apart by id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // p0 is the clicked view, passed on so the activity can switch on its id.
                        target.onClickViewed(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_fm, "field 'ivSFZFM' and method 'onClickViewed'");
        target.ivSFZFM = finder.castView(view, R.id.iv_fm, "field 'ivSFZFM'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickViewed(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickViewed'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickViewed(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClickViewed'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClickViewed(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Must clear the same eight fields bind set, so the target no longer holds the views.
        target.editName = null;
        target.editSFZ = null;
        target.ivSFZZM = null;
        target.ivSFZFM = null;
        target.editPhone = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSubmit = null;
    }
}
