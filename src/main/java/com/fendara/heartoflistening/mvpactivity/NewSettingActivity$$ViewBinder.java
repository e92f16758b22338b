/*
 * Connects the settings screen's layout views to the activity's fields and sends ten of them to
 * the activity's single onViewClicked handler. bind looks up each view by id in source through the
 * ButterKnife Finder and casts it into the matching field. For each clickable row it also installs
 * a DebouncingOnClickListener that forwards the clicked view. unbind clears the same fourteen
 * fields. bind needs the layout to be in place already, because every lookup is a required one.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class NewSettingActivity$$ViewBinder<T extends NewSettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each block reassigns it before attaching a
        // listener, so each listener goes on the view that was just found.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, and that description names the field and method that expected the view.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a fast double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view forwards to this same handler, which tells them apart by
                // view id.
                target.onViewClicked(clicked);
            }
        });
        // The title, the more icon and the two text labels further down are bound as fields only,
        // with no click handling.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
        target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_jieshao, "field 'llJieshao' and method 'onViewClicked'");
        target.llJieshao = finder.castView(view, R.id.ll_jieshao, "field 'llJieshao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
        target.llAbout = finder.castView(view, R.id.ll_about, "field 'llAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hezuo, "field 'llHezuo' and method 'onViewClicked'");
        target.llHezuo = finder.castView(view, R.id.ll_hezuo, "field 'llHezuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_cookie, "field 'llCookie' and method 'onViewClicked'");
        target.llCookie = finder.castView(view, R.id.ll_cookie, "field 'llCookie'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
        target.llVersion = finder.castView(view, R.id.ll_version, "field 'llVersion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_login_out, "field 'ivLoginOut' and method 'onViewClicked'");
        target.ivLoginOut = finder.castView(view, R.id.iv_login_out, "field 'ivLoginOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
        target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
        // The view with id tv_sex is stored in tvVersion, and the activity writes the version name
        // into that field.
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_sex, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.ll_yixie1, "field 'llYixie1' and method 'onViewClicked'");
        target.llYixie1 = finder.castView(view, R.id.ll_yixie1, "field 'llYixie1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_xieyi2, "field 'llXieyi2' and method 'onViewClicked'");
        target.llXieyi2 = finder.castView(view, R.id.ll_xieyi2, "field 'llXieyi2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Releases every view reference set in bind, so the activity no longer holds its views;
        // the listeners remain attached to the views themselves.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.llPassword = null;
        target.llJieshao = null;
        target.llAbout = null;
        target.llHezuo = null;
        target.llCookie = null;
        target.llVersion = null;
        target.ivLoginOut = null;
        target.tvCache = null;
        target.tvVersion = null;
        target.llYixie1 = null;
        target.llXieyi2 = null;
    }
}
