/*
 * Binds TestResultActivity's layout views to its fields and sends clicks on iv_more and tv_finish
 * to onClickViewed. unbind clears the same six fields. bind must run after the layout exists,
 * because findRequiredView fails when an id is missing and uses the quoted description in its
 * error.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

// Generated code from Butter Knife. Do not modify!
public class TestResultActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.TestResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // Each lookup-then-cast pair fills one field. castView converts the view to the field's
    // declared type, so a widget of another type fails here.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd'");
    target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
    // iv_more is both a field and a click target, so the same view gets a listener right after its
    // cast.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClickViewed'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    // DebouncingOnClickListener filters repeated clicks across these listeners, before
    // onClickViewed adds its own single-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // tv_finish has no field, so only its listener is attached.
    view = finder.findRequiredView(source, R.id.tv_finish, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.tvContent = null;
    target.tv_score = null;
    target.ivAd = null;
    target.iv_more = null;
  }
}
