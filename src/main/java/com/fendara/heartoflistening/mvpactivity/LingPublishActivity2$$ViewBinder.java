/*
 * Wires LingPublishActivity2's view fields to the inflated layout with ButterKnife and later
 * releases them. bind looks up each required id on the source and casts it into the matching field
 * of the target. Clicks on the back icon and on the commit text go through a debouncing listener
 * into onViewClicked. unbind nulls the same thirteen fields. bind must run before anything touches
 * these fields, because the activity's listeners and click handler use them directly.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.RadioGroup;
import com.fendara.heartoflistening.widget.ToggleRadioButton;
import com.lihang.ShadowLayout;

public class LingPublishActivity2$$ViewBinder<T extends LingPublishActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView stops with an error that names the field in its description string when the
   * layout lacks the id, so each line here relies on the layout holding that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores a second click that comes in quick succession, so a double
    // tap on the back icon calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view = finder.findRequiredView(source, R.id.btn4, "field 'btn4'");
    target.btn4 = finder.castView(view, R.id.btn4, "field 'btn4'");
    view = finder.findRequiredView(source, R.id.rd_grop, "field 'rdGrop'");
    target.rdGrop = finder.castView(view, R.id.rd_grop, "field 'rdGrop'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // The commit text shares its handler with the back icon. onViewClicked tells the two apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sl_1, "field 'sl1'");
    target.sl1 = finder.castView(view, R.id.sl_1, "field 'sl1'");
    view = finder.findRequiredView(source, R.id.sl_2, "field 'sl2'");
    target.sl2 = finder.castView(view, R.id.sl_2, "field 'sl2'");
    view = finder.findRequiredView(source, R.id.sl_3, "field 'sl3'");
    target.sl3 = finder.castView(view, R.id.sl_3, "field 'sl3'");
    view = finder.findRequiredView(source, R.id.sl_4, "field 'sl4'");
    target.sl4 = finder.castView(view, R.id.sl_4, "field 'sl4'");
  }

  /**
   * Nulls exactly the fields assigned in bind. Click listeners set on the views are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.rdGrop = null;
    target.tvCommit = null;
    target.sl1 = null;
    target.sl2 = null;
    target.sl3 = null;
    target.sl4 = null;
  }
}
