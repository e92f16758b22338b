/*
 * Binds the fragment's required RecyclerView with id rcv_comment to its rcvComment field, and
 * clears that field again on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class OrderCommentFragment$$ViewBinder<T extends OrderCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rcvComment = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_comment,
        "field 'rcvComment'"), R.id.rcv_comment, "field 'rcvComment'");
  }

  @Override public void unbind(T target) {
    // Dropping the reference keeps the fragment from holding the destroyed view.
    target.rcvComment = null;
  }
}
