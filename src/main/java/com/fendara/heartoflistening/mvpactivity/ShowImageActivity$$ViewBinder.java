/*
 * Wires ShowImageActivity's two view fields from its layout. bind looks up the pager and counter
 * views by id and fails through ButterKnife's finder if either is missing or of the wrong type.
 * unbind clears both references so the activity no longer holds the views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class ShowImageActivity$$ViewBinder<T extends ShowImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.tvCount = null;
  }
}
