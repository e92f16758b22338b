/*
 * Looks up each view the activity declares as a bound field, casts it to that field's declared
 * type and stores it on the activity. It then wires the back and buy buttons to the activity's
 * click handler. bind must run once the layout exists, because every lookup goes through
 * findRequiredView, which fails instead of returning null. unbind clears the same fields, so the
 * activity stops holding those views after teardown. Each lookup takes a label naming the field,
 * and for the two clickable views also the method. That label is used in the error raised when a
 * view is missing or has the wrong type.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.fendara.heartoflistening.R;

/**
 * Generic over T so any subclass of VipManangeActivity can use this binder; it touches only fields
 * and the click method declared on VipManangeActivity.
 */
public class VipManangeActivity$$ViewBinder<T extends VipManangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; after each findRequiredView it is cast and copied
    // into the matching field before being overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_no_vip, "field 'ivNoVip'");
    target.ivNoVip = (ImageView) finder.castView(view, R.id.iv_no_vip, "field 'ivNoVip'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'");
    target.ivVip = (ImageView) finder.castView(view, R.id.iv_vip, "field 'ivVip'");
    // This view backs both the ivBack field and a click listener, so its label names both for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onViewClicked,
    // which filters clicks again through SingleClickAspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tb_Toolbar, "field 'tbToolbar'");
    target.tbToolbar = (Toolbar) finder.castView(view, R.id.tb_Toolbar, "field 'tbToolbar'");
    view = finder.findRequiredView(source, R.id.abl_AppBar, "field 'ablAppBar'");
    target.ablAppBar = (AppBarLayout) finder.castView(view, R.id.abl_AppBar, "field 'ablAppBar'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (BGABanner) finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.banner_card, "field 'bannerCard'");
    target.bannerCard = (CardView) finder.castView(view, R.id.banner_card, "field 'bannerCard'");
    view = finder.findRequiredView(source, R.id.rcv_vip_dengji, "field 'rcvVipDengji'");
    target.rcvVipDengji = (RecyclerView) finder.castView(view, R.id.rcv_vip_dengji, "field 'rcvVipDengji'");
    view = finder.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
    target.ivBuy = (ImageView) finder.castView(view, R.id.iv_buy, "field 'ivBuy'");
    // Same handler as the back button; onViewClicked tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_question, "field 'tvMoreQuestion'");
    target.tvMoreQuestion = (TextView) finder.castView(view, R.id.tv_more_question, "field 'tvMoreQuestion'");
    view = finder.findRequiredView(source, R.id.rcl_question, "field 'rclQuestion'");
    target.rclQuestion = (RecyclerView) finder.castView(view, R.id.rcl_question, "field 'rclQuestion'");
  }

  /**
   * Nulls every field that bind assigned; after this, code that checks tvName or bannerCard for
   * null treats the views as gone.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.ivNoVip = null;
    target.tvTime = null;
    target.ivVip = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tbToolbar = null;
    target.ablAppBar = null;
    target.banner = null;
    target.bannerCard = null;
    target.rcvVipDengji = null;
    target.ivBuy = null;
    target.tvMoreQuestion = null;
    target.rclQuestion = null;
  }
}
