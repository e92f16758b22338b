/*
 * Connects HelpDetailActivity's view fields to the views of its layout, and later releases them.
 * bind looks up each id through the supplied ButterKnife.Finder, casts the view to the field's
 * type and stores it on the target. For nine ids it also installs a DebouncingOnClickListener
 * whose doClick passes the tapped view to target.onViewClicked, which then picks the action by
 * view id. unbind sets every field that bind assigned back to null, so the fields hold views only
 * between a bind call and the matching unbind call.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * T is bounded to HelpDetailActivity so bind and unbind can read and write the activity's
 * package-private fields directly; every field touched here must stay non-private with the same
 * name and a compatible type.
 */
public class HelpDetailActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.HelpDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds the views in layout order, reusing one local view variable for each lookup. Each
   * setOnClickListener call has to come right after its own findRequiredView, before view is
   * reassigned, or the listener would land on the next view. findRequiredView fails instead of
   * returning null when an id is absent from source. The description text names the field and
   * method, so the failure message points at the binding that broke.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // iv_back is both a stored field and a click source, so its description names the field and
    // the onViewClicked method.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Each listener captures the final target, not the view, so all nine clickable ids reach the
    // same onViewClicked entry point. DebouncingOnClickListener ignores clicks that follow one
    // another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title and the other ids without a click method are only looked up, cast and stored, and
    // their description names just the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime'");
    target.tvPushTime = finder.castView(view, R.id.tv_push_time, "field 'tvPushTime'");
    view = finder.findRequiredView(source, R.id.tv_cotent, "field 'tvCotent'");
    target.tvCotent = finder.castView(view, R.id.tv_cotent, "field 'tvCotent'");
    view = finder.findRequiredView(source, R.id.layout_nine_grid, "field 'layoutNineGrid'");
    target.layoutNineGrid = finder.castView(view, R.id.layout_nine_grid, "field 'layoutNineGrid'");
    // iv_cai is clickable, but the iv_zan view next to it is not. The like tap is taken by the
    // enclosing ll_zan layout, bound further down.
    view = finder.findRequiredView(source, R.id.iv_cai, "field 'ivCai' and method 'onViewClicked'");
    target.ivCai = finder.castView(view, R.id.iv_cai, "field 'ivCai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan'");
    target.tvDianzan = finder.castView(view, R.id.tv_dianzan, "field 'tvDianzan'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuanfa, "field 'tvZhuanfa' and method 'onViewClicked'");
    target.tvZhuanfa = finder.castView(view, R.id.tv_zhuanfa, "field 'tvZhuanfa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_fabu, "field 'llMyFabu'");
    target.llMyFabu = finder.castView(view, R.id.ll_my_fabu, "field 'llMyFabu'");
    view = finder.findRequiredView(source, R.id.iv_head_zixunshi, "field 'ivHeadZixunshi'");
    target.ivHeadZixunshi = finder.castView(view, R.id.iv_head_zixunshi, "field 'ivHeadZixunshi'");
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_zixunshi, "field 'tvNameZixunshi'");
    target.tvNameZixunshi = finder.castView(view, R.id.tv_name_zixunshi, "field 'tvNameZixunshi'");
    view = finder.findRequiredView(source, R.id.tv_time_and_type, "field 'tvTimeAndType'");
    target.tvTimeAndType = finder.castView(view, R.id.tv_time_and_type, "field 'tvTimeAndType'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_user_comment, "field 'tvUserComment'");
    target.tvUserComment = finder.castView(view, R.id.tv_user_comment, "field 'tvUserComment'");
    view = finder.findRequiredView(source, R.id.iv_zan_caina, "field 'ivZanCaina'");
    target.ivZanCaina = finder.castView(view, R.id.iv_zan_caina, "field 'ivZanCaina'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_caina, "field 'tvDianzanCaina'");
    target.tvDianzanCaina = finder.castView(view, R.id.tv_dianzan_caina, "field 'tvDianzanCaina'");
    view = finder.findRequiredView(source, R.id.ll_zan_caina, "field 'llZanCaina' and method 'onViewClicked'");
    target.llZanCaina = finder.castView(view, R.id.ll_zan_caina, "field 'llZanCaina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_caina, "field 'llCaina'");
    target.llCaina = finder.castView(view, R.id.ll_caina, "field 'llCaina'");
    // The field name differs from the id: the view with id rcv_reply is stored in mRvRecycler.
    // Renaming either the field or the id means changing both this lookup and the matching line in
    // unbind.
    view = finder.findRequiredView(source, R.id.rcv_reply, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rcv_reply, "field 'mRvRecycler'");
    // The view field is declared as plain View, so the found view is assigned directly, with no
    // castView step.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_price keeps its id-style name, so the description string and the field assignment both
    // use tv_price as written.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'rlReply'");
    target.rlReply = finder.castView(view, R.id.rl_reply, "field 'rlReply'");
    view = finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'");
    target.superLikeLayout = finder.castView(view, R.id.super_like_layout, "field 'superLikeLayout'");
  }

  /**
   * Nulls the same 35 fields in the same order as bind, so the activity no longer holds the views
   * once its layout is released. The click listeners set on those views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.iv_delete = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPushTime = null;
    target.tvCotent = null;
    target.layoutNineGrid = null;
    target.ivCai = null;
    target.ivZan = null;
    target.tvDianzan = null;
    target.llZan = null;
    target.tvZhuanfa = null;
    target.llMyFabu = null;
    target.ivHeadZixunshi = null;
    target.ivTip = null;
    target.rlHead = null;
    target.tvNameZixunshi = null;
    target.tvTimeAndType = null;
    target.llTop = null;
    target.rlTop = null;
    target.tvUserComment = null;
    target.ivZanCaina = null;
    target.tvDianzanCaina = null;
    target.llZanCaina = null;
    target.llCaina = null;
    target.mRvRecycler = null;
    target.view = null;
    target.etReply = null;
    target.tvCommit = null;
    target.tv_price = null;
    target.rlReply = null;
    target.superLikeLayout = null;
  }
}
