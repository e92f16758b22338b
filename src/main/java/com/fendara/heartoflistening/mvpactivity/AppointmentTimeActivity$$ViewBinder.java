/*
 * Binds the appointment-time screen's widgets to the activity's fields and wires its click
 * handling. bind looks up each required view by id, casts it to the field's type and assigns it.
 * Four of the views get a listener that forwards taps to onViewClicked: the back icon, both
 * SwitchViews and the confirm text. unbind clears every field set in bind, so the activity holds
 * no views after teardown. Each description string names the field and any method, and ButterKnife
 * uses it in the error message when a lookup or cast fails.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.ielse.view.SwitchView;

import com.fendara.heartoflistening.R;

public class AppointmentTimeActivity$$ViewBinder<T extends AppointmentTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // ButterKnife's DebouncingOnClickListener filters rapid repeat taps before doClick is called;
    // the activity's own handler adds SingleClickAspect on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound without a listener are only read or filled by the activity's code, not clicked.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.sv_voice_state, "field 'svVoiceState' and method 'onViewClicked'");
    target.svVoiceState = finder.castView(view, R.id.sv_voice_state, "field 'svVoiceState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_voice_num, "field 'editVoiceNum'");
    target.editVoiceNum = finder.castView(view, R.id.edit_voice_num, "field 'editVoiceNum'");
    view = finder.findRequiredView(source, R.id.sv_video_state, "field 'svVideoState' and method 'onViewClicked'");
    target.svVideoState = finder.castView(view, R.id.sv_video_state, "field 'svVideoState'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_video, "field 'editVideo'");
    target.editVideo = finder.castView(view, R.id.edit_video, "field 'editVideo'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews and the GridView get layout managers and adapters later, from the
    // activity's initView and showSuccess.
    view = finder.findRequiredView(source, R.id.rcv_week, "field 'rcvWeek'");
    target.rcvWeek = finder.castView(view, R.id.rcv_week, "field 'rcvWeek'");
    view = finder.findRequiredView(source, R.id.rcv_date, "field 'rcvDate'");
    target.rcvDate = finder.castView(view, R.id.rcv_date, "field 'rcvDate'");
    view = finder.findRequiredView(source, R.id.gv_time, "field 'gvTime'");
    target.gvTime = finder.castView(view, R.id.gv_time, "field 'gvTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same set and order that bind assigned them.
    target.ivBack = null;
    target.tvTitle = null;
    target.svVoiceState = null;
    target.editVoiceNum = null;
    target.svVideoState = null;
    target.editVideo = null;
    target.tvSure = null;
    target.rcvWeek = null;
    target.rcvDate = null;
    target.gvTime = null;
  }
}
