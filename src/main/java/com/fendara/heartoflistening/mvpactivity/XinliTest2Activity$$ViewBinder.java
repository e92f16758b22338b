/*
 * Binds the activity's views from its layout: bind looks up each required view by id and casts it
 * into the matching field. It also attaches debouncing click listeners on iv_share and tv_start,
 * and both call onClickViewed. unbind clears the five view fields again, and the listeners set on
 * the views are left as they are.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class XinliTest2Activity$$ViewBinder<T extends XinliTest2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    // iv_share is looked up once and used for both the field and its click listener, which is why
    // the lookup message names both uses.
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClickViewed'");
    target.iv_share = (ImageView) finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.tv_start, "method 'onClickViewed'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.iv_share = null;
  }
}
