/*
 * Connects the views of the hot read detail screen to fields of a HotReadDetailActivity and wires
 * seven of them to its one onViewClicked handler. bind receives a finder and a source to search.
 * It finds each view by id, casts it to the field's declared type and stores it on the target.
 * unbind later clears every field that bind set, so the activity must not use those fields after
 * unbinding. The clickable ids here match the id list in the activity's @OnClick annotation, and
 * each of those clicks also passes through the activity's SingleClickAspect wrapper.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * T extends HotReadDetailActivity, so one binder serves the activity and any subclass. The fields
 * it writes are package-private, so the binder has to sit in the same package.
 */
public class HotReadDetailActivity$$ViewBinder<T extends HotReadDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view local is reused: it holds each clickable view only long enough to assign its field
    // and attach its listener.
    View view;
    // findRequiredView fails with an error naming the field and method in the description string
    // if the id is absent from the layout. A layout edit that drops this id therefore breaks
    // binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The listener forwards the clicked view to onViewClicked, which switches on the view's id.
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one expression; the description string
    // only feeds the error message.
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    target.ivHead = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onViewClicked'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPushTime = finder.castView(finder.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime'"), R.id.tv_push_time, "field 'tvPushTime'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvHotTop = finder.castView(finder.findRequiredView(source, R.id.tv_hot_top, "field 'tvHotTop'"), R.id.tv_hot_top, "field 'tvHotTop'");
    target.tvTitleRead = finder.castView(finder.findRequiredView(source, R.id.tv_title_read, "field 'tvTitleRead'"), R.id.tv_title_read, "field 'tvTitleRead'");
    target.llTop = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    target.tvCotent = finder.castView(finder.findRequiredView(source, R.id.tv_cotent, "field 'tvCotent'"), R.id.tv_cotent, "field 'tvCotent'");
    target.layoutNineGrid = finder.castView(finder.findRequiredView(source, R.id.layout_nine_grid, "field 'layoutNineGrid'"), R.id.layout_nine_grid, "field 'layoutNineGrid'");
    view = finder.findRequiredView(source, R.id.tv_zhuanfa, "field 'tvZhuanfa' and method 'onViewClicked'");
    target.tvZhuanfa = finder.castView(view, R.id.tv_zhuanfa, "field 'tvZhuanfa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = finder.castView(finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.iv_cai, "field 'ivCai' and method 'onViewClicked'");
    target.ivCai = finder.castView(view, R.id.iv_cai, "field 'ivCai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivZan = finder.castView(finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'"), R.id.iv_zan, "field 'ivZan'");
    target.tvDianzan = finder.castView(finder.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan'"), R.id.tv_dianzan, "field 'tvDianzan'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'onViewClicked'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMyFabu = finder.castView(finder.findRequiredView(source, R.id.ll_my_fabu, "field 'llMyFabu'"), R.id.ll_my_fabu, "field 'llMyFabu'");
    // The field mRvRecycler is bound to the id rcv_reply. The field name and the id differ, so
    // search by the id when tracing the layout.
    target.mRvRecycler = finder.castView(finder.findRequiredView(source, R.id.rcv_reply, "field 'mRvRecycler'"), R.id.rcv_reply, "field 'mRvRecycler'");
    // No cast here, because the field is declared as a plain View.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.etReply = finder.castView(finder.findRequiredView(source, R.id.et_reply, "field 'etReply'"), R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlReply = finder.castView(finder.findRequiredView(source, R.id.rl_reply, "field 'rlReply'"), R.id.rl_reply, "field 'rlReply'");
    // initView dereferences several of these fields, such as superLikeLayout and mRvRecycler, so
    // binding has to be done before it is called.
    target.superLikeLayout = finder.castView(finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'"), R.id.super_like_layout, "field 'superLikeLayout'");
  }

  /**
   * Nulls each field that bind assigned. Listeners set on the views are not removed; only the
   * activity's references to the views are dropped.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.iv_delete = null;
    target.tvName = null;
    target.tvPushTime = null;
    target.tvStatus = null;
    target.tvHotTop = null;
    target.tvTitleRead = null;
    target.llTop = null;
    target.tvCotent = null;
    target.layoutNineGrid = null;
    target.tvZhuanfa = null;
    target.tvCount = null;
    target.ivCai = null;
    target.ivZan = null;
    target.tvDianzan = null;
    target.llZan = null;
    target.llMyFabu = null;
    target.mRvRecycler = null;
    target.view = null;
    target.etReply = null;
    target.tvCommit = null;
    target.rlReply = null;
    target.superLikeLayout = null;
  }
}
