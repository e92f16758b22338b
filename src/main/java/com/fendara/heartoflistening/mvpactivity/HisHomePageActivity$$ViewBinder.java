/*
 * Connects HisHomePageActivity's annotated view fields and its click handler to the inflated
 * layout. bind finds each view by resource id in source, casts it to the field's type and stores
 * it on the target. Four of those views also get a click listener that forwards to onViewClicked.
 * unbind clears the same fields, and the activity's null checks on mRefreshLayout rely on that
 * clearing to notice that its views are gone.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * The bound T lets one binder serve the activity or any subclass of it, since every field is
 * reached through target.
 */
public class HisHomePageActivity$$ViewBinder<T extends HisHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are bound in the order listed below. A view missing from the layout makes
   * findRequiredView fail, and the quoted text names the field and method that needed it, so the
   * failure points at the broken binding. Fields bound before a failed lookup stay set on the
   * target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target, not view, so
    // reassigning view does not change which handler runs.
    View view;
    view = finder.findRequiredView(source, R.id.tv_guanzhu, "field 'tvGuanzhu' and method 'onViewClicked'");
    target.tvGuanzhu = finder.castView(view, R.id.tv_guanzhu, "field 'tvGuanzhu'");
    // DebouncingOnClickListener ignores a click that follows another before the main thread lets
    // clicks through again, so a double tap reaches onViewClicked once. p0 is the clicked view,
    // whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sixin, "field 'tvSixin' and method 'onViewClicked'");
    target.tvSixin = finder.castView(view, R.id.tv_sixin, "field 'tvSixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu_count, "field 'tvGuanzhuCount'");
    target.tvGuanzhuCount = finder.castView(view, R.id.tv_guanzhu_count, "field 'tvGuanzhuCount'");
    view = finder.findRequiredView(source, R.id.tv_guanzhu1, "field 'tvGuanzhu1'");
    target.tvGuanzhu1 = finder.castView(view, R.id.tv_guanzhu1, "field 'tvGuanzhu1'");
    view = finder.findRequiredView(source, R.id.tv_fensi_count, "field 'tvFensiCount'");
    target.tvFensiCount = finder.castView(view, R.id.tv_fensi_count, "field 'tvFensiCount'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'");
    target.ivVip = finder.castView(view, R.id.iv_vip, "field 'ivVip'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_top, "field 'tvTitleTop'");
    target.tvTitleTop = finder.castView(view, R.id.tv_title_top, "field 'tvTitleTop'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar, app bar, indicator and pager bound here are wired together by the activity's
    // initView and initListener.
    view = finder.findRequiredView(source, R.id.tb_Toolbar, "field 'tbToolbar'");
    target.tbToolbar = finder.castView(view, R.id.tb_Toolbar, "field 'tbToolbar'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.abl_AppBar, "field 'ablAppBar'");
    target.ablAppBar = finder.castView(view, R.id.abl_AppBar, "field 'ablAppBar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'll_bg'");
    target.ll_bg = finder.castView(view, R.id.ll_bg, "field 'll_bg'");
    view = finder.findRequiredView(source, R.id.rl_guanzhu, "field 'rl_guanzhu'");
    target.rl_guanzhu = finder.castView(view, R.id.rl_guanzhu, "field 'rl_guanzhu'");
    view = finder.findRequiredView(source, R.id.rl_fensi, "field 'rl_fensi'");
    target.rl_fensi = finder.castView(view, R.id.rl_fensi, "field 'rl_fensi'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_layout, "field 'mRefreshLayout'");
  }

  /**
   * Nulls every field that bind assigned, 21 in all, but leaves the click listeners on the views.
   * A network reply that lands later sees null fields instead of the views of a finished screen.
   */
  @Override
  public void unbind(T target) {
    target.tvGuanzhu = null;
    target.tvSixin = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvGuanzhuCount = null;
    target.tvGuanzhu1 = null;
    target.tvFensiCount = null;
    target.ivHead = null;
    target.ivVip = null;
    target.ivBack = null;
    target.tvTitleTop = null;
    target.ivShare = null;
    target.tbToolbar = null;
    target.magicIndicator = null;
    target.ablAppBar = null;
    target.viewpager = null;
    target.ll_bg = null;
    target.rl_guanzhu = null;
    target.rl_fensi = null;
    target.ll_top = null;
    target.mRefreshLayout = null;
  }
}
