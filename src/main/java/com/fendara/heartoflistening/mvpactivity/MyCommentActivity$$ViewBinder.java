/*
 * Connects MyCommentActivity's layout to its view fields and click handler, and releases them
 * again. bind looks up each id in source through the finder, casts the view to its field's type
 * and stores it on the target. A missing id stops binding with an error that includes the given
 * description. The back icon and the confirm text both get a debouncing listener that forwards to
 * onViewClicked, which tells them apart by view id. unbind nulls the same eleven fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is quoted in the error raised when the id is absent. The local view
    // is reused for every lookup, so each listener must be attached before view is reassigned.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the clicked view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time_and_type, "field 'tvTimeAndType'");
    target.tvTimeAndType = finder.castView(view, R.id.tv_time_and_type, "field 'tvTimeAndType'");
    view = finder.findRequiredView(source, R.id.tv_manyi, "field 'tvManyi'");
    target.tvManyi = finder.castView(view, R.id.tv_manyi, "field 'tvManyi'");
    view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment'");
    target.tvUserComment = finder.castView(view, R.id.tv_user_comment, "field 'tvUserComment'");
    view = finder.findRequiredView(source, R.id.rcv_tip, "field 'rcvTip'");
    target.rcvTip = finder.castView(view, R.id.rcv_tip, "field 'rcvTip'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // This shares onViewClicked with the back icon, so any new clickable view needs its own case
    // in the id switch.
    view = finder.findRequiredView(source, R.id.tv_comfrim, "field 'tvComfrim' and method 'onViewClicked'");
    target.tvComfrim = finder.castView(view, R.id.tv_comfrim, "field 'tvComfrim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every field that bind set, so the target no longer references its views. Listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTimeAndType = null;
    target.tvManyi = null;
    target.tvUserComment = null;
    target.rcvTip = null;
    target.etComment = null;
    target.tvComfrim = null;
  }
}
