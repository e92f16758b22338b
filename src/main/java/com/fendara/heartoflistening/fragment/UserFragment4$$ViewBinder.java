/*
 * Binds UserFragment4's week and date views, rcv1 to rcv7, the video and voice tabs and the top
 * layout by id, and routes taps on the two tabs to onViewClicked. bind looks up each view with
 * findRequiredView, so a missing id fails at bind time, then casts it to the field's type. unbind
 * sets every bound field back to null.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class UserFragment4$$ViewBinder<T extends UserFragment4> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_week, "field 'rcvWeek'");
    target.rcvWeek = finder.castView(view, R.id.rcv_week, "field 'rcvWeek'");
    view = finder.findRequiredView(source, R.id.rcv_date, "field 'rcvDate'");
    target.rcvDate = finder.castView(view, R.id.rcv_date, "field 'rcvDate'");
    view = finder.findRequiredView(source, R.id.rcv1, "field 'rcv1'");
    target.rcv1 = finder.castView(view, R.id.rcv1, "field 'rcv1'");
    view = finder.findRequiredView(source, R.id.rcv2, "field 'rcv2'");
    target.rcv2 = finder.castView(view, R.id.rcv2, "field 'rcv2'");
    view = finder.findRequiredView(source, R.id.rcv3, "field 'rcv3'");
    target.rcv3 = finder.castView(view, R.id.rcv3, "field 'rcv3'");
    view = finder.findRequiredView(source, R.id.rcv4, "field 'rcv4'");
    target.rcv4 = finder.castView(view, R.id.rcv4, "field 'rcv4'");
    view = finder.findRequiredView(source, R.id.rcv5, "field 'rcv5'");
    target.rcv5 = finder.castView(view, R.id.rcv5, "field 'rcv5'");
    view = finder.findRequiredView(source, R.id.rcv6, "field 'rcv6'");
    target.rcv6 = finder.castView(view, R.id.rcv6, "field 'rcv6'");
    view = finder.findRequiredView(source, R.id.rcv7, "field 'rcv7'");
    target.rcv7 = finder.castView(view, R.id.rcv7, "field 'rcv7'");
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'");
    // Each tab gets its own DebouncingOnClickListener, which passes the tapped view on so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_voice is wired exactly like tv_video; the description names both the field and the
    // method, so a failure message points to either use.
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onViewClicked'");
    target.tvVoice = finder.castView(view, R.id.tv_voice, "field 'tvVoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTop is bound as a field only, with no click handling.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  @Override
  public void unbind(T target) {
    // Nulls all twelve fields so the target holds no views after unbinding; the click listeners
    // stay attached to the views themselves.
    target.rcvWeek = null;
    target.rcvDate = null;
    target.rcv1 = null;
    target.rcv2 = null;
    target.rcv3 = null;
    target.rcv4 = null;
    target.rcv5 = null;
    target.rcv6 = null;
    target.rcv7 = null;
    target.tvVideo = null;
    target.tvVoice = null;
    target.llTop = null;
  }
}
