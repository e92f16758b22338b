/*
 * Connects YuGaoActivity's fields to the views of its inflated layout and sends clicks on four
 * views to its onViewClicked. bind looks up each id through the Finder as a required view, casts
 * it to the field's type and stores it on the target. unbind later clears those same fields. The
 * two calls work as a pair on one target, and bind needs the layout to exist first, because every
 * lookup here is required.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class YuGaoActivity$$ViewBinder<T extends YuGaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description when the id is absent from the source.
    // Removing any of these views from the layout therefore stops binding for the whole screen
    // instead of leaving one field null.
    view = finder.findRequiredView(source, R.id.pile_head, "field 'pileHead'");
    target.pileHead = finder.castView(view, R.id.pile_head, "field 'pileHead'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.iv_bg_mohu, "field 'iv_bg_mohu'");
    target.iv_bg_mohu = finder.castView(view, R.id.iv_bg_mohu, "field 'iv_bg_mohu'");
    // The description names both the field and the click method because this view is used for
    // both. The listener is attached to the same found view right after the cast.
    view = finder.findRequiredView(source, R.id.iv_tixing, "field 'ivTixing' and method 'onViewClicked'");
    target.ivTixing = finder.castView(view, R.id.iv_tixing, "field 'ivTixing'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_top, "field 'tv_title_top'");
    target.tv_title_top = finder.castView(view, R.id.tv_title_top, "field 'tv_title_top'");
    view = finder.findRequiredView(source, R.id.tb_Toolbar, "field 'tbToolbar'");
    target.tbToolbar = finder.castView(view, R.id.tb_Toolbar, "field 'tbToolbar'");
    view = finder.findRequiredView(source, R.id.abl_AppBar, "field 'ablAppBar'");
    target.ablAppBar = finder.castView(view, R.id.abl_AppBar, "field 'ablAppBar'");
    view = finder.findRequiredView(source, R.id.rcl_all_yugao, "field 'rcvReply'");
    target.rcvReply = finder.castView(view, R.id.rcl_all_yugao, "field 'rcvReply'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
    target.tvMin = finder.castView(view, R.id.tv_min, "field 'tvMin'");
    view = finder.findRequiredView(source, R.id.tv_miao, "field 'tvMiao'");
    target.tvMiao = finder.castView(view, R.id.tv_miao, "field 'tvMiao'");
    view = finder.findRequiredView(source, R.id.tv_kaibo, "field 'tv_kaibo'");
    target.tv_kaibo = finder.castView(view, R.id.tv_kaibo, "field 'tv_kaibo'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
    view = finder.findRequiredView(source, R.id.ll_dec, "field 'll_dec'");
    target.ll_dec = finder.castView(view, R.id.ll_dec, "field 'll_dec'");
    view = finder.findRequiredView(source, R.id.ll_dec_top, "field 'll_dec_top'");
    target.ll_dec_top = finder.castView(view, R.id.ll_dec_top, "field 'll_dec_top'");
    // iv_head gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_head, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nineteen fields set in bind are cleared. The click listeners attached in bind stay
    // on their views.
    target.pileHead = null;
    target.llHead = null;
    target.iv_bg = null;
    target.iv_bg_mohu = null;
    target.ivTixing = null;
    target.ivBack = null;
    target.iv_share = null;
    target.tv_title_top = null;
    target.tbToolbar = null;
    target.ablAppBar = null;
    target.rcvReply = null;
    target.mRefreshLayout = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvMiao = null;
    target.tv_kaibo = null;
    target.ll_time = null;
    target.ll_dec = null;
    target.ll_dec_top = null;
  }
}
