/*
 * Binds the layout's views to ReaderDetailActivity's fields and click handlers through
 * ButterKnife. bind looks each view up by id in the source and casts it into the matching field of
 * the target. For the seven clickable views it also attaches a debouncing listener that forwards
 * to onClickViewed, and unbind later nulls the seventeen fields. bind has to run after the layout
 * is inflated, because every lookup is required.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class ReaderDetailActivity$$ViewBinder<T extends ReaderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for each lookup, so each listener has to be attached right after its
    // own findRequiredView, before the next lookup overwrites the variable.
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The description
    // string names the field and the method for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickViewed'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. doClick then
    // hands the clicked view to onClickViewed, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_yuyue, "field 'tv_yuyue' and method 'onClickViewed'");
    target.tv_yuyue = finder.castView(view, R.id.tv_yuyue, "field 'tv_yuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guanzhu, "field 'll_guanzhu' and method 'onClickViewed'");
    target.ll_guanzhu = finder.castView(view, R.id.ll_guanzhu, "field 'll_guanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onClickViewed'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_head_top, "field 'iv_head_top'");
    target.iv_head_top = finder.castView(view, R.id.iv_head_top, "field 'iv_head_top'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_guanzhu, "field 'iv_guanzhu'");
    target.iv_guanzhu = finder.castView(view, R.id.iv_guanzhu, "field 'iv_guanzhu'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    target.tv_guanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tv_guanzhu'");
    view = finder.findRequiredView(source, R.id.tv_push_time, "field 'tvPushTime'");
    target.tvPushTime = finder.castView(view, R.id.tv_push_time, "field 'tvPushTime'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onClickViewed'");
    target.tvDianzan = finder.castView(view, R.id.tv_dianzan, "field 'tvDianzan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fee, "field 'llFee' and method 'onClickViewed'");
    target.llFee = finder.castView(view, R.id.ll_fee, "field 'llFee'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // tv_unclock gets a listener but no field. onClickViewed handles it the same way as ll_fee.
    view = finder.findRequiredView(source, R.id.tv_unclock, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views. Reading
   * these fields after unbind gives null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvArticleTitle = null;
    target.tv_yuyue = null;
    target.ll_guanzhu = null;
    target.ll_share = null;
    target.ivHead = null;
    target.iv_head_top = null;
    target.tvName = null;
    target.iv_guanzhu = null;
    target.tv_guanzhu = null;
    target.tvPushTime = null;
    target.tvDianzan = null;
    target.llFee = null;
    target.tvPrice = null;
    target.webView = null;
    target.scrollView = null;
  }
}
