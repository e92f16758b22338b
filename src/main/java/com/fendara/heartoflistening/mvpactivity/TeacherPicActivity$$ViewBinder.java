/*
 * Binds the back button, title text and picture list from the activity's layout onto
 * TeacherPicActivity's fields, and routes back-button taps to onViewClicked through a debouncing
 * click listener. unbind clears the same three fields so the activity stops holding its views.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class TeacherPicActivity$$ViewBinder<T extends TeacherPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error ButterKnife raises when no
    // view with this id exists in the layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rcv_picture, "field 'rcvPicture'");
    target.rcvPicture = finder.castView(view, R.id.rcv_picture, "field 'rcvPicture'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rcvPicture = null;
  }
}
