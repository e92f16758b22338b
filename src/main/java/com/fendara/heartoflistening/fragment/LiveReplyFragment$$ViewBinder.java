/*
 * Copies the view with id rv from the layout into the fragment's rcvReply field on bind, and
 * clears that field on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class LiveReplyFragment$$ViewBinder<T extends LiveReplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rcvReply = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rcvReply'"), R.id.rv, "field 'rcvReply'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the reference lets the RecyclerView be released once the fragment's view is gone;
    // rcvReply must not be used after this.
    target.rcvReply = null;
  }
}
