/*
 * Shows a web page whose address arrives in the "web_url" intent extra, with a title bar and a
 * progress bar. initView reads the extra, shows the loading indicator, configures the WebView
 * through initWebView and only then loads the page. The clients installed there do four things:
 * they copy the page title, drive the progress bar, hide loading when a page finishes, and send
 * any request whose URL contains "onActivity" to VipManangeActivity. After each finished page, a
 * script writes webUrl into the page's address_search field and clicks its onActivity element.
 * onDestroy empties and detaches the WebView before destroying it.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseActivity;
import com.fendara.heartoflistening.base.BasePresenter;

public class WebActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView mWebView;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.web_pro)
    ContentLoadingProgressBar webPro;

    /**
     * Set only from the intent extra. It stays null when the intent has no extras, and is "" when
     * extras exist but lack the key.
     */
    private String webUrl;

    private static final String TAG = "WebActivity";

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(view -> WebActivity.this.finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter: this screen works only through the WebView.
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webUrl = bundle.getString("web_url", "");
        }
        // Loading is shown before the first load and hidden again in onPageFinished.
        showLoading();
        // Settings and clients must be installed before loadUrl, so that the first load already
        // reports its title, progress and finish.
        initWebView();
        mWebView.loadUrl(webUrl);

    }

    @Override
    protected void receiveScancode(String code) {

    }
    private void initWebView() {

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式

        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets a secure page load some insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new WebViewClient() {

            // This overload is called on API 21 and above. The String overload below serves older
            // versions and only logs.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e(TAG, "shouldOverrideUrlLoading " + request.getUrl().toString() + "----" + request.getMethod() + "-0-----" + request.getRequestHeaders());
                // Any URL containing "onActivity" anywhere (path, query or fragment) is
                // intercepted. The VIP screen opens, this page finishes, and returning true keeps
                // the WebView from loading that URL.
                if (request.getUrl().toString().contains("onActivity")) {
                    startActivity(new Intent(WebActivity.this, VipManangeActivity.class));
                    finish();
                    return true;
                }
                // Returning false lets the WebView load the URL itself.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e(TAG, "shouldOverrideUrlLoading " + url);
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e(TAG, "onPageFinished -----" + url);
                hideLoading();
                // escape the url so it stays inside the single-quoted JS string
                String quotedUrl = String.valueOf(webUrl).replace("\\", "\\\\").replace("'", "\\'");
                // Backslashes are doubled before quotes are escaped, so the backslash added for
                // each quote is not doubled again: a webUrl of a'b\c becomes a\'b\\c. A null
                // webUrl becomes the text null. The script runs after every page that finishes
                // loading.
                String javascript = "javascript:" + "document.getElementsByName('address_search')[0].value = '" + quotedUrl + "';" + "document.getElementById('onActivity').click();";
                // evaluateJavascript exists from API 19. Older versions run the same javascript:
                // URL through loadUrl.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(javascript, null);
                } else {
                    view.loadUrl(javascript);
                }

            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. At 100 the bar is hidden; any other value shows it
                // and sets its level, so a value of 40 shows the bar at 40.
                if (newProgress == 100) {
                    webPro.setVisibility(View.GONE);
                } else {
                    webPro.setVisibility(View.VISIBLE);
                    webPro.setProgress(newProgress);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Location is granted only when the requesting origin's host equals webUrl's host,
                // and the grant is not retained (third argument false). A null origin, or a webUrl
                // without a host, is refused.
                String host = Uri.parse(String.valueOf(webUrl)).getHost();
                callback.invoke(origin, origin != null && host != null && host.equals(Uri.parse(origin).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                // Returning false leaves the alert to the WebView's default handling.
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Teardown order: load an empty page, clear history, detach from the parent, then destroy.
        // The cast assumes the WebView still has a ViewGroup parent. Nulling the field keeps later
        // code from reaching the destroyed view.
        if (mWebView != null) {
            mWebView.loadUrl(null);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
