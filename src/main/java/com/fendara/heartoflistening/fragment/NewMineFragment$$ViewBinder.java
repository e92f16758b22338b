package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.NestedScrollView;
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

public class NewMineFragment$$ViewBinder<T extends NewMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivNews = finder.castView((View) finder.findRequiredView(source, R.id.iv_news,"field 'ivNews'"),R.id.iv_news,"field 'ivNews'");
    target.tvRedDot = finder.castView((View) finder.findRequiredView(source, R.id.tv_red_dot,"field 'tvRedDot'"),R.id.tv_red_dot,"field 'tvRedDot'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.rl_news,"field 'rl_news' and method 'onViewClicked'");
    target.rl_news = finder.castView(view,R.id.rl_news,"field 'rl_news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.ivHeadNew = finder.castView((View) finder.findRequiredView(source, R.id.iv_head_new,"field 'ivHeadNew'"),R.id.iv_head_new,"field 'ivHeadNew'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name,"field 'tvName'"),R.id.tv_name,"field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_zixunshi_vip,"field 'tvZixunshiVip' and method 'onViewClicked'");
    target.tvZixunshiVip = finder.castView(view,R.id.tv_zixunshi_vip,"field 'tvZixunshiVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.ivGuanzhu = finder.castView((View) finder.findRequiredView(source, R.id.iv_guanzhu,"field 'ivGuanzhu'"),R.id.iv_guanzhu,"field 'ivGuanzhu'");
    target.tvGuanzhuCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_guanzhu_count,"field 'tvGuanzhuCount'"),R.id.tv_guanzhu_count,"field 'tvGuanzhuCount'");
    view = (View) finder.findRequiredView(source, R.id.ll_guanzhu,"field 'llGuanzhu' and method 'onViewClicked'");
    target.llGuanzhu = finder.castView(view,R.id.ll_guanzhu,"field 'llGuanzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.tvFensiCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_fensi_count,"field 'tvFensiCount'"),R.id.tv_fensi_count,"field 'tvFensiCount'");
    view = (View) finder.findRequiredView(source, R.id.ll_zixunshi_fensi,"field 'llZixunshiFensi' and method 'onViewClicked'");
    target.llZixunshiFensi = finder.castView(view,R.id.ll_zixunshi_fensi,"field 'llZixunshiFensi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_login_to_next,"field 'rlLoginToNext' and method 'onViewClicked'");
    target.rlLoginToNext = finder.castView(view,R.id.rl_login_to_next,"field 'rlLoginToNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_qiandao,"field 'ivQiandao' and method 'onViewClicked'");
    target.ivQiandao = finder.castView(view,R.id.iv_qiandao,"field 'ivQiandao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.rlLogin = finder.castView((View) finder.findRequiredView(source, R.id.rl_login,"field 'rlLogin'"),R.id.rl_login,"field 'rlLogin'");
    target.ivHeadNoLogin = finder.castView((View) finder.findRequiredView(source, R.id.iv_head_no_login,"field 'ivHeadNoLogin'"),R.id.iv_head_no_login,"field 'ivHeadNoLogin'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_login,"field 'llNoLogin' and method 'onViewClicked'");
    target.llNoLogin = finder.castView(view,R.id.ll_no_login,"field 'llNoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_goumai,"field 'tvGoumai' and method 'onViewClicked'");
    target.tvGoumai = finder.castView(view,R.id.tv_goumai,"field 'tvGoumai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_fabu,"field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = finder.castView(view,R.id.tv_fabu,"field 'tvFabu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_order,"field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = finder.castView(view,R.id.tv_order,"field 'tvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.tvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_status,"field 'tvStatus'"),R.id.tv_status,"field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.ll_shiming,"field 'llShiming' and method 'onViewClicked'");
    target.llShiming = finder.castView(view,R.id.ll_shiming,"field 'llShiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_lingtingbi,"field 'llLingtingbi' and method 'onViewClicked'");
    target.llLingtingbi = finder.castView(view,R.id.ll_lingtingbi,"field 'llLingtingbi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_vip_guanli,"field 'llVipGuanli' and method 'onViewClicked'");
    target.llVipGuanli = finder.castView(view,R.id.ll_vip_guanli,"field 'llVipGuanli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_share_new,"field 'llShareNew' and method 'onViewClicked'");
    target.llShareNew = finder.castView(view,R.id.ll_share_new,"field 'llShareNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sv_state,"field 'sv_state' and method 'onViewClicked'");
    target.sv_state = finder.castView(view,R.id.sv_state,"field 'sv_state'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_state,"field 'llState' and method 'onViewClicked'");
    target.llState = finder.castView(view,R.id.ll_state,"field 'llState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_yugao,"field 'llYugao' and method 'onViewClicked'");
    target.llYugao = finder.castView(view,R.id.ll_yugao,"field 'llYugao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_zhibo_huifang,"field 'llZhiboHuifang' and method 'onViewClicked'");
    target.llZhiboHuifang = finder.castView(view,R.id.ll_zhibo_huifang,"field 'llZhiboHuifang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_shouyi,"field 'llShouyi' and method 'onViewClicked'");
    target.llShouyi = finder.castView(view,R.id.ll_shouyi,"field 'llShouyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.llRole = finder.castView((View) finder.findRequiredView(source, R.id.ll_role,"field 'llRole'"),R.id.ll_role,"field 'llRole'");
    view = (View) finder.findRequiredView(source, R.id.ll_liulan,"field 'llLiulan' and method 'onViewClicked'");
    target.llLiulan = finder.castView(view,R.id.ll_liulan,"field 'llLiulan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_kefu,"field 'llKefu' and method 'onViewClicked'");
    target.llKefu = finder.castView(view,R.id.ll_kefu,"field 'llKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_wenti,"field 'llWenti' and method 'onViewClicked'");
    target.llWenti = finder.castView(view,R.id.ll_wenti,"field 'llWenti'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_fankui,"field 'llFankui' and method 'onViewClicked'");
    target.llFankui = finder.castView(view,R.id.ll_fankui,"field 'llFankui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_shezhi,"field 'llShezhi' and method 'onViewClicked'");
    target.llShezhi = finder.castView(view,R.id.ll_shezhi,"field 'llShezhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_shoucang,"field 'll_shoucang' and method 'onViewClicked'");
    target.ll_shoucang = finder.castView(view,R.id.ll_shoucang,"field 'll_shoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.svRecommend = finder.castView((View) finder.findRequiredView(source, R.id.sv_recommend,"field 'svRecommend'"),R.id.sv_recommend,"field 'svRecommend'");
    view = (View) finder.findRequiredView(source, R.id.swipe,"field 'swipe' and method 'onViewClicked'");
    target.swipe = finder.castView(view,R.id.swipe,"field 'swipe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivNews = null;
    target.tvRedDot = null;
    target.rl_news = null;
    target.ivHeadNew = null;
    target.tvName = null;
    target.tvZixunshiVip = null;
    target.ivGuanzhu = null;
    target.tvGuanzhuCount = null;
    target.llGuanzhu = null;
    target.tvFensiCount = null;
    target.llZixunshiFensi = null;
    target.rlLoginToNext = null;
    target.ivQiandao = null;
    target.rlLogin = null;
    target.ivHeadNoLogin = null;
    target.llNoLogin = null;
    target.tvGoumai = null;
    target.tvFabu = null;
    target.tvOrder = null;
    target.tvStatus = null;
    target.llShiming = null;
    target.llLingtingbi = null;
    target.llVipGuanli = null;
    target.llShareNew = null;
    target.sv_state = null;
    target.llState = null;
    target.llYugao = null;
    target.llZhiboHuifang = null;
    target.llShouyi = null;
    target.llRole = null;
    target.llLiulan = null;
    target.llKefu = null;
    target.llWenti = null;
    target.llFankui = null;
    target.llShezhi = null;
    target.ll_shoucang = null;
    target.svRecommend = null;
    target.swipe = null;
  }
}
