/*
 * Binds the activity's views by resource id into its package-visible fields and wires the three
 * clickable views (back, start, share) to the activity's single onViewClicked handler. The
 * activity's views come from `source` through the Finder. unbind undoes bind by clearing the same
 * eleven fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class XinliTest2NewActivity2$$ViewBinder<T extends XinliTest2NewActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so every view listed in bind must
    // exist in the layout; the quoted description only feeds that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, then forwards to onViewClicked, which picks the action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'");
    target.tvDec = finder.castView(view, R.id.tv_dec, "field 'tvDec'");
    view = finder.findRequiredView(source, R.id.rcv_about, "field 'rcvAbout'");
    target.rcvAbout = finder.castView(view, R.id.rcv_about, "field 'rcvAbout'");
    view = finder.findRequiredView(source, R.id.rcv_comment, "field 'rcvComment'");
    target.rcvComment = finder.castView(view, R.id.rcv_comment, "field 'rcvComment'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the third and last clickable view; back, start and share all route to the same
    // onViewClicked method.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field assigned in bind so the activity keeps no view references after unbinding;
   * a field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvTitle1 = null;
    target.ivCover = null;
    target.tvDec = null;
    target.rcvAbout = null;
    target.rcvComment = null;
    target.tvStart = null;
    target.iv_share = null;
  }
}
