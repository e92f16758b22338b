/*
 * Connects the fragment's five view fields to the views with matching ids in the inflated layout,
 * and clears them again. bind looks up each id through ButterKnife's Finder and casts the view to
 * the field's type; unbind sets the same five fields back to null, after which the fragment's null
 * checks on mRefreshLayout take effect.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

@SuppressWarnings("unchecked")
public class XinliTestNewFragment$$ViewBinder<T extends XinliTestNewFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView throws, naming the field in its message, when an id is absent from source,
     * so the layout must contain all five ids.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.rb_choose1, "field 'rb_choose1'");
        target.rb_choose1 = (RadioButton) finder.castView(view, R.id.rb_choose1, "field 'rb_choose1'");
        view = (View) finder.findRequiredView(source, R.id.rb_choose2, "field 'rb_choose2'");
        target.rb_choose2 = (RadioButton) finder.castView(view, R.id.rb_choose2, "field 'rb_choose2'");
        view = (View) finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        target.ll_top = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'll_top'");
    }

    public void unbind(T target) {
        target.recyclerView = null;
        target.mRefreshLayout = null;
        target.rb_choose1 = null;
        target.rb_choose2 = null;
        target.ll_top = null;
    }
}
