/*
 * Binds LingFragment's tab bar, publish button and pager. bind finds each required view by id,
 * casts it to the field's type and assigns it to the target. unbind sets all three fields back to
 * null, so the fragment stops referencing the old layout.
 */
package com.fendara.heartoflistening.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class LingFragment$$ViewBinder<T extends LingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
        target.tabLayout = (TabLayout) finder.castView(view, R.id.tabs, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.iv_fabu, "field 'iv_fabu'");
        target.iv_fabu = (ImageView) finder.castView(view, R.id.iv_fabu, "field 'iv_fabu'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.iv_fabu = null;
        target.viewPager = null;
    }
}
