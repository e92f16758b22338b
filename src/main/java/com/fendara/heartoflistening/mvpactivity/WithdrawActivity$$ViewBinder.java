/*
 * Binds WithdrawActivity's sixteen views by resource id and sends clicks on six of them to
 * onViewClicked: back, all, the three payment radio buttons and submit. Each of those listeners is
 * a DebouncingOnClickListener, which suppresses repeated clicks in quick succession before they
 * reach the activity. unbind clears every bound field.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class WithdrawActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required, so a layout missing any of these ids makes bind fail instead of
    // leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener captures target (hence final) and passes the clicked view along, so
    // onViewClicked tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.edit_num, "field 'editNum'");
    target.editNum = finder.castView(view, R.id.edit_num, "field 'editNum'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on all three radio buttons reach onViewClicked, which sets their checked states by
    // hand.
    view = finder.findRequiredView(source, R.id.rb_ali, "field 'rbAli' and method 'onViewClicked'");
    target.rbAli = finder.castView(view, R.id.rb_ali, "field 'rbAli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat' and method 'onViewClicked'");
    target.rbWechat = finder.castView(view, R.id.rb_wechat, "field 'rbWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_card, "field 'rbCard' and method 'onViewClicked'");
    target.rbCard = finder.castView(view, R.id.rb_card, "field 'rbCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit also goes through onViewClicked, which then calls withdraw.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener; the activity only reads them or shows and hides them.
    view = finder.findRequiredView(source, R.id.tv_account_type, "field 'tvAccountType'");
    target.tvAccountType = finder.castView(view, R.id.tv_account_type, "field 'tvAccountType'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.edit_bank, "field 'editBank'");
    target.editBank = finder.castView(view, R.id.edit_bank, "field 'editBank'");
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank'");
    target.llBank = finder.castView(view, R.id.ll_bank, "field 'llBank'");
    view = finder.findRequiredView(source, R.id.edit_bank_card, "field 'editBankCard'");
    target.editBankCard = finder.castView(view, R.id.edit_bank_card, "field 'editBankCard'");
    view = finder.findRequiredView(source, R.id.ll_card, "field 'llCard'");
    target.llCard = finder.castView(view, R.id.ll_card, "field 'llCard'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all sixteen fields releases the activity's view references, so fields read after
    // unbind are null.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvMoney = null;
    target.editNum = null;
    target.tvAll = null;
    target.rbAli = null;
    target.rbWechat = null;
    target.rbCard = null;
    target.tvSubmit = null;
    target.tvAccountType = null;
    target.editAccount = null;
    target.editBank = null;
    target.llBank = null;
    target.editBankCard = null;
    target.llCard = null;
  }
}
