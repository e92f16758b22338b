/*
 * Binds PsychologicalVideoActivity's tab strip, back icon, video player and pager from the source,
 * and nulls the same four fields in unbind. Each lookup is required, so binding fails at the first
 * id the layout lacks.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.fendara.heartoflistening.R;

public class PsychologicalVideoActivity$$ViewBinder<T extends PsychologicalVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // player_video is cast to JzvdStd, so the view with this id must be that player type or a
    // subclass.
    view = finder.findRequiredView(source, R.id.player_video, "field 'player_video'");
    target.player_video = finder.castView(view, R.id.player_video, "field 'player_video'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
    target.iv_back = null;
    target.player_video = null;
    target.viewPager = null;
  }
}
