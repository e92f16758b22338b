/*
 * Connects the activity's view fields and click handling to the inflated layout. bind looks up
 * each required id in source, casts the view to the field's type and stores it on target. For the
 * ten ids that have a handler, it also attaches a debouncing click listener that forwards to
 * target.onViewClicked. unbind sets every field that bind assigned back to null, so it only makes
 * sense after bind, and any later read of those fields on the activity sees null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * T is bounded to ReadDetailNewActivity so that bind and unbind can assign the activity's
 * package-private view fields directly, without reflection.
 */
public class ReadDetailNewActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.ReadDetailNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener, so the listener is
    // attached to exactly the view instance that was stored on the target.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView casts to the field's declared type, so a layout change that swaps a view's class
    // must also change the matching field type.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onViewClicked once. Every wired view shares that one
    // handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need a field are found and cast in a single expression, with no listener
    // attached.
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvTitle1 = finder.castView(finder.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'"), R.id.tv_title1, "field 'tvTitle1'");
    target.tv_comment = finder.castView(finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'"), R.id.tv_comment, "field 'tv_comment'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvPushTime = finder.castView(finder.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime'"), R.id.tv_push_time, "field 'tvPushTime'");
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'ivGuanzhu' and method 'onViewClicked'");
    target.ivGuanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'ivGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDec = finder.castView(finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'"), R.id.tv_dec, "field 'tvDec'");
    // tv_commit is both stored and wired, because onViewClickedBody sends the reply from its tap.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onViewClicked'");
    target.tv_commit = finder.castView(view, R.id.tv_commit, "field 'tv_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The webView field is declared as NoScrollWebView, so the view at R.id.webView must be that
    // class or the cast fails.
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.tvUnclock = finder.castView(finder.findRequiredView(source, R.id.tv_unclock, "field 'tvUnclock'"), R.id.tv_unclock, "field 'tvUnclock'");
    view = finder.findRequiredView(source, R.id.ll_fee, "field 'llFee' and method 'onViewClicked'");
    target.llFee = finder.castView(view, R.id.ll_fee, "field 'llFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_wv = finder.castView(finder.findRequiredView(source, R.id.ll_wv, "field 'll_wv'"), R.id.ll_wv, "field 'll_wv'");
    target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.iv_zixunshi_head, "field 'ivZixunshiHead' and method 'onViewClicked'");
    target.ivZixunshiHead = finder.castView(view, R.id.iv_zixunshi_head, "field 'ivZixunshiHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZixunshiName = finder.castView(finder.findRequiredView(source, R.id.tv_zixunshi_name, "field 'tvZixunshiName'"), R.id.tv_zixunshi_name, "field 'tvZixunshiName'");
    target.llZixunshiInfo = finder.castView(finder.findRequiredView(source, R.id.ll_zixunshi_info, "field 'llZixunshiInfo'"), R.id.ll_zixunshi_info, "field 'llZixunshiInfo'");
    // rcvRead is bound to R.id.rcv_about rather than an id matching its name, so renaming either
    // the field or the layout id means changing both arguments on this line.
    target.rcvRead = finder.castView(finder.findRequiredView(source, R.id.rcv_about, "field 'rcvRead'"), R.id.rcv_about, "field 'rcvRead'");
    target.rcvComment = finder.castView(finder.findRequiredView(source, R.id.rcv_comment, "field 'rcvComment'"), R.id.rcv_comment, "field 'rcvComment'");
    target.etReply = finder.castView(finder.findRequiredView(source, R.id.et_reply, "field 'etReply'"), R.id.et_reply, "field 'etReply'");
    target.tvLiuyan = finder.castView(finder.findRequiredView(source, R.id.tv_liuyan, "field 'tvLiuyan'"), R.id.tv_liuyan, "field 'tvLiuyan'");
    target.tvRedDot1 = finder.castView(finder.findRequiredView(source, R.id.tv_red_dot1, "field 'tvRedDot1'"), R.id.tv_red_dot1, "field 'tvRedDot1'");
    view = finder.findRequiredView(source, R.id.rl_liuyan, "field 'rlLiuyan' and method 'onViewClicked'");
    target.rlLiuyan = finder.castView(view, R.id.rl_liuyan, "field 'rlLiuyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZan = finder.castView(finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'"), R.id.tv_zan, "field 'tvZan'");
    target.tvRedDot2 = finder.castView(finder.findRequiredView(source, R.id.tv_red_dot2, "field 'tvRedDot2'"), R.id.tv_red_dot2, "field 'tvRedDot2'");
    view = finder.findRequiredView(source, R.id.rl_zan, "field 'rlZan' and method 'onViewClicked'");
    target.rlZan = finder.castView(view, R.id.rl_zan, "field 'rlZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShare = finder.castView(finder.findRequiredView(source, R.id.tv_share, "field 'tvShare'"), R.id.tv_share, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlReply is stored but gets no listener here; taps inside it are handled by the views it
    // contains.
    target.rlReply = finder.castView(finder.findRequiredView(source, R.id.rl_reply, "field 'rlReply'"), R.id.rl_reply, "field 'rlReply'");
    target.ll_down = finder.castView(finder.findRequiredView(source, R.id.ll_down, "field 'll_down'"), R.id.ll_down, "field 'll_down'");
    target.ll_comment = finder.castView(finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'"), R.id.ll_comment, "field 'll_comment'");
    view = finder.findRequiredView(source, R.id.rl_shoucang, "field 'rl_shoucang' and method 'onViewClicked'");
    target.rl_shoucang = finder.castView(view, R.id.rl_shoucang, "field 'rl_shoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_shoucang = finder.castView(finder.findRequiredView(source, R.id.tv_shoucang, "field 'tv_shoucang'"), R.id.tv_shoucang, "field 'tv_shoucang'");
  }

  /**
   * Clears the same 36 fields that bind sets, leaving the activity with no view references. The
   * listeners are not removed and stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tv_comment = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPushTime = null;
    target.ivGuanzhu = null;
    target.tvDec = null;
    target.tv_commit = null;
    target.webView = null;
    target.tvPrice = null;
    target.tvUnclock = null;
    target.llFee = null;
    target.ll_wv = null;
    target.tvType = null;
    target.ivZixunshiHead = null;
    target.tvZixunshiName = null;
    target.llZixunshiInfo = null;
    target.rcvRead = null;
    target.rcvComment = null;
    target.etReply = null;
    target.tvLiuyan = null;
    target.tvRedDot1 = null;
    target.rlLiuyan = null;
    target.tvZan = null;
    target.tvRedDot2 = null;
    target.rlZan = null;
    target.tvShare = null;
    target.rlShare = null;
    target.rlReply = null;
    target.ll_down = null;
    target.ll_comment = null;
    target.rl_shoucang = null;
    target.tv_shoucang = null;
  }
}
