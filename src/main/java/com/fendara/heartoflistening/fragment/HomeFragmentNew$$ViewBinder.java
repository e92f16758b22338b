/*
 * Connects HomeFragmentNew's views to its fields and to its click handler for ButterKnife. bind
 * looks up each id in source through the Finder, casts the view to the field's type and stores it
 * on the target. Most clickable views also get a debouncing listener that forwards to
 * target.onViewClicked, where the view id picks the action. unbind clears the same fields so the
 * fragment drops its view references. bind must run on an inflated layout before any of these
 * fields is read.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * The type bound lets one binder serve HomeFragmentNew and any subclass, because every field is
 * written and cleared through T.
 */
public class HomeFragmentNew$$ViewBinder<T extends HomeFragmentNew> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, with the description string in its message, when an id is not found
   * in source, so each id below must exist in the inflated layout. The local view is reused for
   * every lookup, so each listener must be attached before the next lookup replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'bgaBanner'");
    // castView checks the found view against the field's declared type, so a layout element of the
    // wrong class fails here during binding rather than at its first use.
    target.bgaBanner = finder.castView(view, R.id.banner, "field 'bgaBanner'");
    view = finder.findRequiredView(source, R.id.tv_xlzb, "field 'tvXlzb' and method 'onViewClicked'");
    target.tvXlzb = finder.castView(view, R.id.tv_xlzb, "field 'tvXlzb'");
    // The debouncing listener drops further clicks until the current one has been handled, and
    // only then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler, so the View passed in is the only
        // thing that tells onViewClicked which action to take.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xlsp, "field 'tvXlsp' and method 'onViewClicked'");
    target.tvXlsp = finder.castView(view, R.id.tv_xlsp, "field 'tvXlsp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xlcs, "field 'tvXlcs' and method 'onViewClicked'");
    target.tvXlcs = finder.castView(view, R.id.tv_xlcs, "field 'tvXlcs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yljy, "field 'tvYljy' and method 'onViewClicked'");
    target.tvYljy = finder.castView(view, R.id.tv_yljy, "field 'tvYljy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_user_head_top, "field 'ivUserHeadTop' and method 'onViewClicked'");
    target.ivUserHeadTop = finder.castView(view, R.id.iv_user_head_top, "field 'ivUserHeadTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    // ll_search and iv_search, bound at the end, lead to the same action in the fragment's click
    // body.
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTop gets a field but no listener; the fragment's setTop switches its visibility against
    // rlDown.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.iv_user_head_down, "field 'ivUserHeadDown' and method 'onViewClicked'");
    target.ivUserHeadDown = finder.castView(view, R.id.iv_user_head_down, "field 'ivUserHeadDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yuyue, "field 'tvYuyue' and method 'onViewClicked'");
    target.tvYuyue = finder.castView(view, R.id.tv_yuyue, "field 'tvYuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onViewClicked'");
    target.tvTest = finder.castView(view, R.id.tv_test, "field 'tvTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
    target.tvLive = finder.castView(view, R.id.tv_live, "field 'tvLive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_down, "field 'rlDown'");
    target.rlDown = finder.castView(view, R.id.rl_down, "field 'rlDown'");
    // The toolbar, app bar and the tip row below it are read for their heights by the fragment's
    // app bar offset listener, so they need fields but no clicks.
    view = finder.findRequiredView(source, R.id.tb_Toolbar, "field 'tbToolbar'");
    target.tbToolbar = finder.castView(view, R.id.tb_Toolbar, "field 'tbToolbar'");
    view = finder.findRequiredView(source, R.id.abl_AppBar, "field 'ablAppBar'");
    target.ablAppBar = finder.castView(view, R.id.abl_AppBar, "field 'ablAppBar'");
    view = finder.findRequiredView(source, R.id.ll_top_tip, "field 'll_top_tip'");
    target.ll_top_tip = finder.castView(view, R.id.ll_top_tip, "field 'll_top_tip'");
    // swipe_layout is the field the fragment's network callbacks null-check before stopping the
    // refresh spinner, which works because unbind sets it back to null.
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'");
    target.swipe_layout = finder.castView(view, R.id.swipe_layout, "field 'swipe_layout'");
    view = finder.findRequiredView(source, R.id.rcv_live, "field 'rcvLive'");
    target.rcvLive = finder.castView(view, R.id.rcv_live, "field 'rcvLive'");
    view = finder.findRequiredView(source, R.id.tv_live_more, "field 'tvLiveMore' and method 'onViewClicked'");
    target.tvLiveMore = finder.castView(view, R.id.tv_live_more, "field 'tvLiveMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_help_more, "field 'tvHelpMore' and method 'onViewClicked'");
    target.tvHelpMore = finder.castView(view, R.id.tv_help_more, "field 'tvHelpMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_help, "field 'rvHelp'");
    target.rvHelp = finder.castView(view, R.id.rv_help, "field 'rvHelp'");
    view = finder.findRequiredView(source, R.id.tv_teacher_more, "field 'tvTeacherMore' and method 'onViewClicked'");
    target.tvTeacherMore = finder.castView(view, R.id.tv_teacher_more, "field 'tvTeacherMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_teacher, "field 'rvTeacher'");
    target.rvTeacher = finder.castView(view, R.id.rv_teacher, "field 'rvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_test_more, "field 'tvTestMore' and method 'onViewClicked'");
    // tvTestMore is wired like the other links, but in the click body it reloads the first page of
    // tests instead of opening a screen.
    target.tvTestMore = finder.castView(view, R.id.tv_test_more, "field 'tvTestMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_test, "field 'rcvTest'");
    target.rcvTest = finder.castView(view, R.id.rcv_test, "field 'rcvTest'");
    view = finder.findRequiredView(source, R.id.rcv_tuijian, "field 'rcv_tuijian'");
    target.rcv_tuijian = finder.castView(view, R.id.rcv_tuijian, "field 'rcv_tuijian'");
    view = finder.findRequiredView(source, R.id.tv_read_more, "field 'tvReadMore' and method 'onViewClicked'");
    target.tvReadMore = finder.castView(view, R.id.tv_read_more, "field 'tvReadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rcv_top_kecheng is the floating label row; the fragment moves it below the status bar in
    // initView and shows or hides it while scrolling.
    view = finder.findRequiredView(source, R.id.rcv_top_kecheng, "field 'rcv_top_kecheng'");
    target.rcv_top_kecheng = finder.castView(view, R.id.rcv_top_kecheng, "field 'rcv_top_kecheng'");
    view = finder.findRequiredView(source, R.id.tv_kecheng_more, "field 'tv_kecheng_more' and method 'onViewClicked'");
    target.tv_kecheng_more = finder.castView(view, R.id.tv_kecheng_more, "field 'tv_kecheng_more'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_read, "field 'rcvRead'");
    target.rcvRead = finder.castView(view, R.id.rcv_read, "field 'rcvRead'");
    view = finder.findRequiredView(source, R.id.rv_kecheng_type, "field 'rv_kecheng_type'");
    target.rv_kecheng_type = finder.castView(view, R.id.rv_kecheng_type, "field 'rv_kecheng_type'");
    view = finder.findRequiredView(source, R.id.rv_kecheng, "field 'rv_kecheng'");
    target.rv_kecheng = finder.castView(view, R.id.rv_kecheng, "field 'rv_kecheng'");
    view = finder.findRequiredView(source, R.id.nsv_scrollview, "field 'nsv_scrollview'");
    target.nsv_scrollview = finder.castView(view, R.id.nsv_scrollview, "field 'nsv_scrollview'");
    view = finder.findRequiredView(source, R.id.ll_reply, "field 'll_reply'");
    // ll_reply is bound only so the fragment's scroll listener can measure where it sits on
    // screen.
    target.ll_reply = finder.castView(view, R.id.ll_reply, "field 'll_reply'");
    // iv_search is looked up only to attach a listener and never stored, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; listeners set in bind stay on the views.
   * Afterwards fields such as bgaBanner and swipe_layout read null, which the fragment's late
   * network callbacks check before touching them.
   */
  @Override public void unbind(T target) {
    target.bgaBanner = null;
    target.tvXlzb = null;
    target.tvXlsp = null;
    target.tvXlcs = null;
    target.tvYljy = null;
    target.ivUserHeadTop = null;
    target.ll_search = null;
    target.llTop = null;
    target.ivUserHeadDown = null;
    target.tvYuyue = null;
    target.tvTest = null;
    target.tvLive = null;
    target.rlDown = null;
    target.tbToolbar = null;
    target.ablAppBar = null;
    target.ll_top_tip = null;
    target.swipe_layout = null;
    target.rcvLive = null;
    target.tvLiveMore = null;
    target.tvHelpMore = null;
    target.rvHelp = null;
    target.tvTeacherMore = null;
    target.rvTeacher = null;
    target.tvTestMore = null;
    target.rcvTest = null;
    target.rcv_tuijian = null;
    target.tvReadMore = null;
    target.rcv_top_kecheng = null;
    target.tv_kecheng_more = null;
    target.rcvRead = null;
    target.rv_kecheng_type = null;
    target.rv_kecheng = null;
    target.nsv_scrollview = null;
    target.ll_reply = null;
  }
}
