/*
 * Connects each required view in the teacher detail layout to its field on a TeacherDetailInfo
 * instance, and sends clicks on five of them to the target's onViewClicked. bind looks each id up
 * through the Finder, casts it to the field's type and stores it, attaching a click listener where
 * a handler is declared. unbind sets the same twenty fields back to null. bind has to run before
 * the activity reads any of these fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * The bound T lets one binder serve TeacherDetailInfo or any subclass, writing its package-visible
 * fields directly.
 */
public class TeacherDetailInfo$$ViewBinder<T extends TeacherDetailInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single reused local holds each looked-up view, so a listener can be attached to the exact
    // view that was just cast and stored.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // description string names the field and method for that failure's message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before
    // forwarding to the target, on top of the single-click aspect that onViewClicked goes through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.rcv_tip, "field 'rcvTip'");
    target.rcvTip = finder.castView(view, R.id.rcv_tip, "field 'rcvTip'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'tvWorkTime'");
    target.tvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'tvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_help_count, "field 'tvHelpCount'");
    target.tvHelpCount = finder.castView(view, R.id.tv_help_count, "field 'tvHelpCount'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tvServiceTime'");
    target.tvServiceTime = finder.castView(view, R.id.tv_service_time, "field 'tvServiceTime'");
    view = finder.findRequiredView(source, R.id.ablAppBar, "field 'ablAppBar'");
    target.ablAppBar = finder.castView(view, R.id.ablAppBar, "field 'ablAppBar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The booking text is the only TextView that also takes clicks; the other click targets are
    // the back icon and three LinearLayout rows.
    view = finder.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue' and method 'onViewClicked'");
    target.tvYuyue = finder.castView(view, R.id.tv_yuyue, "field 'tvYuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu'");
    target.ivGuanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'ivGuanzhu'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    view = finder.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = finder.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All five listeners forward to the same onViewClicked, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.ll_sixin, "field 'll_sixin' and method 'onViewClicked'");
    target.ll_sixin = finder.castView(view, R.id.ll_sixin, "field 'll_sixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the activity keeps no view references
   * after unbinding; the click listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTip = null;
    target.rcvTip = null;
    target.tvWorkTime = null;
    target.tvHelpCount = null;
    target.tvServiceTime = null;
    target.ablAppBar = null;
    target.tabs = null;
    target.recyclerView = null;
    target.tvYuyue = null;
    target.ivGuanzhu = null;
    target.tvGuanzhu = null;
    target.llGuanzhu = null;
    target.ivShare = null;
    target.tvShare = null;
    target.llShare = null;
    target.ll_sixin = null;
  }
}
