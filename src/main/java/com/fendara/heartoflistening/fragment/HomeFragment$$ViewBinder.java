/*
 * ButterKnife binder for HomeFragment. bind assigns the four required TextViews to the fragment's
 * fields and attaches a DebouncingOnClickListener to ll1, ll2 and iv_search, each of which
 * forwards the clicked view to onClickViewed. unbind clears only the TextView fields; the click
 * listeners stay on the views.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the error raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_divide1, "field 'tvDivide1'");
    target.tvDivide1 = finder.castView(view, R.id.tv_divide1, "field 'tvDivide1'");
    view = finder.findRequiredView(source, R.id.tv_divide2, "field 'tvDivide2'");
    target.tvDivide2 = finder.castView(view, R.id.tv_divide2, "field 'tvDivide2'");
    view = finder.findRequiredView(source, R.id.ll1, "method 'onClickViewed'");
    // ButterKnife's debouncing listener filters quick repeat clicks before onClickViewed, which
    // then applies the SingleClickAspect check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
    target.tvDivide1 = null;
    target.tvDivide2 = null;
  }
}
