/*
 * Connects the four XinliVideoActivity view fields to views found in source by id, and nulls them
 * on unbind. Each lookup goes through findRequiredView and then castView, so a missing id or a
 * view of the wrong type fails at bind time, not at first use.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class XinliVideoActivity$$ViewBinder<T extends XinliVideoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tabLayout, "field \'tabLayout\'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabLayout, "field \'tabLayout\'");
        view = (View) finder.findRequiredView(source, R.id.vp, "field \'viewPager\'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.vp, "field \'viewPager\'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field \'tvTitle\'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field \'ivBack\'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.tvTitle = null;
        target.ivBack = null;
    }
}
