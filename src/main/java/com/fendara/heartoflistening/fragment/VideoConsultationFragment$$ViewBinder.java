/*
 * Connects VideoConsultationFragment's nine RecyclerView fields to their views in the inflated
 * layout, and clears them again. bind looks up each view by id, passing a description string that
 * is used if the lookup fails, then casts the view to the field's type. unbind sets every field
 * back to null, so the fragment holds no view references afterwards.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class VideoConsultationFragment$$ViewBinder<T extends VideoConsultationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, so every id
    // used here must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.rcv_week, "field 'rcvWeek'");
    target.rcvWeek = finder.castView(view, R.id.rcv_week, "field 'rcvWeek'");
    view = finder.findRequiredView(source, R.id.rcv_date, "field 'rcvDate'");
    target.rcvDate = finder.castView(view, R.id.rcv_date, "field 'rcvDate'");
    view = finder.findRequiredView(source, R.id.rcv1, "field 'rcv1'");
    target.rcv1 = finder.castView(view, R.id.rcv1, "field 'rcv1'");
    view = finder.findRequiredView(source, R.id.rcv2, "field 'rcv2'");
    target.rcv2 = finder.castView(view, R.id.rcv2, "field 'rcv2'");
    view = finder.findRequiredView(source, R.id.rcv3, "field 'rcv3'");
    target.rcv3 = finder.castView(view, R.id.rcv3, "field 'rcv3'");
    view = finder.findRequiredView(source, R.id.rcv4, "field 'rcv4'");
    target.rcv4 = finder.castView(view, R.id.rcv4, "field 'rcv4'");
    view = finder.findRequiredView(source, R.id.rcv5, "field 'rcv5'");
    target.rcv5 = finder.castView(view, R.id.rcv5, "field 'rcv5'");
    view = finder.findRequiredView(source, R.id.rcv6, "field 'rcv6'");
    target.rcv6 = finder.castView(view, R.id.rcv6, "field 'rcv6'");
    view = finder.findRequiredView(source, R.id.rcv7, "field 'rcv7'");
    target.rcv7 = finder.castView(view, R.id.rcv7, "field 'rcv7'");
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here must be exactly the ones bind assigned.
    target.rcvWeek = null;
    target.rcvDate = null;
    target.rcv1 = null;
    target.rcv2 = null;
    target.rcv3 = null;
    target.rcv4 = null;
    target.rcv5 = null;
    target.rcv6 = null;
    target.rcv7 = null;
  }
}
