/*
 * Connects the ten views of the live-notice detail screen to the fields of YuGaoXQActivity, and
 * releases them again. bind finds each view by resource id inside source, casts it to the field's
 * type and assigns it. unbind sets the same ten fields back to null.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class YuGaoXQActivity$$ViewBinder<T extends YuGaoXQActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. The quoted string names the field in the error ButterKnife raises
    // when the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_live, "field 'tvLive'");
    target.tvLive = finder.castView(view, R.id.tv_live, "field 'tvLive'");
    view = finder.findRequiredView(source, R.id.tv_live_subject, "field 'tvLiveSubject'");
    target.tvLiveSubject = finder.castView(view, R.id.tv_live_subject, "field 'tvLiveSubject'");
    view = finder.findRequiredView(source, R.id.tv_live_title, "field 'tvLiveTitle'");
    target.tvLiveTitle = finder.castView(view, R.id.tv_live_title, "field 'tvLiveTitle'");
    view = finder.findRequiredView(source, R.id.tv_live_time, "field 'tvLiveTime'");
    target.tvLiveTime = finder.castView(view, R.id.tv_live_time, "field 'tvLiveTime'");
    // The layout id img_cover feeds the field ivCover, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.img_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.img_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.tv_reedit, "field 'tv_reedit'");
    target.tv_reedit = finder.castView(view, R.id.tv_reedit, "field 'tv_reedit'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field means the activity no longer refers to views of a layout that has
    // been torn down.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvLive = null;
    target.tvLiveSubject = null;
    target.tvLiveTitle = null;
    target.tvLiveTime = null;
    target.ivCover = null;
    target.tvStatus = null;
    target.tvReason = null;
    target.tv_reedit = null;
  }
}
