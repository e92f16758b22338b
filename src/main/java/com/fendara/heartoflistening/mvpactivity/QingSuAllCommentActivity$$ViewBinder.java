/*
 * Connects QingSuAllCommentActivity's annotated fields to the views in its layout and sends clicks
 * back to it. bind looks up each id in source, casts the found view to the field's type and stores
 * it on the target. For the four ids that also name onViewClicked, it attaches a debouncing
 * listener that forwards the click. unbind later clears every field that bind set, so the activity
 * must be bound before any field is used, and fields read after unbind are null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.sum.slike.SuperLikeLayout;

/**
 * The bound T lets one binder serve any subclass of the activity, since it only touches fields and
 * the click method declared there.
 */
public class QingSuAllCommentActivity$$ViewBinder<T extends QingSuAllCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error built from the quoted description when an id is absent
    // from the layout, so every view listed here must exist; castView likewise reports a view of
    // the wrong type.
    View view;
    // The view is kept in a local because it is both stored in the field and given a click
    // listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener is a first filter on repeated taps; onViewClicked then applies its
    // own single-click check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method are looked up and cast in one expression; each call repeats the
    // description because each reports its own error.
    target.tvTitleTop = finder.castView(finder.findRequiredView(source, R.id.tv_title_top, "field 'tvTitleTop'"), R.id.tv_title_top, "field 'tvTitleTop'");
    target.rlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'"), R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPushTime = finder.castView(finder.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime'"), R.id.tv_push_time, "field 'tvPushTime'");
    target.tvCotent = finder.castView(finder.findRequiredView(source, R.id.tv_cotent, "field 'tvCotent'"), R.id.tv_cotent, "field 'tvCotent'");
    target.ivCainaLike = finder.castView(finder.findRequiredView(source, R.id.iv_caina_like, "field 'ivCainaLike'"), R.id.iv_caina_like, "field 'ivCainaLike'");
    target.tvLikeCountCaina = finder.castView(finder.findRequiredView(source, R.id.tv_like_count_caina, "field 'tvLikeCountCaina'"), R.id.tv_like_count_caina, "field 'tvLikeCountCaina'");
    view = finder.findRequiredView(source, R.id.ll_like_caina, "field 'llLikeCaina' and method 'onViewClicked'");
    target.llLikeCaina = finder.castView(view, R.id.ll_like_caina, "field 'llLikeCaina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_count_caina, "field 'tvCommentCountCaina' and method 'onViewClicked'");
    target.tvCommentCountCaina = finder.castView(view, R.id.tv_comment_count_caina, "field 'tvCommentCountCaina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_all_comment_count, "field 'tvAllCommentCount'"), R.id.tv_all_comment_count, "field 'tvAllCommentCount'");
    target.rcvHuisheng = finder.castView(finder.findRequiredView(source, R.id.rcv_huisheng, "field 'rcvHuisheng'"), R.id.rcv_huisheng, "field 'rcvHuisheng'");
    target.llAllHuisheng = finder.castView(finder.findRequiredView(source, R.id.ll_all_huisheng, "field 'llAllHuisheng'"), R.id.ll_all_huisheng, "field 'llAllHuisheng'");
    target.tvTuijian = finder.castView(finder.findRequiredView(source, R.id.tv_tuijian, "field 'tvTuijian'"), R.id.tv_tuijian, "field 'tvTuijian'");
    target.rcvTuijian = finder.castView(finder.findRequiredView(source, R.id.rcv_tuijian, "field 'rcvTuijian'"), R.id.rcv_tuijian, "field 'rcvTuijian'");
    target.swipe = finder.castView(finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    target.super_like_layout = finder.castView(finder.findRequiredView(source, R.id.super_like_layout, "field 'super_like_layout'"), R.id.super_like_layout, "field 'super_like_layout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the views, and any late callback in the activity then sees
    // null; the activity's refresh callbacks test swipe for null before touching it.
    target.ivBack = null;
    target.tvTitleTop = null;
    target.rlTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPushTime = null;
    target.tvCotent = null;
    target.ivCainaLike = null;
    target.tvLikeCountCaina = null;
    target.llLikeCaina = null;
    target.tvCommentCountCaina = null;
    target.tvAllCommentCount = null;
    target.rcvHuisheng = null;
    target.llAllHuisheng = null;
    target.tvTuijian = null;
    target.rcvTuijian = null;
    target.swipe = null;
    target.super_like_layout = null;
  }
}
