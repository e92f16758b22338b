/*
 * Binds five views of the share screen into a UserShareActivity. bind finds each required id and
 * casts it into its field. It gives both the back button and the invite image debouncing listeners
 * that call the same onViewClicked, which tells them apart by view id. unbind clears the same five
 * fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.NoScrollWebView;

public class UserShareActivity$$ViewBinder<T extends UserShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If this id is missing, findRequiredView reports the description, which names the field and
    // the click method that need it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lingtingbi, "field 'tvLingtingbi'");
    target.tvLingtingbi = finder.castView(view, R.id.tv_lingtingbi, "field 'tvLingtingbi'");
    view = finder.findRequiredView(source, R.id.tv_shouyi, "field 'tvShouyi'");
    target.tvShouyi = finder.castView(view, R.id.tv_shouyi, "field 'tvShouyi'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    // The invite image gets a second listener that calls the same handler as the back button, so
    // any new clickable id must also be handled in the activity's switch.
    view = finder.findRequiredView(source, R.id.iv_yaoqing, "field 'ivYaoqing' and method 'onViewClicked'");
    target.ivYaoqing = finder.castView(view, R.id.iv_yaoqing, "field 'ivYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvLingtingbi = null;
    target.tvShouyi = null;
    target.webView = null;
    target.ivYaoqing = null;
  }
}
