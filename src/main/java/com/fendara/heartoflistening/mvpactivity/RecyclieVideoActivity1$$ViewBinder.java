/*
 * Looks up the recycler view and the rl_up layout in the source, stores them in the target's
 * fields and sends clicks on rl_up to the target's onViewClicked; unbind clears both fields again.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class RecyclieVideoActivity1$$ViewBinder<T extends RecyclieVideoActivity1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_up, "field 'rlUp' and method 'onViewClicked'");
    target.rlUp = finder.castView(view, R.id.rl_up, "field 'rlUp'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself, before the
    // SingleClickAspect check inside onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After unbind the target no longer holds either view, so code reading recyclerView or rlUp
   * afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.rlUp = null;
  }
}
