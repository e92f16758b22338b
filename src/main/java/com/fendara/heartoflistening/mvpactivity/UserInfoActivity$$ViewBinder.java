/*
 * Connects UserInfoActivity's widget fields to the views of its inflated layout, and later lets
 * them go. bind looks up sixteen ids in source, the object the views are searched from, and stores
 * each match in the field of target with the same name. unbind clears those same sixteen fields.
 * bind has to run after the layout exists and before any field is read. After unbind, every field
 * is null, so any later widget access throws NullPointerException.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class UserInfoActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id, findRequiredView throws an exception naming the quoted field when the layout
   * lacks that id. castView then casts the found View to the field's declared type and uses the
   * same quoted text in its error. The single view local is reused for every lookup. Field
   * linearLayout is bound to id ll_concern, not to an id of its own name.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.tv_job, "field 'tvJob'");
    target.tvJob = finder.castView(view, R.id.tv_job, "field 'tvJob'");
    view = finder.findRequiredView(source, R.id.ll_concern, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_concern, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.tv_user_des, "field 'tv_user_des'");
    target.tv_user_des = finder.castView(view, R.id.tv_user_des, "field 'tv_user_des'");
    view = finder.findRequiredView(source, R.id.tv_concern, "field 'tvConcern'");
    target.tvConcern = finder.castView(view, R.id.tv_concern, "field 'tvConcern'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_service_time, "field 'tv_service_time'");
    target.tv_service_time = finder.castView(view, R.id.tv_service_time, "field 'tv_service_time'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_status1, "field 'tv_status1'");
    target.tv_status1 = finder.castView(view, R.id.tv_status1, "field 'tv_status1'");
  }

  /**
   * Nulls the same sixteen fields that bind set, so the target no longer holds its widgets.
   * Nothing is looked up here, so source is not needed.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivHead = null;
    target.tvNick = null;
    target.tvJob = null;
    target.linearLayout = null;
    target.ivAdd = null;
    target.tv_user_des = null;
    target.tvConcern = null;
    target.tv_price = null;
    target.tv_type = null;
    target.tv_service_time = null;
    target.tv_status = null;
    target.tv_status1 = null;
  }
}
