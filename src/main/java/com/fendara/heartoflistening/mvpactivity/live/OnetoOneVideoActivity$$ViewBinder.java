/*
 * Connects OnetoOneVideoActivity's view fields and click handler to an inflated layout. bind()
 * looks up each id in the source, casts the view to the field's type and stores it on the target.
 * Seven of those views also get a debouncing listener that forwards to target.onViewClicked, where
 * the activity routes the click through SingleClickAspect. unbind() clears the same 26 fields, so
 * both methods must list the same set whenever a field is added to or removed from the activity.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * The generic bound lets this binder serve OnetoOneVideoActivity and any subclass; it writes the
 * fields directly, so those fields cannot be private.
 */
public class OnetoOneVideoActivity$$ViewBinder<T extends OnetoOneVideoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is final because each anonymous listener captures it; if a required view is missing
   * from the layout, findRequiredView fails with the quoted description, so every id here must
   * exist in the inflated layout.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up and then casts it; the description string is only used for the
    // error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.vt_big_video_window, "field 'mBigVideoLiveView'");
    target.mBigVideoLiveView = finder.castView(view, R.id.vt_big_video_window, "field 'mBigVideoLiveView'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_voice, "field 'iv_voice'");
    target.iv_voice = finder.castView(view, R.id.iv_voice, "field 'iv_voice'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId'");
    target.tvRoomId = finder.castView(view, R.id.tv_room_id, "field 'tvRoomId'");
    view = finder.findRequiredView(source, R.id.vt_normal_video_window_set, "field 'mVideoLiveViewGrid'");
    target.mVideoLiveViewGrid = finder.castView(view, R.id.vt_normal_video_window_set, "field 'mVideoLiveViewGrid'");
    view = finder.findRequiredView(source, R.id.iv_change_camera, "field 'ivChangeCamera'");
    target.ivChangeCamera = finder.castView(view, R.id.iv_change_camera, "field 'ivChangeCamera'");
    // The description names both a field and a method because this view serves both, and the same
    // view object then gets the click listener below.
    view = finder.findRequiredView(source, R.id.ll_change_camera, "field 'llChangeCamera' and method 'onViewClicked'");
    target.llChangeCamera = finder.castView(view, R.id.ll_change_camera, "field 'llChangeCamera'");
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables it; doClick passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown'");
    target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
    view = finder.findRequiredView(source, R.id.ll_down, "field 'llDown' and method 'onViewClicked'");
    target.llDown = finder.castView(view, R.id.ll_down, "field 'llDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_time_back, "field 'ivTimeBack'");
    target.ivTimeBack = finder.castView(view, R.id.iv_time_back, "field 'ivTimeBack'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    // ll_user_info and iv_head_voice both open the user-info dialog in onViewClicked, but only for
    // role 2 users.
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onViewClicked'");
    target.ll_user_info = finder.castView(view, R.id.ll_user_info, "field 'll_user_info'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.iv_head_voice, "field 'ivHeadVoice' and method 'onViewClicked'");
    target.ivHeadVoice = finder.castView(view, R.id.iv_head_voice, "field 'ivHeadVoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // iv_mute and iv_mianti use their selected state as the toggle in onViewClicked, so other code
    // that sets it would leave the mic or speaker out of step.
    view = finder.findRequiredView(source, R.id.iv_mute, "field 'ivMute' and method 'onViewClicked'");
    target.ivMute = finder.castView(view, R.id.iv_mute, "field 'ivMute'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_mute_voice, "field 'llMuteVoice'");
    target.llMuteVoice = finder.castView(view, R.id.ll_mute_voice, "field 'llMuteVoice'");
    view = finder.findRequiredView(source, R.id.iv_down_voice, "field 'ivDownVoice'");
    target.ivDownVoice = finder.castView(view, R.id.iv_down_voice, "field 'ivDownVoice'");
    // ll_down_voice shares the finish branch with ll_down, which gives the voice layout its own
    // hang-up control.
    view = finder.findRequiredView(source, R.id.ll_down_voice, "field 'llDownVoice' and method 'onViewClicked'");
    target.llDownVoice = finder.castView(view, R.id.ll_down_voice, "field 'llDownVoice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_mianti, "field 'ivMianti' and method 'onViewClicked'");
    target.ivMianti = finder.castView(view, R.id.iv_mianti, "field 'ivMianti'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_mianti, "field 'llMianti'");
    target.llMianti = finder.castView(view, R.id.ll_mianti, "field 'llMianti'");
    // rl_bottom_voice, rl_bottom and rl_bottom_video are the containers that initData shows or
    // hides according to the call type.
    view = finder.findRequiredView(source, R.id.rl_bottom_voice, "field 'rlBottomVoice'");
    target.rlBottomVoice = finder.castView(view, R.id.rl_bottom_voice, "field 'rlBottomVoice'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tvVoiceTime'");
    target.tvVoiceTime = finder.castView(view, R.id.tv_voice_time, "field 'tvVoiceTime'");
    view = finder.findRequiredView(source, R.id.tv_name_voice, "field 'tv_name_voice'");
    target.tv_name_voice = finder.castView(view, R.id.tv_name_voice, "field 'tv_name_voice'");
    view = finder.findRequiredView(source, R.id.rl_bottom_video, "field 'rl_bottom_video'");
    target.rl_bottom_video = finder.castView(view, R.id.rl_bottom_video, "field 'rl_bottom_video'");
  }

  /**
   * Nulls each of the 26 fields that bind() assigned, in the same order; the listeners on the
   * views are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mBigVideoLiveView = null;
    target.ivHead = null;
    target.iv_voice = null;
    target.tvName = null;
    target.tvRoomId = null;
    target.mVideoLiveViewGrid = null;
    target.ivChangeCamera = null;
    target.llChangeCamera = null;
    target.ivDown = null;
    target.llDown = null;
    target.ivTimeBack = null;
    target.llTime = null;
    target.ll_user_info = null;
    target.tv_time = null;
    target.ivHeadVoice = null;
    target.ivMute = null;
    target.llMuteVoice = null;
    target.ivDownVoice = null;
    target.llDownVoice = null;
    target.ivMianti = null;
    target.llMianti = null;
    target.rlBottomVoice = null;
    target.rlBottom = null;
    target.tvVoiceTime = null;
    target.tv_name_voice = null;
    target.rl_bottom_video = null;
  }
}
