/*
 * Looks up each required view in the source, casts it into the matching ComfirmOrderActivity
 * field, and attaches one shared click listener to the four tappable views. unbind clears the ten
 * fields. A missing id makes findRequiredView fail while binding, with the quoted description in
 * the message.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * Binds the order screen's views. iv_back, rl_lingting, rl_wechat_pay and tv_pay send their
 * clicks to onViewClicked; rl_lingting, rl_wechat_pay and tv_pay have no field.
 */
public class ComfirmOrderActivity$$ViewBinder<T extends ComfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single listener instance serves all four views; onViewClicked tells them apart by view id,
    // so sharing it does not change what the activity receives.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // iv_back is both stored in a field and given the listener, so its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'");
    target.tvDuration = finder.castView(view, R.id.tv_duration, "field 'tvDuration'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_lingtingbi, "field 'tvLingtingbi'");
    target.tvLingtingbi = finder.castView(view, R.id.tv_lingtingbi, "field 'tvLingtingbi'");
    view = finder.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay'");
    target.tvWechatPay = finder.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'");
    // These rows and the pay button are looked up only to attach the listener, but
    // findRequiredView still fails if an id is missing.
    view = finder.findRequiredView(source, R.id.rl_lingting, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rl_wechat_pay, "method 'onViewClicked'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvDuration = null;
    target.tvMoney = null;
    target.tvLingtingbi = null;
    target.tvWechatPay = null;
  }
}
