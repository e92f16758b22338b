/*
 * Wires MyLingTingBiActivity to its layout: bind fills five view fields and gives tv_zhuanchu and
 * iv_back click listeners that both call onClickViewed, and unbind nulls the fields.
 * findRequiredView throws if an id is absent and castView checks the view type, using the quoted
 * text in the error message.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * UI绑定类文件
 */

public class MyLingTingBiActivity$$ViewBinder<T extends MyLingTingBiActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvLingtingbi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lingtingbi, "field 'tvLingtingbi'"), R.id.tv_lingtingbi, "field 'tvLingtingbi'");
        target.tvShouyi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shouyi, "field 'tvShouyi'"), R.id.tv_shouyi, "field 'tvShouyi'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'"), R.id.tabs, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp, "field 'viewPager'"), R.id.vp, "field 'viewPager'");
        View view = (View) finder.findRequiredView(source, R.id.tv_zhuanchu, "field 'tvZhuanchu' and method 'onClickViewed'");
        target.tvZhuanchu = (TextView) finder.castView(view, R.id.tv_zhuanchu, "field 'tvZhuanchu'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before its posted
        // re-enable runs, so a fast double tap reaches onClickViewed once; onClickViewed then
        // passes the click through SingleClickAspect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
        // iv_back has no field, so this view is looked up only to attach its listener, and unbind
        // has nothing of it to clear.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClickViewed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViewed(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvLingtingbi = null;
        target.tvShouyi = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvZhuanchu = null;
    }
}
