/*
 * Wires the live push activity's layout to its view fields and click handling. bind looks up each
 * view by resource id in source, casts it to the type of the matching field on target and stores
 * it. For clickable views it also attaches a debouncing listener that passes the clicked view to
 * the target's single onViewClicked method, which therefore has to tell the buttons apart by id.
 * unbind sets the same fields back to null. bind must run before any code reads these fields.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class LivePushNewActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding runs top to bottom. findRequiredView throws when the id is absent from source, and
   * castView throws when the view does not fit the field's type. Either failure stops bind at that
   * point and leaves every later field unset. The quoted descriptions only appear in those error
   * messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.textureView = finder.castView((View) finder.findRequiredView(source, R.id.textureView, "field 'textureView'"), R.id.textureView, "field 'textureView'");
    target.anchorIvHeadIcon = finder.castView((View) finder.findRequiredView(source, R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'"), R.id.anchor_iv_head_icon, "field 'anchorIvHeadIcon'");
    target.tvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
    target.tvConcernCounts = finder.castView((View) finder.findRequiredView(source, R.id.tv_concern_counts, "field 'tvConcernCounts'"), R.id.tv_concern_counts, "field 'tvConcernCounts'");
    target.anchorRvAvatar = finder.castView((View) finder.findRequiredView(source, R.id.anchor_rv_avatar, "field 'anchorRvAvatar'"), R.id.anchor_rv_avatar, "field 'anchorRvAvatar'");
    // view is reused for each view that needs both a field and a listener, so each listener goes
    // on the view fetched just before it.
    View view;
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    // Every listener calls the same onViewClicked(View) and passes p0 through, so that method can
    // dispatch on p0.getId(). The debouncing base class drops further clicks on any debounced view
    // until the re-enable task it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin = finder.castView((View) finder.findRequiredView(source, R.id.lin_, "field 'lin'"), R.id.lin_, "field 'lin'");
    target.tvId = finder.castView((View) finder.findRequiredView(source, R.id.tv_id, "field 'tvId'"), R.id.tv_id, "field 'tvId'");
    target.mLvMessage = finder.castView((View) finder.findRequiredView(source, R.id.im_msg_listview, "field 'mLvMessage'"), R.id.im_msg_listview, "field 'mLvMessage'");
    view = finder.findRequiredView(source, R.id.btn_talk, "field 'btnTalk' and method 'onViewClicked'");
    target.btnTalk = finder.castView(view, R.id.btn_talk, "field 'btnTalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_secretalk, "field 'btnSecretalk' and method 'onViewClicked'");
    target.btnSecretalk = finder.castView(view, R.id.btn_secretalk, "field 'btnSecretalk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = finder.castView((View) finder.findRequiredView(source, R.id.tool_bar, "field 'toolBar'"), R.id.tool_bar, "field 'toolBar'");
    target.tvMicTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_mic_time, "field 'tvMicTime'"), R.id.tv_mic_time, "field 'tvMicTime'");
    target.imgMicMe = finder.castView((View) finder.findRequiredView(source, R.id.img_mic_me, "field 'imgMicMe'"), R.id.img_mic_me, "field 'imgMicMe'");
    target.tvMicMe = finder.castView((View) finder.findRequiredView(source, R.id.tv_mic_me, "field 'tvMicMe'"), R.id.tv_mic_me, "field 'tvMicMe'");
    target.imgMicOther = finder.castView((View) finder.findRequiredView(source, R.id.img_mic_other, "field 'imgMicOther'"), R.id.img_mic_other, "field 'imgMicOther'");
    target.tvMicOther = finder.castView((View) finder.findRequiredView(source, R.id.tv_mic_other, "field 'tvMicOther'"), R.id.tv_mic_other, "field 'tvMicOther'");
    target.mic_content = finder.castView((View) finder.findRequiredView(source, R.id.mic_content, "field 'mic_content'"), R.id.mic_content, "field 'mic_content'");
    target.tv_msg_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_count, "field 'tv_msg_count'"), R.id.tv_msg_count, "field 'tv_msg_count'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onViewClicked'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDown = finder.castView((View) finder.findRequiredView(source, R.id.ll_down, "field 'llDown'"), R.id.ll_down, "field 'llDown'");
    view = finder.findRequiredView(source, R.id.tv_start_publish, "field 'tvStartPublish' and method 'onViewClicked'");
    target.tvStartPublish = finder.castView(view, R.id.tv_start_publish, "field 'tvStartPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_toolbar = finder.castView((View) finder.findRequiredView(source, R.id.rl_toolbar, "field 'rl_toolbar'"), R.id.rl_toolbar, "field 'rl_toolbar'");
    // btn_cancel_mic, switch_camera and ll_yichang get a listener but no field, so target cannot
    // reach them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_cancel_mic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_camera, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yichang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls exactly the fields bind assigned. The click listeners set in bind stay on their
   * views and still hold target.
   */
  @Override public void unbind(T target) {
    target.textureView = null;
    target.anchorIvHeadIcon = null;
    target.tvNickName = null;
    target.tvConcernCounts = null;
    target.anchorRvAvatar = null;
    target.imgMore = null;
    target.imgClose = null;
    target.lin = null;
    target.tvId = null;
    target.mLvMessage = null;
    target.btnTalk = null;
    target.btnSecretalk = null;
    target.toolBar = null;
    target.tvMicTime = null;
    target.imgMicMe = null;
    target.tvMicMe = null;
    target.imgMicOther = null;
    target.tvMicOther = null;
    target.mic_content = null;
    target.tv_msg_count = null;
    target.ll_setting = null;
    target.llDown = null;
    target.tvStartPublish = null;
    target.rl_toolbar = null;
  }
}
