/*
 * Connects the eight XinliTestActivity view fields to views found in source by id, and clears them
 * again on unbind. Each field is looked up with findRequiredView and then converted with castView,
 * which gives the field name for error messages. The activity fields stay null until bind runs, so
 * code that uses them must run after it.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fendara.heartoflistening.R;

public class XinliTestActivity$$ViewBinder<T extends XinliTestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, rather than
        // leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field \'ivBack\'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View) finder.findRequiredView(source, R.id.banner, "field \'bgaBanner\'");
        target.bgaBanner = (BGABanner) finder.castView(view, R.id.banner, "field \'bgaBanner\'");
        view = (View) finder.findRequiredView(source, R.id.discovery_marqueeView, "field \'viewFlipper\'");
        target.viewFlipper = (ViewFlipper) finder.castView(view, R.id.discovery_marqueeView, "field \'viewFlipper\'");
        view = (View) finder.findRequiredView(source, R.id.ll_add, "field \'linearLayout\'");
        target.linearLayout = (LinearLayout) finder.castView(view, R.id.ll_add, "field \'linearLayout\'");
        view = (View) finder.findRequiredView(source, R.id.tabs, "field \'tabLayout\'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabs, "field \'tabLayout\'");
        view = (View) finder.findRequiredView(source, R.id.banner_card, "field \'banner_card\'");
        target.banner_card = (CardView) finder.castView(view, R.id.banner_card, "field \'banner_card\'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field \'viewPager\'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field \'viewPager\'");
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvTitle = null;
        target.bgaBanner = null;
        target.viewFlipper = null;
        target.linearLayout = null;
        target.tabLayout = null;
        target.banner_card = null;
        target.viewPager = null;
    }
}
