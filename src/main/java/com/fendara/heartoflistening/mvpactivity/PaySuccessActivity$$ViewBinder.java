/*
 * Wires PaySuccessActivity's four view fields to views found in the source. Clicks on the
 * check-order, info and back views are routed to onViewClicked. bind must run after the layout
 * holds these ids, because every lookup is required. unbind clears the same four fields so the
 * activity stops holding the views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_check_order, "field 'tv_check_order' and method 'onViewClicked'");
    target.tv_check_order = finder.castView(view, R.id.tv_check_order, "field 'tv_check_order'");
    // Each of the three clickable views gets its own debouncing listener. All of them pass the
    // clicked view on, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info' and method 'onViewClicked'");
    target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tv_check_order = null;
    target.tv_info = null;
    target.ivBack = null;
  }
}
