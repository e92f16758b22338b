/*
 * Binds PublishLingActivity's views from its layout. bind looks up each required view by id and
 * casts it into the matching field on the target. For the back icon, the tag row and the next
 * button it also attaches a DebouncingOnClickListener that forwards the click to onViewClicked.
 * unbind nulls the same nine fields, so the activity must not touch them after unbind or before
 * bind.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * T is any PublishLingActivity subtype, so the binder writes the fields directly without
 * reflection.
 */
public class PublishLingActivity$$ViewBinder<T extends PublishLingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, so the lookup failure message
    // says what needed a missing id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // All three click views share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one expression, since the View itself is
    // not needed again.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivMore = finder.castView(finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
    target.etTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.rl_tip, "field 'rlTip' and method 'onViewClicked'");
    target.rlTip = finder.castView(view, R.id.rl_tip, "field 'rlTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvPicture = finder.castView(finder.findRequiredView(source, R.id.rcv_picture, "field 'rcvPicture'"), R.id.rcv_picture, "field 'rcvPicture'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"), R.id.tv_tip, "field 'tv_tip'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, releasing the activity's references to the view
    // tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.etTitle = null;
    target.etContent = null;
    target.rlTip = null;
    target.rcvPicture = null;
    target.tvNext = null;
    target.tv_tip = null;
  }
}
