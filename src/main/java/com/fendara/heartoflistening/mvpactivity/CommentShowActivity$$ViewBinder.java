/*
 * Connects CommentShowActivity's annotated fields to the views of a layout. bind looks up each
 * required view by id, casts it into the matching field, and gives the back button a debouncing
 * click listener that forwards to onViewClicked. unbind nulls each of those fields again. bind has
 * to run once the layout's views exist, and unbind should follow before the activity is dropped,
 * so the fields never hold views of a layout that is gone.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class CommentShowActivity$$ViewBinder<T extends CommentShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener drops rapid repeat clicks at the listener level, before
    // onViewClicked applies its own single-click filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rtb_jishi, "field 'rtbJishi'");
    target.rtbJishi = finder.castView(view, R.id.rtb_jishi, "field 'rtbJishi'");
    view = finder.findRequiredView(source, R.id.rtb_taidu, "field 'rtbTaidu'");
    target.rtbTaidu = finder.castView(view, R.id.rtb_taidu, "field 'rtbTaidu'");
    view = finder.findRequiredView(source, R.id.rtb_nengli, "field 'rtbNengli'");
    target.rtbNengli = finder.castView(view, R.id.rtb_nengli, "field 'rtbNengli'");
    view = finder.findRequiredView(source, R.id.tv_haopinglv, "field 'tvHaopinglv'");
    target.tvHaopinglv = finder.castView(view, R.id.tv_haopinglv, "field 'tvHaopinglv'");
    view = finder.findRequiredView(source, R.id.rcv_tip, "field 'rcvTip'");
    target.rcvTip = finder.castView(view, R.id.rcv_tip, "field 'rcvTip'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays attached to the view itself.
    target.ivBack = null;
    target.tvTitle = null;
    target.rtbJishi = null;
    target.rtbTaidu = null;
    target.rtbNengli = null;
    target.tvHaopinglv = null;
    target.rcvTip = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
