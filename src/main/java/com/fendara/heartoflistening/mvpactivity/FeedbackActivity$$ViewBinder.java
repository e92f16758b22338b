/*
 * Binds FeedbackActivity's views from the layout into its fields and sends clicks on the back,
 * more and confirm views to onViewClicked, which tells them apart by view id. unbind later clears
 * those fields. The description string given to each lookup names the field and method in the
 * error raised when a required id is absent.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.ExpandableGridView;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for the three clickable views, so each listener must be attached before
    // view is reassigned to the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener hands the click to doClick, and all three listeners forward it to
    // the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views need only a field, so they are looked up and cast in one step with no
    // listener.
    target.gvYijian = finder.castView(finder.findRequiredView(source, R.id.gv_yijian, "field 'gvYijian'"), R.id.gv_yijian, "field 'gvYijian'");
    target.etComment = finder.castView(finder.findRequiredView(source, R.id.et_comment, "field 'etComment'"), R.id.et_comment, "field 'etComment'");
    target.dyRv = finder.castView(finder.findRequiredView(source, R.id.dy_rv, "field 'dyRv'"), R.id.dy_rv, "field 'dyRv'");
    target.etQq = finder.castView(finder.findRequiredView(source, R.id.et_qq, "field 'etQq'"), R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.tv_comfrim, "field 'tvComfrim' and method 'onViewClicked'");
    target.tvComfrim = finder.castView(view, R.id.tv_comfrim, "field 'tvComfrim'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.ivMore = null;
    target.gvYijian = null;
    target.etComment = null;
    target.dyRv = null;
    target.etQq = null;
    target.tvComfrim = null;
  }
}
