/*
 * Connects SettingActivity's layout views to its fields and its click handler. bind looks up each
 * id in source, casts the view and stores it on the target. It also routes clicks on tv_tuichu and
 * on the five rows ll1 to ll5 to target.onClickViewed through DebouncingOnClickListener, so all
 * six clicks end in one method that tells them apart by view id.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails bind when the id is missing from the layout, and the description
    // string names the field in that error, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field tvMore is filled from the view with id tv_sex.
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvMore'");
    target.tvMore = finder.castView(view, R.id.tv_sex, "field 'tvMore'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tvCache'");
    target.tvCache = finder.castView(view, R.id.tv_cache, "field 'tvCache'");
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tv_tuichu' and method 'onClickViewed'");
    target.tv_tuichu = finder.castView(view, R.id.tv_tuichu, "field 'tv_tuichu'");
    // tv_tuichu is both stored as a field and given a click listener, which is why its description
    // mentions the field and the method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll5, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll4, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll1, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll2, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll3, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickViewed(clickedView);
      }
    });
  }

  /**
   * Only the five fields are nulled; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMore = null;
    target.tvCache = null;
    target.tv_tuichu = null;
  }
}
