/*
 * WebView client installed after a purchase succeeds. Returning true from shouldOverrideUrlLoading
 * leaves every link tap unhandled, so the article page never navigates anywhere.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ReadDetailNewActivity$13$1$1 extends WebViewClient {
    final ReadDetailNewActivity$13$1 outer;

    ReadDetailNewActivity$13$1$1(ReadDetailNewActivity$13$1 outer) {
        this.outer = outer;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String s) {
        return true;
    }
}
