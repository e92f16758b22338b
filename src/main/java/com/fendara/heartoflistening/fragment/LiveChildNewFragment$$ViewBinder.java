/*
 * Binds four views of the fragment's layout to its package-visible fields by id, and lets them go
 * again. bind looks each id up with findRequiredView and then casts it with castView, so a missing
 * view or one of the wrong type makes the Finder throw. The string passed with each call names the
 * field it fills.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class LiveChildNewFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.LiveChildNewFragment> implements ButterKnife.ViewBinder<T> {
 @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
   View view;
   view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
   view = finder.findRequiredView(source, R.id.rv3, "field 'rv3'");
    target.rv3 = (RecyclerView) finder.castView(view, R.id.rv3, "field 'rv3'");
   view = finder.findRequiredView(source, R.id.rl_hide_view, "field 'rl_hide_view'");
    target.rl_hide_view = (RelativeLayout) finder.castView(view, R.id.rl_hide_view, "field 'rl_hide_view'");
   view = finder.findRequiredView(source, R.id.tv_choose_hide, "field 'tv_choose_hide'");
    target.tv_choose_hide = (TextView) finder.castView(view, R.id.tv_choose_hide, "field 'tv_choose_hide'");
 }

 /**
  * Must clear exactly the fields bind sets; a field bound above but not nulled here would keep its
  * view referenced.
  */
 @Override public void unbind(T target) {
    target.mRefreshLayout = null;
    target.rv3 = null;
    target.rl_hide_view = null;
    target.tv_choose_hide = null;
 }
}
