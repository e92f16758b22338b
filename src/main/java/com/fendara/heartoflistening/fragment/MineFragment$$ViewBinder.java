/*
 * Connects MineFragment's view fields and click handling to its inflated layout. bind looks up
 * each view by resource id in source through the ButterKnife finder and stores it in the matching
 * field of the target. For clickable views it also attaches a listener that forwards to
 * target.onClickViewed, which picks the action by the view's id. unbind only clears the stored
 * fields, so after it the fragment's asynchronous callbacks must null-check any view they touch,
 * as MineFragment does with tv_red_dot, llRole, sv_state and swipe.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.ielse.view.SwitchView;

import com.fendara.heartoflistening.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with an error naming the field or method given in the description string, rather than leaving
   * a null field. The single local view is reused for each id that both fills a field and gets a
   * listener, so each castView must run before view is reassigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClickViewed'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the current one. A click that gets through then also passes through
    // SingleClickAspect inside onClickViewed before any action runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // Views bound without a listener are only read or updated by the fragment: swipe gets its
    // refresh listener in MineFragment.initView, and tv_red_dot gets its text in getMesNum.
    target.swipe = finder.castView(finder.<View>findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onClickViewed'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // tvUserId and tvStatus are text-only fields that MineFragment.initViews fills from the
    // server's UserData.
    target.tvUserId = finder.castView(finder.<View>findRequiredView(source, R.id.tv_id, "field 'tvUserId'"), R.id.tv_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tv_concern, "field 'tvConcern' and method 'onClickViewed'");
    target.tvConcern = finder.castView(view, R.id.tv_concern, "field 'tvConcern'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClickViewed'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // ll_vip, rl_news and tv_login are switched between shown and hidden by getallData, depending
    // on SpUtils.isLogin.
    target.ll_vip = finder.castView(finder.<View>findRequiredView(source, R.id.ll_vip, "field 'll_vip'"), R.id.ll_vip, "field 'll_vip'");
    target.tvStatus = finder.castView(finder.<View>findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tv_red_dot = finder.castView(finder.<View>findRequiredView(source, R.id.tv_red_dot, "field 'tv_red_dot'"), R.id.tv_red_dot, "field 'tv_red_dot'");
    view = finder.findRequiredView(source, R.id.iv_news, "field 'iv_news' and method 'onClickViewed'");
    target.iv_news = finder.castView(view, R.id.iv_news, "field 'iv_news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // llRole also serves as the fragment's test that views are still bound: upData calls initViews
    // only while llRole is non-null.
    target.llRole = finder.castView(finder.<View>findRequiredView(source, R.id.ll_role, "field 'llRole'"), R.id.ll_role, "field 'llRole'");
    view = finder.findRequiredView(source, R.id.ll_my_order_user, "field 'll_my_order_user' and method 'onClickViewed'");
    target.ll_my_order_user = finder.castView(view, R.id.ll_my_order_user, "field 'll_my_order_user'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onClickViewed'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onClickViewed'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // sv_state has both this click listener and the touch listener added in
    // MineFragment.initListener. When the user is logged out, that touch listener returns true and
    // consumes the touch, so this click path does not run.
    view = finder.findRequiredView(source, R.id.sv_state, "field 'sv_state' and method 'onClickViewed'");
    target.sv_state = finder.castView(view, R.id.sv_state, "field 'sv_state'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // When getSign or SignObserver marks the user as signed in, they call setClickable(false) on
    // tvQiandao, after which this listener receives no more taps.
    view = finder.findRequiredView(source, R.id.tv_qiandao, "field 'tvQiandao' and method 'onClickViewed'");
    target.tvQiandao = finder.castView(view, R.id.tv_qiandao, "field 'tvQiandao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_jinbi, "field 'llJinbi' and method 'onClickViewed'");
    target.llJinbi = finder.castView(view, R.id.ll_jinbi, "field 'llJinbi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    target.rl_news = finder.castView(finder.<View>findRequiredView(source, R.id.rl_news, "field 'rl_news'"), R.id.rl_news, "field 'rl_news'");
    // From here on the views get only a click listener and no field, so MineFragment cannot read
    // them and unbind has nothing to clear for them. Each one still needs a matching case in
    // onClickViewedAroundBody for the tap to do anything.
    view = finder.findRequiredView(source, R.id.ll_cjwt, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yjfk, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_state, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shiming, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fabu, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_guankan, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yugao, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_huifang, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chongzhi, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kefu, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_renwu, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shezhi, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_order, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhibo, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  /**
   * Clears exactly the set of fields that bind assigned; the click listeners are not removed. Any
   * field added to bind should also be nulled here, because the fragment's null checks rely on it.
   */
  @Override
  public void unbind(T target) {
    target.ivHead = null;
    target.swipe = null;
    target.tvLevel = null;
    target.tvUserId = null;
    target.tvConcern = null;
    target.tvFans = null;
    target.ll_vip = null;
    target.tvStatus = null;
    target.tv_red_dot = null;
    target.iv_news = null;
    target.llRole = null;
    target.ll_my_order_user = null;
    target.tvNick = null;
    target.tv_login = null;
    target.sv_state = null;
    target.tvQiandao = null;
    target.llJinbi = null;
    target.rl_news = null;
  }
}
