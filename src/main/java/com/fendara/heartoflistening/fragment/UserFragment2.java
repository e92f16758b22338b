/*
 * Shows a web page for one user id inside an embedded WebView. getInstance stores the id in the
 * arguments. lazyLoad reads it back and, when the WebView is bound, configures it in initWebView
 * and loads a page URL built from the id. The WebViewClient keeps http and https links inside the
 * WebView, hands other schemes to the system and runs a script after each finished page. The
 * WebChromeClient decides geolocation requests.
 */
package com.fendara.heartoflistening.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseFragment;
import com.fendara.heartoflistening.base.BasePresenter;

import org.json.JSONObject;

public class UserFragment2 extends BaseFragment {
    private static final String TAG = "UserFragment2";
    @Bind(R.id.webView)
    WebView mWebView;
    /**
     * Defaults to empty, so lazyLoad skips loading when no id was given.
     */
    private String userId = "";


    /**
     * Stores the id under userId, the key lazyLoad reads back.
     */
    public static UserFragment2 getInstance(String userId) {
        UserFragment2 sf = new UserFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        sf.setArguments(bundle);
        return sf;
    }


    /**
     * Loads only when the id is non-empty and mWebView is bound. If either is missing, nothing
     * happens.
     */
    @Override
    protected void lazyLoad() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString("userId", "");
        }
        if (!TextUtils.isEmpty(userId) && mWebView != null) {
            loadDatas(userId);
        }
    }

    private void loadDatas(String id) {
        // The id comes after the '#', so it travels in the URL fragment to the page's own script
        // rather than to the server.
        String url = "http://203.0.113.10/psyShare/#/resume-detail?id=" + id;
        // Settings and clients are applied before loadUrl so they already cover the first page
        // load.
        initWebView();
        mWebView.loadUrl(url);
    }

    private void initWebView() {
        if (null == mWebView) {
            return;
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码
        // Each load goes to the network instead of using cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);//启用JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);//禁用内置缩放
        webSettings.setPluginState(WebSettings.PluginState.ON);// 设置插件的可用性
        // setMixedContentMode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Returning false lets the WebView load http and https links itself. Any other
                // scheme is offered to the system through ACTION_VIEW, and returning true keeps
                // the WebView from loading it.
                String returnUrl = request.getUrl().toString();
                if (returnUrl.startsWith("http:") || returnUrl.startsWith("https:")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }

            // Applies the same rule for WebView versions that call the string overload instead of
            // the request overload.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }

            // Called for every finished page, including later navigations inside the WebView, so
            // the script runs each time.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
                // 将地址作为转义后的JS字符串字面量写入
                String jscript = "javascript:document.getElementsByName('address_search')[0].value = " + JSONObject.quote(url) + ";document.getElementById('find_food').click();";
                // evaluateJavascript exists from KitKat. Older versions run the same script by
                // loading it as a javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    view.evaluateJavascript(jscript, null);
                } else {
                    view.loadUrl(jscript);
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            // The final false means the decision is not retained, so every later request asks this
            // method again.
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // 仅对本站来源接受地理位置权限
                callback.invoke(origin, origin != null && "203.0.113.10".equals(Uri.parse(origin).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Returning false leaves alerts to the WebView's default handling.
            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                return false;
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        });

    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user2;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }


}
