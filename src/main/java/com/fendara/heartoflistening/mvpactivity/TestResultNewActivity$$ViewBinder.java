/*
 * Wires the views of TestResultNewActivity's layout into its fields and sends clicks on four of
 * them to onViewClicked. bind looks up each id with findRequiredView, casts it to the field's
 * declared type with castView, and stores it on the target. For the back, zixun, share and commit
 * views it also installs a DebouncingOnClickListener that forwards the clicked view to
 * target.onViewClicked. unbind clears the same eleven fields that bind assigned.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class TestResultNewActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.TestResultNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each click listener must be attached before
    // the next findRequiredView call overwrites it.
    View view;
    // The description string names the field, and for clickable views also the method; Butter
    // Knife puts it in the error it raises when a required view is missing.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // All four listeners call the same onViewClicked, which tells the views apart by id.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // before the activity's own click handling runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tvDec'");
    target.tvDec = finder.castView(view, R.id.tv_dec, "field 'tvDec'");
    view = finder.findRequiredView(source, R.id.iv_zixun, "field 'ivZixun' and method 'onViewClicked'");
    target.ivZixun = finder.castView(view, R.id.iv_zixun, "field 'ivZixun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rcv_about, "field 'rcvAbout'");
    target.rcvAbout = finder.castView(view, R.id.rcv_about, "field 'rcvAbout'");
    view = finder.findRequiredView(source, R.id.rcv_comment, "field 'rcvComment'");
    target.rcvComment = finder.castView(view, R.id.rcv_comment, "field 'rcvComment'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'rlReply'");
    target.rlReply = finder.castView(view, R.id.rl_reply, "field 'rlReply'");
  }

  /**
   * Nulls each field that bind set, so the activity holds no view references after unbinding and
   * any later use of these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivBack = null;
    target.ivCover = null;
    target.tvDec = null;
    target.ivZixun = null;
    target.ivShare = null;
    target.rcvAbout = null;
    target.rcvComment = null;
    target.etReply = null;
    target.tvCommit = null;
    target.rlReply = null;
  }
}
