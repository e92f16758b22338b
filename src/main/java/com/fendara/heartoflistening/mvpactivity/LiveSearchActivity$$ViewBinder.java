/*
 * Wires the search screen's layout into a LiveSearchActivity instance. bind looks up each view by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. It also gives four views click listeners that all forward to the target's single
 * onViewClicked handler. unbind reverses this by clearing every field that bind set, so the
 * activity drops its view references. bind must run before the activity touches any of these
 * fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class LiveSearchActivity$$ViewBinder<T extends LiveSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required: findRequiredView fails when the id is absent from source, and
     * castView fails when the view has another type. The quoted field name goes into the failure
     * message, so the broken binding can be identified.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
        // The local view is reused for each clickable view because that view must be both stored
        // in a field and given a listener; read-only views are cast inline instead.
        View view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        // The debouncing listener drops clicks that arrive too close together before they reach
        // onViewClicked, which then applies its own single-click check. The same pattern repeats
        // for tv_cancle, iv_delete_histroy and tv_like_change.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = (TextView) finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchBlock = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.search_block, "field 'searchBlock'"), R.id.search_block, "field 'searchBlock'");
        view = (View) finder.findRequiredView(source, R.id.iv_delete_histroy, "field 'ivDeleteHistroy' and method 'onViewClicked'");
        target.ivDeleteHistroy = (ImageView) finder.castView(view, R.id.iv_delete_histroy, "field 'ivDeleteHistroy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvHistroy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_histroy, "field 'rcvHistroy'"), R.id.rcv_histroy, "field 'rcvHistroy'");
        target.llHistroy = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_histroy, "field 'llHistroy'"), R.id.ll_histroy, "field 'llHistroy'");
        target.rcvHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_hot, "field 'rcvHot'"), R.id.rcv_hot, "field 'rcvHot'");
        view = (View) finder.findRequiredView(source, R.id.tv_like_change, "field 'tvLikeChange' and method 'onViewClicked'");
        target.tvLikeChange = (TextView) finder.castView(view, R.id.tv_like_change, "field 'tvLikeChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcvLike = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_like, "field 'rcvLike'"), R.id.rcv_like, "field 'rcvLike'");
        target.llHotSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hot_search, "field 'llHotSearch'"), R.id.ll_hot_search, "field 'llHotSearch'");
        target.llLike = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
        target.llSearchTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_top, "field 'llSearchTop'"), R.id.ll_search_top, "field 'llSearchTop'");
        target.llSearchResult = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_result, "field 'llSearchResult'"), R.id.ll_search_result, "field 'llSearchResult'");
        target.tabs_search = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabs_search, "field 'tabs_search'"), R.id.tabs_search, "field 'tabs_search'");
        // The field viewpager is bound to the id viewpager_search, so renaming either side must
        // keep this pairing.
        target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager_search, "field 'viewpager'"), R.id.viewpager_search, "field 'viewpager'");
    }

    /**
     * Sets each of the sixteen fields assigned in bind back to null; a field added to bind needs a
     * matching line here.
     */
    public void unbind(T target) {
        target.etSearch = null;
        target.ivSearch = null;
        target.tvCancle = null;
        target.searchBlock = null;
        target.ivDeleteHistroy = null;
        target.rcvHistroy = null;
        target.llHistroy = null;
        target.rcvHot = null;
        target.tvLikeChange = null;
        target.rcvLike = null;
        target.llHotSearch = null;
        target.llLike = null;
        target.llSearchTop = null;
        target.llSearchResult = null;
        target.tabs_search = null;
        target.viewpager = null;
    }
}
