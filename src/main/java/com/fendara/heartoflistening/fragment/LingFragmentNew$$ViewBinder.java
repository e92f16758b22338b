/*
 * Connects the fragment's inflated layout to its fields and sends taps on seven of those views to
 * the fragment's onViewClicked handler. bind looks up each view by resource id through the finder,
 * casts it to the field's type and stores it on the target. Views that take taps also get a
 * debouncing listener. unbind clears all fourteen fields so the fragment stops referring to the
 * views. bind has to run after the layout exists and before the fragment reads any of these
 * fields.
 */
package com.fendara.heartoflistening.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LingFragmentNew$$ViewBinder<T extends LingFragmentNew> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings given to the finder name the field and handler, so a missing or
   * wrongly typed view can be reported by name. The local view is reused for every lookup, so each
   * listener must be attached before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head_user, "field 'ivHeadUser' and method 'onViewClicked'");
    target.ivHeadUser = finder.castView(view, R.id.iv_head_user, "field 'ivHeadUser'");
    // The debouncing listener drops a tap that follows too closely on the previous one, then
    // passes the view to onViewClicked, which picks the action from the view's id. All seven
    // tappable views share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle gets no listener. The same is true of tvHuzhu, rcvHuati and the container views
    // below.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_xuan, "field 'ivXuan' and method 'onViewClicked'");
    target.ivXuan = finder.castView(view, R.id.iv_xuan, "field 'ivXuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zhuanjia, "field 'ivZhuanjia' and method 'onViewClicked'");
    target.ivZhuanjia = finder.castView(view, R.id.iv_zhuanjia, "field 'ivZhuanjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine' and method 'onViewClicked'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huzhu, "field 'tvHuzhu'");
    target.tvHuzhu = finder.castView(view, R.id.tv_huzhu, "field 'tvHuzhu'");
    view = finder.findRequiredView(source, R.id.tv_huati_more, "field 'tvHuatiMore' and method 'onViewClicked'");
    target.tvHuatiMore = finder.castView(view, R.id.tv_huati_more, "field 'tvHuatiMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_huati, "field 'rcvHuati'");
    target.rcvHuati = finder.castView(view, R.id.rcv_huati, "field 'rcvHuati'");
    // ablAppBar, magicIndicator, viewpager and swipelayout are the views the fragment configures
    // in initView and initListener, so they have to be bound before those methods run.
    view = finder.findRequiredView(source, R.id.ablAppBar, "field 'ablAppBar'");
    target.ablAppBar = finder.castView(view, R.id.ablAppBar, "field 'ablAppBar'");
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_fabu, "field 'ivFabu' and method 'onViewClicked'");
    target.ivFabu = finder.castView(view, R.id.iv_fabu, "field 'ivFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource id swipe is stored in a field named swipelayout. Because the two names differ,
    // renaming either one means updating this line too.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipelayout'");
    target.swipelayout = finder.castView(view, R.id.swipe, "field 'swipelayout'");
  }

  /**
   * Clears exactly the fields that bind filled. A field added to bind must also be cleared here,
   * or the fragment keeps holding the old view.
   */
  @Override public void unbind(T target) {
    target.ivHeadUser = null;
    target.tvTitle = null;
    target.ivSearch = null;
    target.ivXuan = null;
    target.ivZhuanjia = null;
    target.ivMine = null;
    target.tvHuzhu = null;
    target.tvHuatiMore = null;
    target.rcvHuati = null;
    target.ablAppBar = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.ivFabu = null;
    target.swipelayout = null;
  }
}
