/*
 * Binds the four views WebActivity uses into its fields by resource id, and clears them again on
 * unbind. findRequiredView fails when the layout lacks an id, and castView checks the view's type.
 * The quoted field names appear only in those failure messages.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class WebActivity$$ViewBinder<T extends com.fendara.heartoflistening.mvpactivity.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for each lookup. Every id here is required, so bind leaves no field
    // silently null.
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.web_pro, "field 'webPro'");
    target.webPro = finder.castView(view, R.id.web_pro, "field 'webPro'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views, so any read after unbind
    // sees null.
    target.mWebView = null;
    target.mTitle = null;
    target.ivBack = null;
    target.webPro = null;
  }
}
