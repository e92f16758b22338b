/*
 * Binds eight views of the order screen from the source into the target's fields, failing through
 * findRequiredView if an ID is absent and through castView if a view has the wrong type. The back
 * button and the withdraw text also get debouncing click listeners that both forward to
 * onViewClicked, which tells them apart by view ID. unbind sets all eight fields back to null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class MyOrderActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, for use in the error raised
        // when the view is absent.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before an earlier
        // click's re-enable post has run, and hands the others to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
        // Same pattern as the back button: this view fills tvTixian and sends its clicks to the
        // same onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
        target.tvTixian = finder.castView(view, R.id.tv_tixian, "field 'tvTixian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        // The view with ID vp goes into the field viewPager, so IDs and field names do not have to
        // match.
        view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.vp, "field 'viewPager'");
    }

    @Override public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.tvTime = null;
        target.tvMoney = null;
        target.tvTixian = null;
        target.tabs = null;
        target.viewPager = null;
    }
}
