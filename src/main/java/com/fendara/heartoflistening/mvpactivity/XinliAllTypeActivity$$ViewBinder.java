/*
 * Butter Knife binder that looks up five required views in source and casts them into the
 * activity's fields. It also attaches debounced click listeners to the back and search images, and
 * both forward to onViewClicked. bind must run before these fields are read. unbind nulls every
 * field that bind set, so the activity stops holding references to the views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XinliAllTypeActivity$$ViewBinder<T extends XinliAllTypeActivity> implements ButterKnife.ViewBinder<T> {
   public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // When the id is missing from source, findRequiredView fails and uses this description
      // string in its message. The found view is then reused for both the field cast and the
      // listener.
      view = (View)finder.findRequiredView(source, R.id.iv_back, "field \'ivBack\' and method \'onViewClicked\'");
      target.ivBack = (ImageView)finder.castView(view, R.id.iv_back, "field \'ivBack\'");
      // DebouncingOnClickListener drops a click that arrives before the previous one has been let
      // through, so only the first of a rapid burst reaches onViewClicked.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.magicIndicator = (MagicIndicator)finder.castView((View)finder.findRequiredView(source, R.id.magic_indicator, "field \'magicIndicator\'"), R.id.magic_indicator, "field \'magicIndicator\'");
      view = (View)finder.findRequiredView(source, R.id.iv_search, "field \'ivSearch\' and method \'onViewClicked\'");
      target.ivSearch = (ImageView)finder.castView(view, R.id.iv_search, "field \'ivSearch\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.rlDown = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_down, "field \'rlDown\'"), R.id.rl_down, "field \'rlDown\'");
      target.viewPager = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field \'viewPager\'"), R.id.viewpager, "field \'viewPager\'");
   }

   public void unbind(T target) {
      target.ivBack = null;
      target.magicIndicator = null;
      target.ivSearch = null;
      target.rlDown = null;
      target.viewPager = null;
   }
}
