package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class BeforeLiveFragment$$ViewBinder<T extends BeforeLiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rcvReply'");
    target.rcvReply = finder.castView(view, R.id.rv, "field 'rcvReply'");
  }

  @Override
  public void unbind(T target) {
    target.rcvReply = null;
  }
}
