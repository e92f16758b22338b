/*
 * Butter Knife binder for UserFragment2. bind finds the required view with id webView in the
 * source, casts it and stores it in mWebView. unbind clears it, and lazyLoad checks for that null.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class UserFragment2$$ViewBinder<T extends UserFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // View代码都放在这个位置
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override
  public void unbind(final T target) {
    // View解绑的代码放在这个位置
    target.mWebView = null;
  }
}
