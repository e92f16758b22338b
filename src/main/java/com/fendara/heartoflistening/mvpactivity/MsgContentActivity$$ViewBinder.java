/*
 * Binds MsgContentActivity's layout views to its fields and routes their clicks, in the form of
 * ButterKnife's generated binder. bind looks up each id with findRequiredView, which throws naming
 * the field when the view is absent, and then casts the view into the matching field. The iv_back,
 * tv_send and iv_jubao views get a DebouncingOnClickListener that forwards to onViewClicked.
 * unbind nulls the same seven fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class MsgContentActivity$$ViewBinder<T extends MsgContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears only in the failure message, and a layout without iv_back
    // stops bind before any later field is set.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // All three listeners call the same onViewClicked, which tells them apart by view id, and the
    // debouncing drops a second click arriving before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_name fills the field tvTitle, so a rename on either side must change this line
    // too.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_name, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_jubao, "field 'ivJubao' and method 'onViewClicked'");
    target.ivJubao = finder.castView(view, R.id.iv_jubao, "field 'ivJubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // This only clears the fields, and the click listeners set in bind stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSend = null;
    target.editContent = null;
    target.swipe = null;
    target.recyclerView = null;
    target.ivJubao = null;
  }
}
